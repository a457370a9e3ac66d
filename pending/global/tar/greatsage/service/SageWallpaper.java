package global.tar.greatsage.service;

import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.overlay.SageFactory;
import app.overlay.SageWallpaperEngine;
import app.overlay.ScenePlace;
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

    /**
     * The wallpaper scenes, one per scene factory of SageFactory (indices 0 to 15), in that order. No
     * scene names stand in the tree for these factories, so each place is keyed and labelled by its
     * factory index; the limit and strength are ScenePlace's defaults. The engine and the music
     * service fall back to the first scene (or one by hash) when a stored name has no match.
     */
    public static final List<ScenePlace> scenes = buildScenes();

    private static List<ScenePlace> buildScenes() {
        List<ScenePlace> places = new ArrayList<>(16);
        for (int index = 0; index <= 15; index++) {
            String key = String.valueOf(index);
            places.add(new ScenePlace(key, key, new SageFactory(index), null, 0, 0x10));
        }
        return Collections.unmodifiableList(places);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new SageWallpaperEngine(this);
    }
}
