package app.water;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.scene.Sky;

/**
 * The rolling water bands of AnimatedScene's lake.
 */
public final class WaterBands {
    private WaterBands() {
    }

    /**
     * A band of color standing on row baseY, its top edge rolling between minHeight and maxHeight rows
     * above it as seed's noise drifts sideways at speed over time; rows outside the canvas are skipped.
     * The colour is already lit for the sky's hour, so sky is not read again.
     */
    public static void drawBand(double time, double speed, int baseY, int minHeight, int maxHeight, int seed, int color, PixelCanvas fb, Sky sky) {
        for (int x = 0; x < fb.width; x++) {
            double swell = PixelScene.smoothNoise(seed, x * 0.06 + time * speed);
            int top = baseY - (int) Math.round(minHeight + (maxHeight - minHeight) * swell);
            for (int y = Math.max(0, top); y < Math.min(baseY, fb.height); y++) {
                fb.pixels[y * fb.width + x] = color;
            }
        }
    }
}
