/*
 * Runs one of two jobs chosen by taskId, with inputs held in four untyped Object fields that run()
 * casts back to the types each job needs. Id 4 takes a camera provider from a future, points a new
 * Preview at a PreviewView's surface and binds it, together with an ImageAnalysis, to the back
 * camera under a lifecycle owner. Id 5 decides whether a text insight is voiced through the
 * overlay manager held in owner, and on each path that drops the insight it calls the Function0 in
 * second. When the insight is accepted, the callback is stored on the manager instead, and an
 * ActionRunner either runs at once or goes to show$default. Any other id does nothing.
 */
package app.dispatch;

import app.mast.ActionRunner;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.LifecycleOwner;

import global.tar.greatsage.data.SageRepository;

import app.overlay.FloatingBubble;
import app.overlay.SageOverlayManager.OverlayState;
import app.overlay.ReplyMicLauncher;
import app.overlay.SageOverlayManager;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;

import kotlin.jvm.functions.Function0;


import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.camera.view.PreviewView;



import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

// Runnable whose work is selected by taskId; the meaning of owner/first/second/third depends on it.
public final class SageTask implements Runnable {
    public final int taskId;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes taskId at 4 and stores the future, view, lifecycle owner and analysis use case in the
     * slots that case 4 casts from.
     */
    public SageTask(ListenableFuture owner, DisposableEffectScope scope, PreviewView first, LifecycleOwner second, ImageAnalysis third) {
        this.taskId = 4;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Generic form: callers must pass objects whose types match the casts run() makes for the
     * given id; for id 5 that means the manager, the insight string, a Function0 and a second
     * string.
     */
    public SageTask(Object owner, Object first, Object second, Object third, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 4:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                ImageAnalysis cameraBinding = (ImageAnalysis) this.third;
                ProcessCameraProvider cameraProviderHolder = (ProcessCameraProvider) futures.ListenableFutures.getUnchecked((ListenableFuture) this.owner);
                Preview.Builder cameraUseCaseBuilder = new Preview.Builder();
                Preview useCase = cameraUseCaseBuilder.build();
                useCase.setSurfaceProvider(((PreviewView) this.first).getSurfaceProvider());
                try {
                    // Clearing every earlier binding first means a repeated run rebinds from
                    // scratch rather than adding to what is already bound.
                    cameraProviderHolder.unbindAll();
                    CameraSelector DEFAULT_BACK_CAMERA = CameraSelector.DEFAULT_BACK_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(DEFAULT_BACK_CAMERA, "DEFAULT_BACK_CAMERA");
                    cameraProviderHolder.bindToLifecycle(lifecycleOwner, DEFAULT_BACK_CAMERA, useCase, cameraBinding);
                    return;
                } catch (Throwable throwable) {
                    ResultKt.createFailure(throwable);
                    Log.e("SageTask", "Camera preview bind failed", throwable);
                    return;
                }
            case 5:
                SageOverlayManager sageOverlayManager = (SageOverlayManager) this.owner;
                ViewGroup viewGroup = sageOverlayManager.overlayView;
                String str = (String) this.first;
                Function0 onDone = (Function0) this.second;
                Context context = sageOverlayManager.context;
                // Continues only when an overlay view exists or the floating bubble is showing;
                // otherwise it falls through to the asleep branch at the end.
                if (viewGroup != null || FloatingBubble.Companion.getInstance(context).isShowing()) {
                    // The same flag is set further down, so a second insight that arrives while it
                    // is true is dropped and its callback runs at once.
                    if (sageOverlayManager.active) {
                        Log.d("SageOverlayManager", "Insight suppressed — another proactive conversation is active: ".concat(str));
                        onDone.invoke();
                        return;
                    }
                    if (sageOverlayManager.overlayView != null) {
                        // While the overlay is open, only the LISTENING state accepts the insight;
                        // any other state is treated as busy.
                        if (sageOverlayManager.listeningState.getValue() != OverlayState.LISTENING) {
                            Log.d("SageOverlayManager", "Insight deferred — voice overlay is busy: ".concat(str));
                            onDone.invoke();
                            return;
                        }
                    }
                    Log.d("SageOverlayManager", "Insight via voice: ".concat(str));
                    ReplyMicLauncher.start(context);
                    // The flag and the callback are stored before the action runs, so later
                    // insights are suppressed and onDone is held rather than invoked here.
                    sageOverlayManager.active = true;
                    sageOverlayManager.pendingCallback = onDone;
                    // The recorder and repository are each created only when missing, and the
                    // existing ones are reused on later insights.
                    if (sageOverlayManager.voiceRecorder == null) {
                        sageOverlayManager.voiceRecorder = sageOverlayManager.createVoiceRecorder();
                    }
                    if (sageOverlayManager.repository == null) {
                        SageRepository repository = new SageRepository();
                        repository.setBaseUrl("service-host.example", 443, true);
                        sageOverlayManager.repository = repository;
                    }
                    ActionRunner insightAction = new ActionRunner(sageOverlayManager, str, (String) this.third, 17);
                    // With the overlay already open the action runs immediately; otherwise it is
                    // passed into show$default.
                    if (sageOverlayManager.overlayView != null) {
                        insightAction.invoke();
                    } else {
                        // Opens the overlay first; 143 is the default-argument mask.
                        SageOverlayManager.show$default(sageOverlayManager, null, 0, 0, 0, true, false, insightAction, 143);
                    }
                    return;
                }
                // As on the other drop paths, onDone still runs here.
                Log.d("SageOverlayManager", "Insight suppressed — Sage is asleep (no bubble): ".concat(str));
                onDone.invoke();
                return;
        }
    }
}
