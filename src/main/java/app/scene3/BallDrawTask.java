/*
 * Deferred draw command for OverworldScene. Mode 0 delegates to scene.drawWalker; any other mode
 * rasterises a round, shaded character pixel by pixel, with its base at (x, y). The radius grows
 * with the save's overall value. How the character hops, and whether its stripes scroll, depends
 * on whether target is more than half a stop away from the index of the scene's current key. The
 * eyes and the marks below them are placed from the rounded centre, and some details appear only
 * once the radius exceeds 4 or 5.
 */
package app.scene3;

import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BallDrawTask implements Function0 {
    public final int mode;
    public final OverworldScene scene;
    public final SceneContext context;
    public final double x;
    public final double y;
    /**
     * time drives every animated part; target is compared against the current stop index to choose
     * the moving or resting animation.
     */
    public final double time;
    public final double target;

    public BallDrawTask(OverworldScene scene, SceneContext context, double x, double y, double time, double target,
            int mode) {
        this.mode = mode;
        this.scene = scene;
        this.context = context;
        this.x = x;
        this.y = y;
        this.time = time;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                scene.drawWalker(context, x, y, time, target, false);
                break;
            default: {
                double bx = x;
                double by = y;
                double timeVal = time;
                // r is 4 plus 8 times the clamped overall value; for example, a clamped value of
                // 0.5 gives r = 8.
                double r = (PixelScene.clamp01(scene.save.overall) * 8.0d) + 4.0d;
                // A current key that is missing from stopIndexByKey falls back to index 0.
                Integer targetIdxBoxed = (Integer) scene.stopIndexByKey.get(scene.getCurrentKey());
                int targetIdx;
                if (targetIdxBoxed != null) {
                    targetIdx = targetIdxBoxed.intValue();
                } else {
                    targetIdx = 0;
                }
                // For example, index 2 with target 2.7 differs by 0.7, so delta is true and the
                // ball takes the fast bounce and the scrolling stripes.
                boolean delta = Math.abs((double) targetIdx - target) > 0.5d;
                double hop;
                if (delta) {
                    // While delta is true the bounce is continuous, |sin(7t)| times 1.5, so at
                    // most 1.5 pixels.
                    hop = Math.abs(Math.sin(7 * timeVal)) * 1.5d;
                } else {
                    // At rest there is one hop of up to 3 pixels during the first 0.45 of every
                    // 3.2 time units, shaped as half a sine wave. For example, t = 3.425 gives u =
                    // 0.225, which is the peak of 3.
                    double u = timeVal % 3.2d;
                    hop = u < 0.45d ? Math.sin((u / 0.45d) * 3.141592653589793d) * 3 : 0.0d;
                }
                // The centre sits r above by so that the bottom of the ball touches the baseline,
                // then it is raised by the hop.
                double centerY = (by - r) - hop;
                TaskScreenKt.fillCircle(context.canvas, bx + 1, by + 0.5d, r * 1.05d, r * 0.4d, 0.22d);
                double s;
                if (delta) {
                    // s phase-shifts the stripe pattern, so the stripes scroll while delta is true
                    // and stay still otherwise.
                    s = timeVal * 6;
                } else {
                    s = 0.0d;
                }
                // Rows are scanned from floor(centreY - r) to the int cast of centreY + r
                // inclusive, and columns the same way around bx. Each loop breaks on reaching its
                // maximum, so it never steps past it.
                int yCoord = (int) Math.floor(centerY - r);
                int maxY = (int) (centerY + r);
                if (yCoord <= maxY) {
                    while (true) {
                        int xCoord = (int) Math.floor(bx - r);
                        int maxX = (int) (bx + r);
                        if (xCoord <= maxX) {
                            while (true) {
                                double dx = (xCoord + 0.5d) - bx;
                                double dy = (yCoord + 0.5d) - centerY;
                                double dist = Math.hypot(dx, dy);
                                // A pixel is painted when the distance from its centre, offset by
                                // half a pixel, to the ball centre is at most r.
                                if (!(dist > r)) {
                                    // Shade by facing towards a light from the upper left.
                                    double light = ((-dx) * 0.6d - 0.8d * dy) / r;
                                    int paintColor;
                                    // Pixels within 0.9 of the rim whose light value is under 0.1
                                    // take the outline colour. All other pixels fall into four
                                    // bands: light above 0.45, above -0.1, above -0.5, and the
                                    // rest. For example, with r = 6, the pixel at dx = -3, dy = -3
                                    // has light (1.8 + 2.4) / 6 = 0.7, which is the brightest
                                    // band.
                                    if (dist > r - 0.9d && light < 0.1d) {
                                        paintColor = 10138832;
                                    } else if (light > 0.45d) {
                                        paintColor = 16777215;
                                    } else if (light > -0.1d) {
                                        paintColor = 15791868;
                                    } else if (light > -0.5d) {
                                        paintColor = 14214898;
                                    } else {
                                        paintColor = 12111072;
                                    }
                                    // Only radii above 4 get stripes. A stripe pixel is one where
                                    // cos(1.4dy) times sin(1.3dx + s) exceeds 0.93, and it is
                                    // blended halfway toward the colour of the lowest band.
                                    if (r > 4.0d) {
                                        double cx = Math.sin((dx * 1.3d) + s);
                                        if (Math.cos(dy * 1.4d) * cx > 0.93d) {
                                            paintColor = PixelScene.blendColor(0.5d, paintColor, 12111072);
                                        }
                                    }
                                    context.canvas.setPixel(xCoord, yCoord, context.colorOf(paintColor));
                                }
                                if (xCoord == maxX) {
                                    break;
                                }
                                xCoord++;
                            }
                        }
                        if (yCoord == maxY) {
                            break;
                        }
                        yCoord++;
                    }
                }
                // The eyes sit 0.05r below the centre and round(0.38r) either side of it, with at
                // least 1 pixel; for example, r = 8 gives eyeDx = 3.
                int ex = PixelScene.roundToInt(bx);
                int ey = PixelScene.roundToInt(0.05d * r + centerY);
                int eyeDx = Math.max(1, PixelScene.roundToInt(0.38d * r));
                // j is true while wrapModulo of the time, 0.5, 1.3 and 3.7 is under 0.12, and then
                // only the single eye row is drawn.
                boolean j = WaveMath.wrapModulo(timeVal, 0.5d, 1.3d, 3.7d) < 0.12d;
                int hat = context.colorOf(1843248);
                if (j) {
                    context.canvas.setPixel(ex - eyeDx, ey, hat);
                    context.canvas.setPixel(ex + eyeDx, ey, hat);
                } else {
                    context.canvas.setPixel(ex - eyeDx, ey, hat);
                    context.canvas.setPixel(ex + eyeDx, ey, hat);
                    // A radius above 5 adds a pixel above each eye, and the left one of those is
                    // then repainted with a second colour.
                    if (r > 5.0d) {
                        context.canvas.setPixel(ex - eyeDx, ey - 1, hat);
                        context.canvas.setPixel(ex + eyeDx, ey - 1, hat);
                        context.canvas.setPixel(ex - eyeDx, ey - 1, context.colorOf(16777215));
                    }
                }
                // The marks sit one row below the eyes and one column outside each of them; the
                // centre pixel is added only when r > 4.
                int footY = ey + 1;
                context.canvas.setPixel((ex - eyeDx) - 1, footY, context.colorOf(16751280));
                context.canvas.setPixel((eyeDx + ex) + 1, footY, context.colorOf(16751280));
                if (r > 4.0d) {
                    context.canvas.setPixel(ex, footY, hat);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
