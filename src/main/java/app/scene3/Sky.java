/*
 * Draws the sky above a base point, and a house sprite. drawSky centers its effects 47 pixels
 * above (i, i2) and chooses its look from sceneContext.temperature: rotating beams with a bright
 * disc above 0.05, otherwise an occasional small flash, plus a glow above 0.3. drawHouse layers
 * iso tiles, a shaded disc and rectangle-built walls, window and roof.
 */
package app.scene3;

import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import app.mesh.StripeStyle;
import app.overlay.OverlayUtilsKt;
import app.scene.PixelScene;
import app.ui.screens2.ScreenComposables;
import app.util.ListUtils;

public final class Sky {
    public static final Sky INSTANCE = new Sky();

    public static void drawSky(SceneContext sceneContext, int i, int i2) {
        double centerX = i;
        double centerY = i2 - 47.0d;
        // The beam angle advances 0.9 radians per time unit, so a full turn takes about 7 time
        // units. The same value also times the flash used when there are no beams.
        final double d = sceneContext.time * 0.9d;
        double d2 = sceneContext.temperature;
        PixelCanvas canvas = sceneContext.canvas;
        if (d2 > 0.05d) {
            // Two opposite light beams rotating around the center
            for (int i4 = 0; i4 < 2; i4++) {
                final double d4 = (i4 * 3.141592653589793d) + d;
                double cos = Math.cos(d4);
                double sin = Math.sin(d4) * 0.45d;
                // Each step is one sample along the beam. The cross-section half-width, round(0.16
                // * step), grows from 1 at step 4 to 17 at step 109.
                for (int step = 4; step < 110; step++) {
                    double d5 = step;
                    final double d6 = d5 * 0.16d;
                    int i5 = -PixelScene.roundToInt(d6);
                    int roundToInt = PixelScene.roundToInt(d6);
                    if (i5 <= roundToInt) {
                        while (true) {
                            double offset = i5;
                            double x = cos * d5 + centerX - sin * offset;
                            double y = Lerp.mulAdd(cos, offset, 0.45d, sin * d5 + centerY);
                            double one = 1;
                            double fade = OverlayUtilsKt.fadeAlong(d5, 110.0d, one, d2 * 0.32d);
                            // Alpha falls off linearly from the beam's center line. At step 50 the
                            // half-width is 8, so offset 4 gets (1 - 4/9) times the fade along the
                            // beam.
                            double alpha = (one - Math.abs(i5) / (d6 + one)) * fade;
                            sceneContext.canvas.plotBlend(x, y, alpha, 16774344);
                            if (i5 == roundToInt) {
                                break;
                            }
                            i5++;
                        }
                    }
                }
            }
            canvas.drawSoftCircle(centerX, centerY, 12.0d, d2 * 0.8d, 16773296);
        } else if (Math.sin(d) > 0.92d) {
            canvas.drawSoftCircle(centerX, centerY, 6.0d, 0.6d, 16777215);
        }
        if (d2 > 0.3d) {
            ListUtils.drawGlow(canvas, centerX + 8, centerY + 6, sceneContext.time, 12577023, 2.2d, 30.0d, -99.0d);
        }
    }

    public static void drawHouse(SceneContext sceneContext, int i, int i2) {
        SpriteDraw.drawIsoTiles(sceneContext, i + 14, i2 + 6, 12, 10, 7, 4, 15789280, 3828378, 0, new SkyColorPicker(sceneContext, 7), null, 2560);
        SpriteDraw.drawShadedDisc(sceneContext, i, i2, 6, 40, new StripeStyle(6));
        sceneContext.canvas.fillRect(i - 8, i2 - 42, 17, 2, sceneContext.colorOf(2764344));
        sceneContext.canvas.fillRect(i - 8, i2 - 44, 17, 1, sceneContext.colorOf(4870240));
        int i3 = -7;
        int alignDownToStep = ScreenComposables.alignDownToStep(-7, 7, 2);
        // The loop stops only when i3 equals alignDownToStep, so that value must lie on the
        // sequence -7, -5, and so on. The loop plots every other pixel of the band row.
        if (-7 <= alignDownToStep) {
            while (true) {
                sceneContext.canvas.setPixel(i + i3, i2 - 43, sceneContext.colorOf(2764344));
                if (i3 == alignDownToStep) {
                    break;
                } else {
                    i3 += 2;
                }
            }
        }
        int color = sceneContext.temperature > 0.1d ? PixelScene.blendColor(0.3d, 16773296, 16777215) : 14215408;
        sceneContext.canvas.fillRect(i - 4, i2 - 50, 9, 6, sceneContext.colorOf(color));
        sceneContext.canvas.fillRect(i - 4, i2 - 50, 1, 6, sceneContext.colorOf(2764344));
        sceneContext.canvas.fillRect(i + 4, i2 - 50, 1, 6, sceneContext.colorOf(2764344));
        sceneContext.canvas.fillRect(i + 0, i2 - 50, 1, 6, sceneContext.colorOf(2764344));
        // Each roof row rises one pixel and shrinks by two, giving widths 11, 9, 7, 5 and 3, all
        // centered on i. The lower two rows use one color and the rest another.
        for (int i4 = 0; i4 < 5; i4++) {
            sceneContext.canvas.fillRect(i - 5 + i4, i2 - 51 - i4, 11 - (i4 * 2), 1, sceneContext.colorOf(i4 < 2 ? 12070954 : 14172206));
        }
        sceneContext.canvas.setPixel(i + 0, i2 - 57, sceneContext.colorOf(2764344));
        sceneContext.canvas.fillRect(i - 2, i2 - 6, 4, 6, sceneContext.colorOf(3811872));
    }
}
