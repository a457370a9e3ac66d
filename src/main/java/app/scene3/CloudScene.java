/*
 * Draws a cloud-like sprite whose positions all come from SpriteDraw.alignX/alignY on a 22×14
 * footprint. A warm glow follows temperature, a shadow is drawn, and a small drop shape falls for
 * part of each time cycle.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;

public final class CloudScene {
    public static final CloudScene INSTANCE = new CloudScene();

    public static void drawCloudShape(SceneContext $this$drawCloudShape, int x, int y) {
        int cloudCx = SpriteDraw.alignX(7.0d, x, 22, 14);
        int cloudCy = SpriteDraw.alignY(7.0d, y, 22, 14) - 8;
        double temperature = $this$drawCloudShape.temperature;
        // The glow appears only above 0.1, with opacity temperature*0.6; for example, a
        // temperature of 0.5 gives 0.3.
        if (temperature > 0.1d) {
            $this$drawCloudShape.canvas.drawSoftCircle(cloudCx, cloudCy, 6.0d, temperature * 0.6d, 16747082);
        }
        SpriteDraw.drawShadowWithDefaults($this$drawCloudShape, (double) SpriteDraw.alignX(11.0d, x, 22, 14), ((double) SpriteDraw.alignY(11.0d, y, 22, 14)) + 4.0d, 12.0d, 0, 0.0d, 48);
        double angle = $this$drawCloudShape.time;
        // fall repeats every 1/0.35 ≈ 2.86 time units. The drop is drawn only while fall < 0.6, so
        // it shows for 60% of each cycle and is hidden for the rest.
        double fall = (0.35d * angle) % 1.0d;
        if (fall < 0.6d) {
            int raindropWidth = WaveMath.scaledIndexOffset(Math.sin(angle), 2, SpriteDraw.alignX(11.0d, x, 22, 14) + 2);
            int raindropTop = WaveMath.subtractScaledIndex(fall, 14, SpriteDraw.alignY(11.0d, y, 22, 14) - 12);
            // One colour is shared by the whole drop: a 3 px bar, one pixel above its middle, and
            // two end pixels on the row that addAndCall returns.
            int iColorOf = $this$drawCloudShape.colorOf(2768490);
            $this$drawCloudShape.canvas.fillRect(raindropWidth, raindropTop, 3, 1, iColorOf);
            PixelCanvas canvas = $this$drawCloudShape.canvas;
            canvas.setPixel(raindropWidth + 1, raindropTop - 1, iColorOf);
            int lowerY = WaveMath.addAndCall(raindropTop, 1, canvas, raindropWidth + 1, iColorOf, raindropTop, 2);
            canvas.setPixel(raindropWidth, lowerY, iColorOf);
            canvas.setPixel(raindropWidth + 2, lowerY, iColorOf);
        }
    }
}
