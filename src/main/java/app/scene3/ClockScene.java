/*
 * Draws two small pixel-art sprites onto a SceneContext canvas at an anchor point: a chart whose
 * four bars sway sideways over time, and a clock-like object built on an isometric tile base. Both
 * helpers read the context's time, temperature, canvas and colorOf mapping, and draw in a fixed
 * order, so later shapes overwrite earlier pixels where they overlap.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.mesh.StripeStyle;
import app.scene.PixelMath;
import app.overlay.ThemedComposeLambda;
import app.ui.components3.WaveMath;

public final class ClockScene {
    public static final ClockScene INSTANCE = new ClockScene();

    public static void drawBarChart(SceneContext $this$drawBarChart, int x, int y) {
        // Two vertical posts stand at x-22 and x-8, and a line joins their tops from (x-22, y-14)
        // to (x-8, y-15).
        int axisY = y - 14;
        $this$drawBarChart.canvas.drawLine(x - 22, axisY, x - 8, y - 15, $this$drawBarChart.colorOf(14209216));
        $this$drawBarChart.canvas.fillRect(x - 22, axisY, 1, 9, $this$drawBarChart.colorOf(6964784));
        $this$drawBarChart.canvas.fillRect(x - 8, y - 15, 1, 10, $this$drawBarChart.colorOf(6964784));
        // Colours are picked by bar index, so bar i always uses barColors[i].
        int[] barColors = {15226954, 15912778, 4890840, 16052454};
        for (int i = 0; i < 4; i++) {
            double angle = $this$drawBarChart.time * 3;
            // Each bar starts 3 px right of the previous one from x-20, then is shifted by a
            // rounded WaveMath.sinShifted value of time*3, its index and 0.8, so the bars move out
            // of step; for example, bar 1 starts at x-17 before the shift.
            int cx = PixelMath.roundToInt(WaveMath.sinShifted(angle, i, 0.8d)) + (i * 3 + (x - 20));
            // Heights alternate 3 and 4 px by index parity, so bars 1 and 3 are one pixel taller.
            int h = (i % 2) + 3;
            $this$drawBarChart.canvas.fillRect(cx, y - 13, 2, h, $this$drawBarChart.colorOf(barColors[i]));
        }
        SpriteDraw.drawShadowWithDefaults($this$drawBarChart, ((double) x) - 3.0d, 6.0d + y, 12.0d, 0, 0.0d, 48);
    }

    public static void drawClockHand(SceneContext $this$drawClockHand, int x, int y) {
        // The tint for the tile base comes from the context temperature and goes into the
        // ThemedComposeLambda together with 25.
        int shade = SpriteDraw.applyShadow($this$drawClockHand.temperature, 0, 6);
        SpriteDraw.drawIsoTilesWithDefaults($this$drawClockHand, x, y, 22, 14, 10, 4, 15524036, 9412266, 0, new ThemedComposeLambda(shade, 25), null, 2560);
        int px = x + 16;
        int baseY = y - 2;
        int i = 0;
        PixelCanvas canvas;
        // canvas is assigned before the exit test, so it is definitely set after the loop for the
        // calls at 56, 65 and 68. The loop ends only once the index returned by the outer
        // drawBrokenLine reaches 7.
        while (true) {
            canvas = $this$drawClockHand.canvas;
            if (i >= 7) {
                break;
            }
            int cy = baseY - i;
            // each row draws two pixels; the outer call yields the next row index
            i = Easing.drawBrokenLine($this$drawClockHand, 3815994, canvas, Easing.drawBrokenLine($this$drawClockHand, 5921370, canvas, x + 13, cy, x, 19), cy, i, 1);
        }
        SpriteDraw.drawShadedDisc($this$drawClockHand, px, y - 9, 4, 7, new StripeStyle(4));
        int tipX = x + 12;
        int tipY = y - 17;
        $this$drawClockHand.canvas.fillRect(tipX, tipY, 9, 1, $this$drawClockHand.colorOf(3816000));
        // The dial centre uses alignX and alignY at 11.0 on the same 22×14 footprint as the tile
        // base, so it stays lined up with the tiles.
        int dialCx = SpriteDraw.alignX(11.0d, x, 22, 14);
        int dialCy = SpriteDraw.alignY(11.0d, y, 22, 14);
        int handX = dialCx + 6;
        int handY = dialCy - 3;
        // The hand is an L: a 3 px horizontal run at dialCy-3 and a 3 px vertical run from
        // dialCy-6 to dialCy-4, both starting at dialCx+6.
        $this$drawClockHand.canvas.fillRect(handX, handY, 3, 1, $this$drawClockHand.colorOf(14170670));
        $this$drawClockHand.canvas.fillRect(handX, dialCy - 6, 1, 3, $this$drawClockHand.colorOf(14170670));
        int tickY = dialCy - 2;
        // The x value returned here receives one more pixel of the same colour at tickY, which
        // closes the tick line.
        int tickX = Easing.drawBrokenLine(
                $this$drawClockHand,
                10103328,
                canvas,
                handX,
                tickY,
                dialCx,
                8
        );
        canvas.setPixel(tickX, tickY, $this$drawClockHand.colorOf(10103328));
        // The hub is a 3×3 square 8 px left of the dial centre. Its top-left pixel is then
        // overdrawn in a second colour.
        int hubX = dialCx - 8;
        $this$drawClockHand.canvas.fillRect(hubX, handY, 3, 3, $this$drawClockHand.colorOf(3832536));
        canvas.setPixel(hubX, handY, $this$drawClockHand.colorOf(6988016));
    }
}
