/*
 * Runnable for one touch on a SageWallpaperEngine. It marks the touch as held and, when the
 * renderer is a DrawOps scene, adds an arc at the touch point mapped to world coordinates, stamped
 * with the engine's elapsed seconds.
 */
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
        // Set whatever the renderer type is, even when no arc is drawn.
        view.touchHeld = true;
        app.scene.SceneLayer scene = view.renderer;
        // Any other renderer type gets no arc.
        app.scene.DrawOps touchScene = scene instanceof app.scene.DrawOps ? (app.scene.DrawOps) scene : null;
        if (touchScene != null) {
            touchScene.addArc(view.toWorldX(this.touchX), view.toWorldY(this.touchY), view.elapsedSeconds());
        }
    }
}
