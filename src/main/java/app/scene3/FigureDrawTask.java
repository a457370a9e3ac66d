/*
 * Deferred draw command for small figures standing on baseline y at column x, chosen by mode. Mode
 * 0 delegates to SpriteDraw.drawPenguin. Modes 1 and 2 draw their figures inline from rectangles
 * and pixels. Any other mode delegates to SpriteDraw.drawBadge with one of two colours picked by
 * the parity of variant. In modes 1 and 2, seed is used as the facing direction, which places the
 * wing or head four columns to that side. In those modes a sine of phase plus variant lifts or
 * bobs that part.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.motion.Easing;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FigureDrawTask implements Function0 {
    public final int mode;
    public final SceneContext context;
    public final int x;
    public final int y;
    public final double phase;
    public final int variant;
    /**
     * Read as facing in modes 1 and 2: its sign chooses the side and its value scales the 4-pixel
     * offset.
     */
    public final int seed;

    public FigureDrawTask(int mode, SceneContext context, int x, int y, double phase, int variant, int seed) {
        this.mode = mode;
        this.context = context;
        this.x = x;
        this.y = y;
        this.phase = phase;
        this.variant = variant;
        this.seed = seed;
    }

    @Override
    public final Object invoke() {
        SceneContext context = this.context;
        int kind = this.mode;
        int cx = this.x;
        int by = this.y;
        double phase = this.phase;
        int variant = this.variant;
        if (kind == 0) {
            SpriteDraw.drawPenguin(context, cx, by, phase, variant);
        } else {
            PixelCanvas canvas = context.canvas;
            int facing = this.seed;
            if (kind == 1) {
                TaskScreenKt.fillCircle(context.canvas, ((double) cx) + 1.0d, ((double) by) + 0.5d, 4.0d, 1.2d, 0.22d);
                // An even variant takes the first pair of colours and an odd one the second; a
                // negative odd variant gives -1 and so also takes the second.
                int body = context.colorOf(variant % 2 == 0 ? 15789024 : 9067066);
                int line = context.colorOf(variant % 2 == 0 ? 13156528 : 5913124);
                int bodyLeft = cx - 3;
                context.canvas.fillRect(bodyLeft, by - 5, 7, 3, body);
                context.canvas.fillRect(bodyLeft, by - 3, 7, 1, line);
                // Leg x offsets from cx; the array has four entries, which matches the loop bound
                // of 4.
                int[] legXs = {-3, -1, 2, 3};
                // Each step draws one leg pixel and returns the next index.
                for (int idx = 0; idx < 4; idx = Easing.advance(context, 3811872, canvas, cx + legXs[idx], by - 1, idx, 1)) {
                }
                int wingX = cx + (facing * 4);
                int lift = 0;
                // When sin(1.5 phase + variant) exceeds 0.6, the wing block and its pixel move 2
                // rows toward by.
                if (Math.sin((phase * 1.5d) + variant) > 0.6d) {
                    lift = 2;
                }
                // For facing -1 the 2-wide block starts one column further left (cx-5 to cx-4),
                // which mirrors the cx+4 to cx+5 used for facing 1.
                int wLeft = wingX - (facing < 0 ? 1 : 0);
                int wTop = (by - 7) + lift;
                context.canvas.fillRect(wLeft, wTop, 2, 2, body);
                // The column of this pixel is whatever WaveMath.addAfterOffsetCall returns for
                // these arguments.
                canvas.setPixel(WaveMath.addAfterOffsetCall(by - 8, lift, canvas, wingX, line, wingX, facing),
                        (by - 6) + lift, context.colorOf(2759702));
            } else if (kind != 2) {
                // flagColor first holds the parity of variant (0, or ±1 for an odd value, since %
                // keeps the sign) and is then replaced by one of two fixed colours.
                int flagColor = variant % 2;
                if (flagColor == 0) {
                    flagColor = 3815994;
                } else {
                    flagColor = 15245402;
                }
                SpriteDraw.drawBadge(context, cx, by, phase, flagColor);
            } else {
                TaskScreenKt.fillCircle(context.canvas, ((double) cx) + 1.0d, ((double) by) + 0.5d, 4.0d, 1.2d, 0.22d);
                int tail = context.colorOf(11038778);
                int body = context.colorOf(15257768);
                int left = cx - 3;
                int top = by - 6;
                context.canvas.fillRect(left, top, 7, 3, tail);
                canvas.setPixel(WaveMath.addAfterCall(by, 5, canvas, cx - 1, body, cx, 1), top, body);
                int midTop = by - 3;
                context.canvas.fillRect(left, midTop, 7, 1, body);
                int[] legFeet = {-3, -2, 2, 3};
                int footX;
                // footX is assigned in the loop body before Easing.advance reads it in the update,
                // so each update uses the foot that was just drawn; the loop ends once advance
                // returns 4 or more.
                for (int idx = 0; idx < 4; idx = Easing.advance(context, 6964260, canvas, footX, by - 1, idx, 1)) {
                    footX = cx + legFeet[idx];
                    canvas.setPixel(footX, by - 2, context.colorOf(6964260));
                }
                int bob = 0;
                // When sin(1.2 phase + variant) exceeds 0.5, the head, eye and beak pixels move 3
                // rows toward by.
                if (Math.sin((phase * 1.2d) + variant) > 0.5d) {
                    bob = 3;
                }
                int headX = cx + (facing * 4);
                // For facing -1 the head starts one column further left, mirroring the block about
                // cx.
                int hx = headX - (facing < 0 ? 1 : 0);
                int hTop = (by - 9) + bob;
                context.canvas.fillRect(hx, hTop, 2, 3, tail);
                canvas.setPixel(headX + facing, (by - 8) + bob, context.colorOf(2759702));
                int beakTop = (by - 10) + bob;
                canvas.setPixel(headX, beakTop, context.colorOf(14207144));
            }
        }
        return Unit.INSTANCE;
    }
}
