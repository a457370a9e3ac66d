// The live wallpaper engine's surface-size task.
package app.dispatch;

import app.overlay.SageWallpaperEngine;

/**
 * The wallpaper engine's surface change on its render thread (kind 1, as onSurfaceChanged posts it
 * with the new width and height). Used by that caller and the engine's fields: the engine takes the
 * surface size, then resizes its buffers to it.
 */
public final class DispatchRunnable implements Runnable {
    public final SageWallpaperEngine engine;
    public final int width;
    public final int height;
    public final int kind;

    public DispatchRunnable(SageWallpaperEngine engine, int width, int height, int kind) {
        this.engine = engine;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.engine.surfaceWidth = this.width;
        this.engine.surfaceHeight = this.height;
        this.engine.updateBuffers();
    }
}
