package geometry;

import app.ui.components3.WaveMath;

/**
 * Small geometry steps of the pond scene. Used by LandscapeScene.
 */
public final class Geometry {
    private Geometry() {
    }

    /** floorMod(row * stride + column, modulus): where the planks' joints fall, staggered per row. */
    public static int gridMod(int row, int stride, int column, int modulus) {
        return WaveMath.hashMod(row, stride, column, modulus);
    }

    /** (base - along / length) * width: a fin's width, full at the root and none at length. */
    public static double taper(double along, double length, double base, double width) {
        return WaveMath.falloff(along, length, base, width);
    }

    /** base + dir * radius * size * factor: the point a body's head reaches ahead of base. */
    public static double projectAhead(double radius, double size, double factor, double dir, double base) {
        return dir * radius * size * factor + base;
    }
}
