/*
 * Draws the pet into an 80 by 66 ARGB buffer with real transparency. The same scene is drawn over
 * a black layer and over a white layer, and each pixel's alpha and colour are recovered from how
 * the two results differ. Every render rewrites the pixels array in place, and it is read
 * afterwards by whoever copies it out.
 */
package app.gesture;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.scene2.SceneRenderer7;

import java.util.Arrays;

public final class KitsuneRenderer {
    public final int width = 80;
    public final int height = 66;
    public final PixelCanvas darkLayer = new PixelCanvas(80, 66, 2);
    public final PixelCanvas lightLayer = new PixelCanvas(80, 66, 2);
    public final int[] pixels = new int[this.width * this.height];

    public KitsuneRenderer() {
    }

    public final void render(int stage, int mood, int state, double stateTime, double time, int facing, String sound) {
        PixelCanvas darkLayer = this.darkLayer;
        Arrays.fill(darkLayer.pixels, 0);
        PixelCanvas lightLayer = this.lightLayer;
        // 16777215 is white with a zero alpha byte; only the RGB channels are read back.
        Arrays.fill(lightLayer.pixels, 16777215);
        double centerX = this.width / 2.0;
        double bottomY = this.height - 1.0;
        SceneRenderer7 scene = SceneRenderer7.INSTANCE;
        // the scene is drawn once over black and once over white
        SceneRenderer7.renderScene$default(scene, darkLayer, centerX, bottomY, stage, mood, state, stateTime, time, 1, facing, 0, null, sound, 3072);
        SceneRenderer7.renderScene$default(scene, lightLayer, centerX, bottomY, stage, mood, state, stateTime, time, 1, facing, 0, null, sound, 3072);
        int[] pixels = this.pixels;
        int length = pixels.length;

        for (int index = 0; index < length; index++) {
            int dark = darkLayer.pixels[index];
            int light = lightLayer.pixels[index];
            int darkRed = dark >> 16 & 255;
            int darkGreen = dark >> 8 & 255;
            int darkBlue = dark & 255;
            // alpha follows from how far the two backgrounds still differ
            int alpha = 255 - UiUtilsKt.coerceInInt(((light >> 16 & 255) - darkRed + (light >> 8 & 255) - darkGreen + (light & 255) - darkBlue) / 3, 0, 255);
            int color;
            // Nearly transparent pixels become fully clear, which avoids a huge scale from a tiny
            // alpha.
            if (alpha <= 2) {
                color = 0;
            } else {
                // Undoes the blend over black. A half-transparent red gives dark 128,0,0 and light
                // 255,127,127, so alpha is 255 - 127 = 128, the scale is about 1.99, and red comes
                // out as 255.
                double scale = 255.0 / alpha;
                int red = Math.min((int) (darkRed * scale), 255);
                int green = Math.min((int) (darkGreen * scale), 255);
                int blue = Math.min((int) (darkBlue * scale), 255);
                color = alpha << 24 | red << 16 | green << 8 | blue;
            }

            pixels[index] = color;
        }

    }
}
