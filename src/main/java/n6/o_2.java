package n6;

import app.scene.PixelScene;

/**
 * Used by coil.TaggedDispatcher.markCircle, the overworld's shadow mask: the scenes' grid noise,
 * handing on to PixelScene.
 */
public final class o_2 {
    private o_2() {
    }

    /** Hashed noise of grid cell (x, y), from 0 to 1; the same cell always gives the same value. */
    public static double n(int x, int y) {
        return PixelScene.hash(x, y);
    }
}
