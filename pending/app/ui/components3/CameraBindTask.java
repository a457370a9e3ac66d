/*
 * Binds a camera preview and a frame-analysis use case to a lifecycle once the camera provider is
 * available. run takes the provider from the held future, connects the preview to the PreviewView
 * surface, builds the analysis use case from a validated config, and attaches a FrameAnalyzer
 * built from the context, processor, callback map and onFrame function, running on the given
 * executor. Everything the provider had bound before is released first, then both use cases are
 * bound to the back camera; a bind failure is logged, not thrown.
 */
package app.ui.components3;

import android.content.Context;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import builders.CameraUseCaseBuilder;
import camera.CameraProviderHolder;
import config.AnalysisConfig;
import config.ConfigChecks;
import config.MutableOptions;
import config.OptionKey;
import config.Options;
import futures.ListenableFutureHolder;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import scanner.FrameProcessor;
import usecases.AnalysisUseCase;
import app.ui.screens2.CameraUseCase;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class CameraBindTask implements Runnable {
    public final ListenableFutureHolder cameraProviderFuture;
    public final ExecutorService executor;
    public final PreviewView previewView;
    public final Context context;
    public final FrameProcessor analyzer;
    public final Map callbacks;
    public final Function1 onFrame;
    public final LifecycleOwner lifecycleOwner;

    public CameraBindTask(ListenableFutureHolder future, ExecutorService executorService, PreviewView previewView, Context context, FrameProcessor analyzer, Map callbacks, Function1 onFrame, LifecycleOwner lifecycleOwner) {
        this.cameraProviderFuture = future;
        this.executor = executorService;
        this.previewView = previewView;
        this.context = context;
        this.analyzer = analyzer;
        this.callbacks = callbacks;
        this.onFrame = onFrame;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void run() {
        LifecycleOwner owner = this.lifecycleOwner;
        // The cast requires the future's value to be a CameraProviderHolder.
        CameraProviderHolder processCameraProvider = (CameraProviderHolder) this.cameraProviderFuture.get();

        // Build Preview
        CameraUseCase preview = new CameraUseCaseBuilder(4).buildPreview();
        preview.setSurfaceProvider(this.previewView.getSurfaceProvider());

        // Build ImageAnalysis
        CameraUseCaseBuilder imageAnalysisBuilder = new CameraUseCaseBuilder(2);
        OptionKey strategyOption = AnalysisConfig.strategyOption;
        Integer strategy = 0;
        MutableOptions options = imageAnalysisBuilder.config;
        // The strategy option is written into the builder's mutable options before Options.from
        // freezes them, so both the new AnalysisConfig and ConfigChecks.validate see it.
        options.put(strategyOption, strategy);
        Options optionsBundle = Options.from(options);
        AnalysisConfig analysisConfig = new AnalysisConfig(optionsBundle);
        ConfigChecks.validate(analysisConfig);

        AnalysisUseCase imageAnalysis = new AnalysisUseCase(analysisConfig);
        FrameAnalyzer frameAnalyzer = new FrameAnalyzer(this.context, this.analyzer, this.callbacks, this.onFrame);

        // Frames reach frameAnalyzer on this executor, not on the thread that calls run.
        imageAnalysis.setAnalyzer(this.executor, frameAnalyzer);

        try {
            // Clearing earlier bindings first lets run be repeated without the old use cases
            // staying attached alongside the new ones.
            processCameraProvider.unbindAll();
            CameraSelector defaultBackCamera = CameraSelector.DEFAULT_BACK_CAMERA;
            processCameraProvider.bindToLifecycle(owner, defaultBackCamera, preview, imageAnalysis);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
            Log.e("CameraBindTask", "Camera bind failed", th);
        }
    }
}
