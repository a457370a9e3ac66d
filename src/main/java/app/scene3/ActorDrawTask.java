/*
 * Deferred draw command: invoke paints one of two actor groups onto the SceneContext canvas,
 * chosen by mode, and returns Unit. Mode 0 casts source to OverworldScene and draws a row of three
 * block-bodied figures on a baseline derived from y. Once that scene's progress for "kranth" is
 * finished, the row slides with x and gets a trail and, when warm, a glow. Any other mode casts
 * source to SkyRenderer, asks it for a screen position from x and y, and draws a FigureSprites
 * figure there whose pose depends on x and y. The fields are set once in the constructor and only
 * read in invoke, so the task can be built now and run later.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.dialog.FigureSprites;
import app.dialog.SkyRenderer;
import app.motion.Easing;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.util.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;

/**
 * source must be the type that mode expects, OverworldScene for 0 and SkyRenderer otherwise, or
 * the cast in invoke throws ClassCastException.
 */
public final class ActorDrawTask implements Function0 {
    public final int mode;
    public final DrawOps source;
    public final SceneContext context;
    /**
     * The meaning of x and y depends on mode: in mode 0 x feeds progressFor and the slide and
     * drift, and y sets the baseline; otherwise both go to moonPosition, x picks the pose at 3,
     * and y is the animation time.
     */
    public final double x;
    public final double y;

