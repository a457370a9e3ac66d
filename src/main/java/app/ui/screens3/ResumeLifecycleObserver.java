/*
 * Lifecycle observer that refreshes a MutableState with SceneWallpaperKt.getWallpaperState for the
 * captured context whenever the observed owner resumes. Composables that read that state then pick
 * up the new value when the screen comes back.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.overlay.SceneWallpaperKt;

public final class ResumeLifecycleObserver implements LifecycleEventObserver {
    public final SceneWallpaperKt wallpaper;
    public final Context context;
    public final MutableState state;

    public ResumeLifecycleObserver(SceneWallpaperKt sceneWallpaperKt, Context context, MutableState mutableState) {
        this.wallpaper = sceneWallpaperKt;
        this.context = context;
        this.state = mutableState;
    }

    // reloads the value each time the owner resumes
    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other event is ignored, including ON_CREATE and ON_START.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.wallpaper.getClass();
            this.state.setValue(SceneWallpaperKt.getWallpaperState(this.context));
        }
    }
}
