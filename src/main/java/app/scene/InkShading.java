package app.scene;

/**
 * The shade of the sky painter's local "ink" function (ShadeRef kinds 9 to 16): SkyPainter.shadeColor,
 * the paint mixed toward the night ink by light × 0.5 × amount.
 */
public final class InkShading {
    private InkShading() {
    }

    public static int shade(double light, double amount, int color) {
        return SkyPainter.shadeColor(light, amount, color);
    }
}
