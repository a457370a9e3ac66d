package app.tween;

/**
 * start - t * size * factor: a point that travels from start back across factor of size as t runs
 * from 0 to 1 (AnimatedScene's shooting star, which crosses leftward).
 */
public final class Tween {
    private Tween() {
    }

    public static double lerp(double t, int size, double factor, double start) {
        return start - t * size * factor;
    }
}
