/*
 * Draws up to three shapes onto the context canvas, each built on the renderer's scratch grid and
 * blended in at factor 0.68. The first is a slanted band. The second is a marker with a vertical
 * line and a triangle, placed relative to the band. The third, drawn only once days reaches 365,
 * is a larger structure to the left. The band length depends on days, and growth adds a vertical
 * bob to the second and third shapes.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.text.Oscillator;
import kotlin.Unit;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function0;

public final class BuildingDrawTask implements Function0 {
    public final SkyRenderer this$0;
    public final SceneContext $context;
    public final Brush $sprite;
    public final double $x;
    public final double $y;
    public final double $days;
    public final double $growth;

    public BuildingDrawTask(SkyRenderer scope, SceneContext context, Brush sprite, double x, double y, double days, double growth) {
        this.this$0 = scope;
        this.$context = context;
        this.$sprite = sprite;
        this.$x = x;
        this.$y = y;
        this.$days = days;
        this.$growth = growth;
    }

    @Override
    public final Object invoke() {
        int baseX = PixelScene.roundToInt(this.$x);
        int baseY = PixelScene.roundToInt(this.$y);
        SkyRenderer scope = this.this$0;
        double days = this.$days;
        int length;
        // Length is 30 for 365 days or more and 22 otherwise; it sets the band's row count and,
        // through length / 6 and length / 2, where the marker sits.
        if (days >= 365.0) {
            length = 30;
        } else {
            length = 22;
        }
        // The rounded oscillation of growth shifts the marker and the extra structure vertically
        // but leaves the band in place.
        int bob = PixelScene.roundToInt(Oscillator.wave(this.$growth, 1.4, 0.7));
        SceneContext context = this.$context;
        PixelGrid layer = scope.canvas;
        layer.clear();
        Brush sprite = this.$sprite;
        layer.colorFn = sprite;
        int[] shades = SkyRenderer.mountainShades;
        // slanted band, shifted left by one pixel every three rows
        for (int row = 0; row < length; row++) {
            // Five pixels per row, starting at baseX - 2 - row / 3; e.g. row 7 covers baseX - 4 to
            // baseX.
            for (int col = -2; col < 3; col++) {
                layer.setPixel(baseX + col - row / 3, baseY + row, row % 3 == 0 ? shades[2] : shades[1]);
            }
            // Rows 5, 11, 17 and so on add two shades[3] pixels one row below, at the band's
            // edges; row 5 puts them at baseX - 3 and baseX + 1 on baseY + 6.
            if (row % 6 == 5) {
                int shift = row / 3;
                int py = baseY + row + 1;
                layer.setPixel(baseX - 2 - shift, py, shades[3]);
                layer.setPixel(baseX + 2 - shift, py, shades[3]);
            }
        }
        PixelCanvas target = context.canvas;
        PixelGrid.blendInto(layer, target, 0.68);
        // With length 30 the marker sits at baseX + 5, baseY + 15 + bob; with length 22 it sits at
        // baseX + 7, baseY + 11 + bob.
        int peakX = baseX + 10 - length / 6;
        int peakY = length / 2 + baseY + bob;
        // This is the same grid object as layer, so it is cleared and given the brush again before
        // the second pass.
        PixelGrid markerLayer = scope.canvas;
        markerLayer.clear();
        markerLayer.colorFn = sprite;
        for (int i = 0; i < 4; i++) {
            // Row i spans 13 - 2i pixels (13, 11, 9, 7), narrowing as it goes down.
            for (int dx = i - 6; dx <= 6 - i; dx++) {
                int color;
                if (i == 0) {
                    color = 15259832;
                } else if (i == 1) {
                    color = 14174778;
                } else {
                    color = PixelScene.blendColor(0.3, 14174778, 0);
                }
                markerLayer.setPixel(peakX + dx, peakY + i, color);
            }
        }
        for (int i = 1; i < 10; i++) {
            markerLayer.setPixel(peakX, peakY - i, shades[2]);
        }
        // The triangle sits right of the vertical line, with row widths 6 down to 1 starting at
        // peakY - 9, so its widest row meets the line's top.
        for (int i = 0; i < 6; i++) {
            int span = 6 - i;
            for (int dx = 1; dx <= span; dx++) {
                markerLayer.setPixel(peakX + dx, peakY - 9 + i, 16052454);
            }
        }
        PixelGrid.blendInto(markerLayer, target, 0.68);
        if (days >= 365.0) {
            int centerX = baseX - 30;
            int centerY = baseY + length - 4 + bob;
            PixelGrid extraLayer = scope.canvas;
            extraLayer.clear();
            extraLayer.colorFn = sprite;
            for (int i = 0; i < 6; i++) {
                // Row i runs from i / 2 - 16 to 16 - i, so the right edge pulls in faster than the
                // left; row 0 is 33 pixels wide and row 5 runs from -14 to 11.
                for (int dx = i / 2 - 16; dx <= 16 - i; dx++) {
                    extraLayer.setPixel(centerX + dx, centerY + i, i < 2 ? 3029590 : 1975864);
                }
            }
            for (int dx = -15; dx < 16; dx++) {
                extraLayer.setPixel(centerX + dx, centerY + 3, 13122090);
            }
            extraLayer.fillRect(baseX - 40, centerY - 7, 18, 7, 15790320);
            extraLayer.fillRect(baseX - 38, centerY - 12, 12, 5, 14738666);
            int dx = -9;
            // The last element of -9..6 step 3 is 6, so the loop marks dx -9, -6, -3, 0, 3 and 6
            // on row centerY - 4.
            int lastDx = ProgressionUtilKt.getProgressionLastElement(-9, 6, 3);
            if (-9 <= lastDx) {
                while (true) {
                    extraLayer.setPixel(centerX + dx, centerY - 4, 3820138);
                    if (dx == lastDx) {
                        break;
                    }
                    dx += 3;
                }
            }
            int topX = baseX - 29;
            int topY = centerY - 18;
            extraLayer.fillRect(topX, topY, 4, 6, 14174778);
            extraLayer.fillRect(topX, topY, 4, 1, 2763306);
            PixelGrid.blendInto(extraLayer, target, 0.68);
        }
        return Unit.INSTANCE;
    }
}
