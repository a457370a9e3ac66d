package app.overlay;

/**
 * Runs an engine update: kind 0 updates the buffers only, other kinds
 * update the scene first and then the buffers.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final SageWallpaperEngine engine;

    public ActionRunnable(SageWallpaperEngine engine, int kind) {
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public void run() {
        if (kind == 0) {
            engine.updateBuffers();
        } else {
            engine.updateScene();
            engine.updateBuffers();
        }
    }
}
