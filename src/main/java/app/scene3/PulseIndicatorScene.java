/*
 * Draws a shadow and a cabin sprite that slides with a progress fraction repeating every 10 time
 * units. Its boolean flag follows sin(time*8) > 0, so it flips every π/8 ≈ 0.39 units.
 */
package app.scene3;

import app.ui.components3.WaveMath;

public final class PulseIndicatorScene {
    public static final PulseIndicatorScene INSTANCE = new PulseIndicatorScene();

    public static void drawPulseIndicator(SceneContext $this$drawPulseIndicator, int x, int y) {
        SpriteDraw.drawShadowWithDefaults($this$drawPulseIndicator, ((double) x) - 4.0d, ((double) y) + 6.0d, 16.0d, 16773312, 0.0d, 32);
        double time = $this$drawPulseIndicator.time;
        double angle = time * 8;
        SpriteDraw.drawCabinWithDefaults(WaveMath.scaledIndexOffset((0.1d * time) % 1.0d, 30, x - 20), y + 10, 6965898, 0, 176, $this$drawPulseIndicator, Math.sin(angle) > 0.0d);
    }
}
