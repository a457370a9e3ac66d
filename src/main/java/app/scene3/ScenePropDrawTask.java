/*
 * Deferred draw command for three static props chosen by mode. Mode 0 draws four stepped strips of
 * pixels with tips, then a fillCircle. Mode 1 draws a thin shaft with a temperature-tinted bar.
 * Any other mode draws a frame of two posts, a crossbar and a top beam whose ends rise. Mode 0
 * passes y-derived values as the first coordinate and x-derived values as the second, both to
 * setPixel and to fillCircle, so x and y swap roles there compared with the other two modes.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScenePropDrawTask implements Function0 {
    public final int mode;
    public final SceneContext context;
    public final int x;
    public final int y;

    public ScenePropDrawTask(SceneContext context, int x, int y, int mode) {
        this.mode = mode;
        this.context = context;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                SceneContext c = this.context;
                int moss = c.colorOf(10524808);
                int frost = c.colorOf(12630184);
                int shade = c.colorOf(8025192);
                int x = this.x;
                int y = this.y;
                int layer = 0;
                // Four layers, each offset by one step in the second coordinate. Each strip runs 9
                // steps, from ele down to ele-8, then ends in a four-pixel frost tip at ele-9.
                while (layer < 4) {
                    int ele = x + layer;
                    PixelCanvas canvas = c.canvas;
                    int edge = 0;
                    while (edge < 9) {
                        int base = ele - edge;
                        // The top row takes the shade colour wherever (ele + edge) is a multiple
                        // of 5; for example, ele 3 with edge 2 gives 5.
                        int tone = (ele + edge) % 5 == 0 ? shade : moss;
                        canvas.setPixel(y - 2, base, tone);
                        canvas.setPixel(y - 1, base, moss);
                        canvas.setPixel(y, base, shade);
                        // edge advances by the value WaveMath.addFirstAndCall returns, and the
                        // strip loop stops once that reaches 9.
                        edge = WaveMath.addFirstAndCall(y, 1, canvas, base, shade, edge, 1);
                    }
                    int tip = ele - 9;
                    canvas.setPixel(y - 2, tip, frost);
                    canvas.setPixel(y - 1, tip, frost);
                    canvas.setPixel(y, tip, frost);
                    canvas.setPixel(y + 1, tip, frost);
                    // The cap appears for alternating groups of three ele values: 0 to 2 get it, 3
                    // to 5 do not, 6 to 8 do, and so on.
                    boolean cap = ele / 3 % 2 == 0;
                    if (cap) {
                        canvas.setPixel(y - 1, ele - 10, frost);
                        canvas.setPixel(y, ele - 10, c.colorOf(13682872));
                    }
                    layer++;
                }
                TaskScreenKt.fillCircle(c.canvas, ((double) y) + 4.0d, ((double) x) + 2.0d, 2.5d, 2.2d, 0.16d);
                break;
            }
            case 1: {
                SceneContext c = this.context;
                Intrinsics.checkNotNullParameter(c, "c");
                int y = this.y;
                int shaftTop = y - 9;
                int dark = c.colorOf(3812904);
                PixelCanvas canvas = c.canvas;
                int x = this.x;
                // The shaft covers rows y-9 to y-1, with one extra pixel to its right on the top
                // row.
                canvas.fillRect(x, shaftTop, 1, 9, dark);
                int x2 = x + 1;
                int dark2 = c.colorOf(3812904);
                c.canvas.setPixel(x2, shaftTop, dark2);
                int barY = y - 8;
                double temp = c.temperature;
                boolean warm = temp > 0.1d;
                int barColor;
                // Above a temperature of 0.1 the 2x3 bar takes a blend of two fixed colours
                // weighted by temperature; otherwise it takes a fixed colour through colorOf.
                if (warm) {
                    barColor = PixelScene.blendColor(temp, 5917232, 16765562);
                } else {
                    barColor = c.colorOf(5917232);
                }
                c.canvas.fillRect(x2, barY, 2, 3, barColor);
                break;
            }
            default: {
                SceneContext c = this.context;
                Intrinsics.checkNotNullParameter(c, "c");
                int trunk = c.colorOf(14174762);
                int bough = c.colorOf(11023390);
                int shadow = c.colorOf(2761760);
                int x = this.x;
                int y = this.y;
                TaskScreenKt.fillCircle(c.canvas, ((double) x) + 6.0d, ((double) y) + 1.0d, 14.0d, 2.0d, 0.25d);
                // The posts sit at x-9 and x+8. Each is 2 wide and 22 tall, ending at y-1, with a
                // highlight pixel at the top and a 4x2 block over the bottom two rows.
                int[] dropXs = new int[]{-9, 8};
                PixelCanvas canvas = c.canvas;
                int idx = 0;
                while (idx < 2) {
                    int drop = x + dropXs[idx];
                    int front = y - 22;
                    canvas.fillRect(drop, front, 2, 22, trunk);
                    canvas.setPixel(drop + 1, front, bough);
                    c.canvas.fillRect(drop - 1, y - 2, 4, 2, shadow);
                    idx = idx + 1;
                }
                // The crossbar spans 25 columns, from x-12 to x+12, on rows y-17 and y-16.
                canvas.fillRect(x - 12, y - 17, 25, 2, trunk);
                int sy = -14;
                // sy is a column offset from -14 to 14. Under the rise rule below, offsets with
                // |sy| from 12 to 14 are raised, since 12² = 144 > 121.
                while (sy < 15) {
                    // The outer ends of the beam sit one pixel higher.
                    int rise = (((sy * sy) > 121) ? 1 : 0);
                    int sx = x + sy;
                    canvas.setPixel(sx, y - 24 - rise, shadow);
                    canvas.setPixel(sx, y - 23 - rise, trunk);
                    // The next sy is the value WaveMath.addAfterCall returns, and the loop ends
                    // once it is 15 or more.
                    sy = WaveMath.addAfterCall(y, 22, canvas, sx, bough, sy, 1);
                }
                // A 3x4 block at x-1 to x+1 fills rows y-21 to y-18, between the beam and the
                // crossbar.
                c.canvas.fillRect(x - 1, y - 21, 3, 4, shadow);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