    public ActorDrawTask(DrawOps source, SceneContext context, double x, double y, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.x = x;
        this.y = y;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                OverworldScene controller = (OverworldScene) source;
                controller.getClass();
                // A larger y moves the group up the canvas; for example, y = 1900 gives by = 62.
                int by = PixelScene.roundToInt(1962 - y);
                // Progress at or above 0.999 counts as finished, so a value just under 1 still
                // counts.
                boolean finished = controller.progressFor(x, "kranth") >= 0.999d;
                double starX;
                if (finished) {
                    // When finished, the row position is 26x wrapped by 296 and shifted by -60.
                    // For example, x = 10 gives 260 % 296 - 60 = 200, and for non-negative x the
                    // result stays within [-60, 236). When not finished, the row stays at 128.
                    starX = (26 * x) % 296 - 60;
                } else {
                    starX = 128.0d;
                }
                // One colour per figure, indexed by r: the lead figure has its own colour and the
                // two followers share one.
                int[] allColors = new int[]{3115642, 15259840, 15259840};
                int r = 0;
                while (r < 3) {
                    // Each figure sits 17 pixels left of the one before it, so the row trails
                    // leftward from starX.
                    int baseX = PixelScene.roundToInt(starX - (r * 17));
                    int bodyColor = allColors[r];
                    TaskScreenKt.fillCircle(context.canvas, ((double) baseX) + 8.0d, ((double) by) + 1.0d, 8.0d, 1.5d, 0.25d);
                    int bodyTop = by - 8;
                    int body = context.colorOf(bodyColor);
                    int bodyLeft = baseX;
                    context.canvas.fillRect(bodyLeft, bodyTop, 15, 7, body);
                    // The rim row at the top and the shade row two pixels above the baseline mix
                    // the body colour with fixed colours through blendColor at 0.25 and 0.35.
                    int rim = context.colorOf(PixelScene.blendColor(0.25d, bodyColor, 16777215));
                    int rimTop = bodyTop;
                    context.canvas.fillRect(bodyLeft, rimTop, 15, 1, rim);
                    int shade = context.colorOf(PixelScene.blendColor(0.35d, bodyColor, 1054762));
                    int shadeTop = by - 2;
                    context.canvas.fillRect(bodyLeft, shadeTop, 15, 1, shade);
                    // Only the lead figure (r == 0) gets the two extra blocks above its body; the
                    // followers get three 2x2 marks spaced 4 pixels apart instead.
                    if (r == 0) {
                        int ring = context.colorOf(2763306);
                        context.canvas.fillRect(baseX + 10, by - 12, 3, 4, ring);
                        int top = context.colorOf(2058846);
                        context.canvas.fillRect(baseX + 1, by - 11, 6, 3, top);
                    } else {
                        for (int t = 0; t < 3; t++) {
                            int fX = (t * 4) + (baseX + 2);
                            int fTop = by - 6;
                            double d = context.temperature;
                            // Above a temperature of 0.1 the colour is a blend of two fixed
                            // colours weighted by temperature; at or below 0.1 it is a fixed
                            // colour through colorOf.
                            int flame = d > 0.1d
                                    ? PixelScene.blendColor(d, 3820122, 16769184)
                                    : context.colorOf(5929626);
                            context.canvas.fillRect(fX, fTop, 2, 2, flame);
                        }
                    }
                    int eyeY = by - 1;
                    int eye = context.colorOf(1842204);
                    PixelCanvas canvas = context.canvas;
                    canvas.setPixel(baseX + 2, eyeY, eye);
                    // The loop body does not increment r; Easing.advance returns the next value of
                    // r from r and a step of 1, and the loop ends once that return is 3 or more.
                    r = Easing.advance(context, 1842204, canvas, baseX + 12, eyeY, r, 1);
                }
                // Only a finished row gets the six drifting points and, above a temperature of
                // 0.1, the glow 22 pixels right of starX.
                if (finished) {
                    for (int t = 0; t < 6; t++) {
                        // For each t, drift comes from wrapModulo of t, 0.6, 2.4x and 4.0. Each
                        // unit of drift moves the point 6 pixels left and 2.5 pixels up, and
                        // lowers the blend strength by 0.12 and 0.1 in the two columns.
                        double drift = WaveMath.wrapModulo(t, 0.6d, x * 2.4d, 4.0d);
                        PixelCanvas canvas = context.canvas;
                        double shift = 6 * drift;
                        double pY = by - 13 - (2.5d * drift);
                        canvas.plotBlend((starX + 11) - shift, pY, 0.55d - (0.12d * drift), 16777215);
                        context.canvas.plotBlend((starX + 12) - shift, pY, 0.45d - (drift * 0.1d), 16777215);
                    }
                    double tempFactor = context.temperature;
                    if (tempFactor > 0.1d) {
                        // The glow strength is 0.4 times the temperature; for example, a
                        // temperature of 0.5 gives 0.2.
                        TaskScreenKt.drawGlow(starX + 22, by, 10.0d, 4.0d, tempFactor * 0.4d, 16773312, context.canvas);
                    }
                }
                break;
            }
            default: {
                SkyRenderer scene = (SkyRenderer) source;
                double xCoord = x;
                double timeVal = y;
                // moonPosition returns a pair of Numbers, which are rounded to the pixel position
                // used for every part drawn below.
                Pair2 moonPos = scene.moonPosition(xCoord, timeVal);
                double rawX = ((Number) moonPos.getFirst()).doubleValue();
                double rawY = ((Number) moonPos.getSecond()).doubleValue();
                int sx = PixelScene.roundToInt(rawX);
                int sy = PixelScene.roundToInt(rawY);
                // An x of 3 or more draws the fixed "strength" figure. A smaller x animates on a
                // 6-unit cycle of y.
                if (xCoord >= 3.0d) {
                    FigureSprites.INSTANCE.getClass();
                    FigureSprites.drawFigure(context, sx, sy, null, "strength", timeVal, null, -1);
                } else {
                    // On that cycle the figure runs for [0,2) and [3,5] and stands for [2,3) and
                    // (5,6). It faces -1 in the first half and 1 in the second. For example, y =
                    // 8.5 gives fwd = 2.5, which means standing and facing -1. A negative y gives
                    // a negative fwd, so the figure runs facing -1.
                    double fwd = timeVal % 6.0d;
                    boolean running = fwd < 2.0d || (3.0d <= fwd && fwd <= 5.0d);
                    int facing;
                    if (fwd < 3.0d) {
                        facing = -1;
                    } else {
                        facing = 1;
                    }
                    PixelCanvas canvas = context.canvas;
                    if (running) {
                        FigureSprites.INSTANCE.getClass();
                        // The run animation plays 1.4 times faster than y.
                        FigureSprites.drawFigure(context, sx, sy, "move", "run", timeVal * 1.4d, null, facing);
                    } else {
                        FigureSprites.INSTANCE.getClass();
                        FigureSprites.drawFigure(context, sx, sy, "stand", "", timeVal, null, facing);
                        // While standing, two columns 4 pixels either side of sx are painted from
                        // 4 to 10 rows up. When sin(9y) is positive, rows 8 to 10 shift out to 5
                        // pixels. Row 4 uses a separate colour.
                        boolean armUp = Math.sin(9.0d * timeVal) > 0.0d;
                        for (Object item : ArraysKt.asList(new Integer[]{-1, 1})) {
                            int dir = ((Number) item).intValue();
                            for (int h = 4; h < 11; h++) {
                                int col = (armUp && h > 7) ? 5 : 4;
                                canvas.setPixel(col * dir + sx, sy - h, context.colorOf(h == 4 ? 2767454 : 8014382));
                            }
                        }
                    }
                    // The 1x3 mark and the pixel below it show while the fractional part of 2y is
                    // under 0.7; for example, y = 1.2 gives 0.4, so they are shown.
                    if ((timeVal * 2.0d) % 1.0d < 0.7d) {
                        context.canvas.fillRect(sx, sy - 18, 1, 3, 16769610);
                        canvas.setPixel(sx, sy - 14, 16769610);
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
