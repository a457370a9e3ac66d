package app.anim;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import async.Continuation;
import binding.CameraBinder;
import camera.SurfaceProviderHolder;
import coroutines.SuspendLambda;
import functions.Function2;
import futures.ListenableResult;
import app.tls.UiHelpersKt;
import lens.LensSelector;
import providers.ProviderRegistry;
import runtime.ResultKt;
import runtime.Unit;

/**
 * Binds the camera preview to the lifecycle owner once a surface provider exists.
 */
public final class BackgroundSyncTask extends SuspendLambda implements Function2 {
    public final MutableState previewState;
    public final Context context;
    public final MutableState frontCameraState;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final Branch branch;
    public final ExecutorService executor;

    public BackgroundSyncTask(MutableState mutableState, Context context, MutableState mutableState2, androidx.lifecycle.LifecycleOwner owner, Branch branch, ExecutorService executorService, Continuation continuation) {
        super(2, continuation);
        this.previewState = mutableState;
        this.context = context;
        this.frontCameraState = mutableState2;
        this.lifecycleOwner = owner;
        this.branch = branch;
        this.executor = executorService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BackgroundSyncTask(this.previewState, this.context, this.frontCameraState, this.lifecycleOwner, this.branch, this.executor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BackgroundSyncTask task = (BackgroundSyncTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SurfaceProviderHolder surfaceProviderHolder = (SurfaceProviderHolder) this.previewState.getValue();
        Unit unit = Unit.INSTANCE;
        // Without a surface provider nothing is bound and the task ends at once.
        if (surfaceProviderHolder == null) {
            return unit;
        }
        // The lens is read once per run, so switching cameras needs a new run.
        LensSelector lensSelector = ((Boolean) this.frontCameraState.getValue()).booleanValue() ? LensSelector.front : LensSelector.back;
        Objects.requireNonNull(lensSelector);
        ProviderRegistry providerRegistry = ProviderRegistry.shared;
        Context context = this.context;
        // Context.getMainExecutor needs API 28 or later.
        ListenableResult cacheLoader = UiHelpersKt.getCacheLoader(context);
        // Binding runs once the provider is ready, on the main thread
        cacheLoader.addListener(new CameraBinder(cacheLoader, this.lifecycleOwner, lensSelector, surfaceProviderHolder, this.branch, this.executor, 2), context.getMainExecutor());
        // This returns before the listener runs, so finishing here does not mean the camera is
        // bound.
        return unit;
    }
}
