/*
 * Draws a banner sprite anchored at (i, i2) on a 28x16 alignment grid: two matching wave-bar
 * strips at positions 2 and 27, an animated cabin at position 14 and a ground shadow below it.
 */
package app.scene3;

import app.ui.components3.WaveMath;

public final class Banner {
    public static final Banner INSTANCE = new Banner();

    public static void drawBanner(SceneContext sceneContext, int i, int i2) {
        int alignX = SpriteDraw.alignX(2.0d, i, 28, 16) - 4;
        int alignY = SpriteDraw.alignY(2.0d, i2, 28, 16) + 2;
        SpriteDraw.drawWaveBars(alignX, alignY, 22, 2771640, 9, sceneContext, true);
        SpriteDraw.drawWaveBars(SpriteDraw.alignX(27.0d, i, 28, 16) + 4, SpriteDraw.alignY(27.0d, i2, 28, 16) + 2, 22, 2771640, 9, sceneContext, true);
        double time = sceneContext.time;
        // The value (0.15 * time) % 1 repeats every 1/0.15, about 6.67 time units. The final flag
        // flips whenever sin(8 * time) changes sign.
        SpriteDraw.drawCabinWithDefaults(WaveMath.scaledIndexOffset((0.15d * time) % 1.0d, 20, SpriteDraw.alignX(14.0d, i, 28, 16) - 10), SpriteDraw.alignY(14.0d, i2, 28, 16) + 8, 3816024, 0, 176, sceneContext, Math.sin(time * 8.0d) > 0.0d);
        SpriteDraw.drawShadowWithDefaults(sceneContext, SpriteDraw.alignX(14.0d, i, 28, 16), SpriteDraw.alignY(14.0d, i2, 28, 16) + 6.0d, 16.0d, 0, 0.0d, 48);
    }
}
