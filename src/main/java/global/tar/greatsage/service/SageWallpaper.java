package global.tar.greatsage.service;

import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.overlay.SageFactory;
import app.overlay.SageWallpaperEngine;
import app.overlay.ScenePlace;
import app.overlay.SceneWallpaperKt;
import app.ui.screens3.NullLambda3;

/**
 * The live wallpaper service. SageFactory and the voice-world settings reach the scene
 * helpers through its Companion (SceneWallpaperKt), and SageWallpaperEngine is the engine it hands
 * out (the engine keeps the service as its Context for preferences and system services).
 */
public final class SageWallpaper extends WallpaperService {

    public static final SceneWallpaperKt Companion = new SceneWallpaperKt();

    /**
     * The wallpaper scenes, one per scene factory of SageFactory (indices 0 to 15), in that order.
     * "kyoto", "sky" and "pond" are named by their callers (below); the other names the code uses
     * (the music covers' keys: sandbar, grove, farm ...) show no factory they belong to, so each
     * other place is keyed and labelled by its factory index; the limit and strength are
     * ScenePlace's defaults. The engine and the music
     * service fall back to the first scene (or one by hash) when a stored name has no match.
     * Each place's per-hour value (onSelect, which the engine asks every frame) is the shared
     * null function: the places' previews pass null as that value too, but for the Kyoto place's
     * fixed 0.55, and a null leaves each scene to its own clock.
     */
    public static final List<ScenePlace> scenes = buildScenes();

    /** The scenes as the dashboard offers them for its backdrop (the same places, in the same order). */
    public static final List<ScenePlace> options = scenes;

    /** A fresh scene for the place, as the wallpaper builds it (SceneWallpaperKt.createScene). */
    public static app.scene.SceneLayer sceneFor(android.content.Context context, ScenePlace option) {
        return SceneWallpaperKt.createScene(context, option);
    }

    /**
     * A dim setting read as a number from 0 to 1 (the dashboard hands its backdrop's dim setting
     * over as text); text that is no number gives null, so the scene is left undimmed.
     */
    public static Double parseDim(String dim) {
        if (dim == null) {
            return null;
        }
        try {
            return Math.max(0.0, Math.min(1.0, Double.parseDouble(dim.trim())));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<ScenePlace> buildScenes() {
        List<ScenePlace> places = new ArrayList<>(16);
        for (int index = 0; index <= 15; index++) {
            String key = String.valueOf(index);
            String label = key;
            // Three factories are named by their callers: the wallpaper's default scene "kyoto"
            // (SceneWallpaperKt.loadScene) is the first place, the one the engine starts on; the
            // voice page keeps its own sky scene (AnimatedScene, factory 4) for the place "sky", and
            // the dashboard builds the pond (LandscapeScene, factory 13) for the place "pond"; the
            // labels are the settings' names of those worlds.
            if (index == 0) {
                key = "kyoto";
                label = "Kyoto";
            } else if (index == 4) {
                key = "sky";
                label = "City sky";
            } else if (index == 13) {
                key = "pond";
                label = "Pond";
            }
            places.add(new ScenePlace(key, label, new SageFactory(index), NullLambda3.INSTANCE, 0, 0x10));
        }
        return Collections.unmodifiableList(places);
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new SageWallpaperEngine(this);
    }
}
