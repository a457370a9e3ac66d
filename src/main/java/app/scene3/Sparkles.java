/*
 * Draws animated sparkles and a badge sprite at a base point. drawSparkles moves three five-pixel
 * sparkles along arcs, using a progress value per sparkle, and then adds one shadow. drawBadge
 * draws iso tiles whose colors depend on temperature, then a sign and a small block at position 18
 * of a 22x14 grid.
 */
package app.scene3;

import app.overlay.ThemedComposeLambda;
import app.ui.components3.WaveMath;

public final class Sparkles {
    public static final Sparkles INSTANCE = new Sparkles();

    public static void drawSparkles(SceneContext sceneContext, int i, int i2) {
        for (int i3 = 0; i3 < 3; i3++) {
            double time = sceneContext.time;
            double index = (double) i3;
            // The index times a 0.33 spacing staggers the three sparkles, so each is at a
            // different point of the same cycle.
            double progress = WaveMath.wrapModulo(index, 0.33d, time * 0.12d, 1.0d);
            double d = (double) ((i3 * 20) + 80);
            // The sparkles travel 80, 100 and 120 pixels, the even ones to the right and the odd
            // one to the left.
            final double d3 = d * progress * ((double) (i3 % 2 == 0 ? 1 : -1)) + ((double) (i + 1));
            // The path climbs from 26 above i2 along a sine arc of height 30 plus a linear 20. At
            // progress 0.5, sparkle 1 sits 50 left of i + 1 and 66 above i2.
            final double d4 = ((((double) i2) - 26.0d) - (Math.sin(3.141592653589793d * progress) * 30.0d)) - (progress * 20.0d);
            // Alternates the twinkle's diagonal over time
            boolean flipped = Math.sin((time * 14.0d) + index) > 0.0d;
            sceneContext.canvas.plot(d3, d4, sceneContext.colorOf(16052454));
            sceneContext.canvas.plot(d3 + 1.0d, d4, sceneContext.colorOf(16052454));
            sceneContext.canvas.plot(d3 - 1.0d, d4 + ((double) (flipped ? -1 : 1)), sceneContext.colorOf(14209216));
            sceneContext.canvas.plot(d3 + 2.0d, d4 + ((double) (flipped ? -1 : 1)), sceneContext.colorOf(14209216));
            sceneContext.canvas.plot(d3, d4 + 1.0d, sceneContext.colorOf(15917736));
        }
        SpriteDraw.drawShadowWithDefaults(sceneContext, ((double) i) - 2.0d, ((double) i2) + 6.0d, 13.0d, 0, 0.0d, 48);
    }

    public static void drawBadge(SceneContext sceneContext, int i, int i2) {
        // The value derived from temperature becomes the ThemedComposeLambda argument that colors
        // the tiles below.
        int shadowWithThreshold = SpriteDraw.applyShadowWithDefaults(sceneContext.temperature, 0, 6);
        SpriteDraw.drawIsoTiles(sceneContext, i, i2, 22, 14, 12, 6, 15786696, 12601910, 0, new ThemedComposeLambda(shadowWithThreshold, 27), null, 2560);
        sceneContext.canvas.fillRect(i - 2, i2 - 26, 7, 5, sceneContext.colorOf(16052454));
        sceneContext.canvas.fillRect(i - 3, i2 - 27, 9, 1, sceneContext.colorOf(6964784));
        sceneContext.canvas.setPixel(i, i2 - 24, sceneContext.colorOf(2759702));
        sceneContext.canvas.setPixel(i + 3, i2 - 24, sceneContext.colorOf(2759702));
        int alignX = SpriteDraw.alignX(18.0d, i, 22, 14);
        int alignY = SpriteDraw.alignY(18.0d, i2, 22, 14);
        int left = alignX + 5;
        sceneContext.canvas.fillRect(left, alignY - 1, 4, 7, sceneContext.colorOf(14168106));
        sceneContext.canvas.fillRect(left, alignY - 2, 4, 1, sceneContext.colorOf(15227466));
        sceneContext.canvas.fillRect(left, alignY + 1, 4, 1, sceneContext.colorOf(2759702));
        sceneContext.canvas.setPixel(alignX + 8, alignY, sceneContext.colorOf(10100762));
    }
}
