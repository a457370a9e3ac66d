/*
 * Draws a shadow and two cabin sprites that share one progress fraction repeating every 12.5 time
 * units. One is placed from x-24 via scaledIndexOffset, the other from x+18 via
 * subtractScaledIndex.
 */
package app.scene3;

import app.ui.components3.WaveMath;

public final class StarFieldScene {
    public static final StarFieldScene INSTANCE = new StarFieldScene();

    public static void drawStarField(SceneContext $this$drawStarField, int x, int y) {
        SpriteDraw.drawShadowWithDefaults($this$drawStarField, ((double) x) - 6.0d, ((double) y) + 6.0d, 18.0d, 16773312, 0.0d, 32);
        double time = $this$drawStarField.time;
        double progress = (0.08d * time) % 1.0d;
        int cabinX = WaveMath.scaledIndexOffset(progress, 40, x - 24);
        double angle = time * 8;
        SpriteDraw.drawCabinWithDefaults(cabinX, y + 12, 2767450, 1, 48, $this$drawStarField, Math.sin(angle) > 0.0d);
        // Its flag uses sin(angle + 1), so it has the same period as the first cabin's but toggles
        // at different moments.
        SpriteDraw.drawCabin($this$drawStarField, WaveMath.subtractScaledIndex(progress, 30, x + 18), y + 15, 14213352, 1840144, 15780000, Math.sin(angle + 1) > 0.0d, -1);
    }
}
