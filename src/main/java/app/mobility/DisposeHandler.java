/*
 * Cleanup run when a Compose DisposableEffect leaves composition; kind decides what the three
 * fields hold and how they are released. Kind 0 unbinds the camera and stops the pose executor,
 * kind 2 stops that executor and releases a SoundPool. Kind 1 removes a key from a state list and
 * a size map, and any other kind detaches a lifecycle observer and tears down a MapView.
 */
package app.mobility;

import app.ui.screens3.LifecycleEventHandler;

import androidx.compose.animation.AnimatedContentTransitionScopeImpl;

import app.anim.PoseAnalyzer;

import android.media.SoundPool;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.concurrent.ExecutorService;

import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.renderer.MapRenderer;

public final class DisposeHandler implements DisposableEffectResult {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DisposeHandler(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds a kind 0 handler; scope is not stored, and the future must complete with a
     * ProcessCameraProvider.
     */
    public DisposeHandler(DisposableEffectScope scope, PoseAnalyzer poseAnalyzer, ExecutorService executor, com.google.common.util.concurrent.ListenableFuture cameraProviderFuture) {
        this.kind = 0;
        this.first = poseAnalyzer;
        this.second = executor;
        this.third = cameraProviderFuture;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // get blocks until the provider future completes, then every bound use case is
                // unbound.
                try {
                    ((androidx.camera.lifecycle.ProcessCameraProvider) ((com.google.common.util.concurrent.ListenableFuture) this.third).get()).unbindAll();
                } catch (Throwable error) {
                    // A failure from get or unbindAll is wrapped and discarded, so the executor
                    // cleanup below still runs.
                    kotlin.ResultKt.createFailure(error);
                }
                // Close is submitted before shutdown because a shut-down executor rejects new
                // tasks, while already queued ones, this close included, still run.
                PoseAnalyzer poseAnalyzer = (PoseAnalyzer) this.first;
                // poseAnalyzer may be null; the executor is shut down either way. The landmarker is
                // closed on the executor, after any frame already running there.
                if (poseAnalyzer != null) {
                    ((ExecutorService) this.second).execute(poseAnalyzer.landmarker::close);
                }
                ((ExecutorService) this.second).shutdown();
                break;
            // first is the list, second the key removed from both it and the scope's target size
            // map, third the transition scope.
            case 1:
                ((SnapshotStateList) this.first).remove(this.second);
                ((AnimatedContentTransitionScopeImpl) this.third).getTargetSizeMap$animation_release().remove(this.second);
                break;
            // Same executor cleanup as kind 0 without the camera step, then the SoundPool in third
            // is released.
            case 2:
                PoseAnalyzer poseAnalyzer2 = (PoseAnalyzer) this.first;
                if (poseAnalyzer2 != null) {
                    ((ExecutorService) this.second).execute(poseAnalyzer2.landmarker::close);
                }
                ((ExecutorService) this.second).shutdown();
                ((SoundPool) this.third).release();
                break;
            default:
                // first is the Lifecycle, second the observer to remove, third the MapView.
                LifecycleEventHandler lifecycleEventHandler = (LifecycleEventHandler) this.second;
                ((androidx.lifecycle.Lifecycle) this.first).removeObserver(lifecycleEventHandler);
                MapView b_2 = (MapView) this.third;
                // The map view pauses its renderer, if any, then stops and is destroyed.
                b_2.onPause();
                b_2.onStop();
                b_2.onDestroy();
                break;
        }
    }
}
