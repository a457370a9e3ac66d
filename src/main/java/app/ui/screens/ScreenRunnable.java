// The live wallpaper engine's frame task, SageWallpaperEngine.frameTask.
package app.ui.screens;

import app.overlay.SageWallpaperEngine;

/**
 * The wallpaper engine's frame loop (kind 24, the one kind the tree constructs). Used by
 * SageWallpaperEngine: posted when the wallpaper becomes visible and removed when it is hidden or its
 * surface goes away, it draws one frame and posts itself again, 20 frames a second, while the
 * wallpaper stays visible.
 */
public final class ScreenRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SageWallpaperEngine engine = (SageWallpaperEngine) this.target;
        if (!engine.visible) {
            return;
        }
        SageWallpaperEngine.drawFrame(engine);
        engine.renderHandler.removeCallbacks(this);
        engine.renderHandler.postDelayed(this, 50L);
    }
}
