package global.tar.greatsage.service;

import android.service.wallpaper.WallpaperService;

import app.overlay.SageWallpaperEngine;
import app.overlay.SceneWallpaperKt;

/**
 * The live wallpaper service. Lost from the first commit; written from its callers: SageFactory and
 * the voice-world settings reach the scene helpers through its Companion (SceneWallpaperKt), and
 * SageWallpaperEngine is the engine it hands out (the engine keeps the service as its Context for
 * preferences and system services). In pending/ beside SageWallpaperEngine and SceneWallpaperKt,
 * which it needs.
 */
public final class SageWallpaper extends WallpaperService {

    public static final SceneWallpaperKt Companion = new SceneWallpaperKt();

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new SageWallpaperEngine(this);
    }
}
