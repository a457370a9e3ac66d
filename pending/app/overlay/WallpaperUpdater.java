package app.overlay;

import global.tar.greatsage.service.SageWallpaper;

public final class WallpaperUpdater implements Runnable {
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
                render.Scene scene = this.engine.scene;
                render.ParamScene paramScene = scene instanceof render.ParamScene ? (render.ParamScene) scene : null;
                if (paramScene != null) {
                    System.arraycopy(WallpaperParams.load(this.wallpaper), 0, paramScene.params, 0, 9);
                }
                return;
            }
            default: {
                // Store the scene's current parameters for the wallpaper.
                render.Scene scene = this.engine.scene;
                render.ParamScene paramScene = scene instanceof render.ParamScene ? (render.ParamScene) scene : null;
                if (paramScene != null) {
                    WallpaperParams.save(this.wallpaper, paramScene.params);
                }
                return;
            }
        }
    }
}
