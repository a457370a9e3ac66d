package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FarmScene's lantern post at (0.5 w, 0.385 h), in its depth slot: a post with a lamp that lights
 * with the evening (warmGlow 0 by day to 1 at night) and flickers with time.
 */
public final class PartnerAvailableEffect implements Function0 {
    private final FarmScene scene;
    private final PixelCanvas canvas;
    private final Palette2 palette;
    private final int width;
    private final int height;
    private final double warmGlow;
    private final double time;

    public PartnerAvailableEffect(FarmScene scene, PixelCanvas canvas, Palette2 palette, int width, int height, double warmGlow, double time) {
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.width = width;
        this.height = height;
        this.warmGlow = warmGlow;
        this.time = time;
    }

    @Override
    public Object invoke() {
        int x = PixelScene.roundToInt(width * 0.5d);
        int y = PixelScene.roundToInt(height * 0.385d);
        canvas.fillRect(x, y - 12, 1, 12, palette.mapColor(4861474, 1.0d));
        canvas.fillRect(x - 1, y - 15, 3, 3, palette.mapColor(3021848, 1.0d));
        if (warmGlow > 0.0d) {
            double flicker = Math.sin(time * 9.0d) * 0.08d + Math.sin(time * 23.0d) * 0.04d;
            canvas.setPixel(x, y - 14, PixelScene.blendColor(warmGlow, palette.mapColor(6964784, 1.0d), 16765568));
            canvas.drawSoftCircle(x + 0.5d, y - 13.5d, 7.0d, warmGlow * (0.45d + flicker), 16757575);
        }
        return Unit.INSTANCE;
    }
}
