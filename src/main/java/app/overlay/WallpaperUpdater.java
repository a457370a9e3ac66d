/*
 * Runnable that moves the nine strandWeights of a LandscapeScene renderer between the scene and
 * the wallpaper's storage. Action 0 loads the stored values into the scene, and any other value
 * saves the scene's current values. When the renderer is not a LandscapeScene, neither direction
 * does anything.
 */
package app.overlay;

import global.tar.greatsage.service.SageWallpaper;

public final class WallpaperUpdater implements Runnable {
    /**
     * Only 0 is distinguished; every other value saves.
     */
    public final int action;
    public final SageWallpaperEngine engine;
    public final SageWallpaper wallpaper;

    public WallpaperUpdater(SageWallpaperEngine sageWallpaperEngine, SageWallpaper sageWallpaper, int action) {
        this.action = action;
        this.engine = sageWallpaperEngine;
        this.wallpaper = sageWallpaper;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // Load the wallpaper's stored parameters into the scene.
                app.scene.SceneLayer scene = this.engine.renderer;
                app.scene.LandscapeScene paramScene = scene instanceof app.scene.LandscapeScene ? (app.scene.LandscapeScene) scene : null;
                if (paramScene != null) {
                    // Copies into the existing array, so the scene keeps the same array object.
                    // Both arrays need at least 9 entries, or System.arraycopy throws.
                    System.arraycopy(SceneWallpaperKt.loadKoiFat(this.wallpaper), 0, paramScene.strandWeights, 0, 9);
                }
                return;
            }
            default: {
                // Store the scene's current parameters for the wallpaper.
                app.scene.SceneLayer scene = this.engine.renderer;
                app.scene.LandscapeScene paramScene = scene instanceof app.scene.LandscapeScene ? (app.scene.LandscapeScene) scene : null;
                if (paramScene != null) {
                    SceneWallpaperKt.saveKoiFat(this.wallpaper, paramScene.strandWeights);
                }
                return;
            }
        }
    }
}
