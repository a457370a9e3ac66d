package app.animation2;

import app.scene.PixelScene;

/**
 * Used by StrokeCanvas's sparkles, which draw several values per sparkle index, one per salt: a
 * repeatable value in [0, 1) for a seed and a salt, from the scenes' integer hash.
 */
public final class HashNoise {
    private HashNoise() {
    }

    public static double hash01(int seed, int salt) {
        return PixelScene.hash01(seed * 374761393 + salt * 668265263);
    }
}
