/*
 * Draws a bent stem topped by seven tapered strokes that shift with wind. The constructor fixes a
 * phase per index from gridNoise. drawWave takes the base position from its arguments rather than
 * from originX and originY, then draws an optional shadow, the stem, the wind-shifted strokes and
 * finally a small disc at the top.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;

public final class Wave {
    public final double originX;
    public final double originY;
    public final double radius;

    public final int index;
    public final double phase;

    public Wave(double originX, double originY, double radius, int index) {
        this.originX = originX;
        this.originY = originY;
        this.radius = radius;
        this.index = index;
        // The top's horizontal offset is gridNoise(index, 1) centered by subtracting 0.5 and then
        // scaled by 10.
        this.phase = (PixelScene.gridNoise(index, 1) - 0.5d) * 10;
    }

    public final void drawWave(SceneContext sceneContext, boolean z, double d, double d2) {
        final double d5 = d2 - 0.0d;
        double d6 = d + this.phase;
        double radius = this.radius;
        double topY = d5 - radius;
        final PixelCanvas canvas = sceneContext.canvas;
        if (z) {
            TaskScreenKt.fillCircle(canvas, (0.45d * radius) + d, d5 + 1.0d, radius * 0.35d, 3.0d, 0.22d);
        }
        // The stem gets i2 + 1 rows, with t = i3 / i2 running from 0 to 1. For example, radius 10
        // gives i2 = 12 and 13 rows, each three pixels wide.
        final int i2 = (int) (radius * 1.2d);
        final Palette2 palette2 = sceneContext.palette;
        if (i2 >= 0) {
            int i3 = 0;
            while (true) {
                final double d7 = (double) i3 / i2;
                double x = com.google.mediapipe.tasks.components.containers.a_2.z(d6, d, d7, d) + (Math.sin(2.6d * d7) * 2);
                double y = com.google.mediapipe.tasks.components.containers.a_2.z(topY, d5, d7, d5);
                // Every third segment of the stem is darker
                boolean banded = i3 % 3 == 0;
                canvas.setPixel(PixelScene.roundToInt(x) - 1, PixelScene.roundToInt(y), palette2.mapColor(banded ? 6965808 : 10122312, 1.0d));
                canvas.setPixel(PixelScene.roundToInt(x), PixelScene.roundToInt(y), palette2.mapColor(banded ? 5914152 : 8018488, 1.0d));
                canvas.setPixel(PixelScene.roundToInt(x) + 1, PixelScene.roundToInt(y), palette2.mapColor(4862496, 1.0d));
                if (i3 == i2) {
                    break;
                }
                i3++;
            }
        }
        double sample = sceneContext.wind.sample(d6, topY, sceneContext.time);
        int[] colors = {2050600, 3108400, 5808188, 9226320};
        for (int i4 = 0; i4 < 7; i4++) {
            int index = this.index;
            // The base angles are spaced 2π/7 apart, so the seven strokes go round the full circle
            // before jitter is applied.
            double angle = WaveMath.jitteredAngle(0.5d, i4 * 0.8975979010256552d, index, i4 + 3);
            double length = PixelScene.gridNoise(index, i4 + 9) * 5 + 13;
            double polarX = WaveMath.polarX(angle, length, d6);
            // Only the stroke's end moves with wind. It is offset by scaleAt(time) times the
            // sample at the top times 1.8.
            double endX = (sceneContext.wind.scaleAt(sceneContext.time) * sample * 1.8d) + polarX;
            double polarY = WaveMath.polarY(angle, length, 0.55d, topY);
            final double d9 = 3;
            // The ends drop 3 pixels plus up to 3 more as |cos(angle)| grows, so near-horizontal
            // strokes droop the most.
            TaskScreenKt.drawTaperedStroke(canvas, palette2, d6, topY, endX, polarY + d9 + (Math.abs(Math.cos(angle)) * d9), 2.6d, colors, true);
        }
        double d10 = 1;
        // The disc and pixel are drawn last so they cover the point where the strokes meet.
        canvas.fillCircle(d6 + d10, topY + d10, 1.8d, palette2.mapColor(6965792, 1.0d));
        canvas.setPixel(PixelScene.roundToInt(d6), PixelScene.roundToInt(topY), palette2.mapColor(9071152, 1.0d));
    }
}
