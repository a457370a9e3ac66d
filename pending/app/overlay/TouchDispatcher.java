package app.overlay;

public final class TouchDispatcher implements Runnable {
    public final SageWallpaperEngine view;
    public final float touchX;
    public final float touchY;

    public TouchDispatcher(SageWallpaperEngine sageWallpaperEngine, float touchX, float touchY) {
        this.view = sageWallpaperEngine;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public final void run() {
        SageWallpaperEngine view = this.view;
        view.touchActive = true;
        render.Scene scene = view.scene;
        render.TouchScene touchScene = scene instanceof render.TouchScene ? (render.TouchScene) scene : null;
        if (touchScene != null) {
            touchScene.onTouch(view.toSceneX(this.touchX), view.toSceneY(this.touchY), view.touchTime());
        }
    }
}
