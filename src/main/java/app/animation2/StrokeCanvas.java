/*
 * Turns shapes into dots: lines, polylines, rounded rectangles, arcs, circles, discs, quadratic
 * curves, arc-length-spaced parametric curves and pattern fills. Each shape is sampled at roughly
 * stepSize spacing, and every sample goes through plotPoint. plotPoint multiplies in opacity and
 * the optional alphaMask, drops nearly invisible dots and applies the 2×2 matrix plus offset. It
 * then either calls the renderer directly or, when any depth, wobble, tilt or rotation is set,
 * goes through plotProjected, with optional sparkle scatter. All drawing state is mutable fields
 * shared by every call, so callers set them before drawing and bracket changes with matching save
 * and restore calls.
 */
package app.animation2;

import app.math.UiUtilsKt;
import com.google.mediapipe.tasks.components.containers.a_2;
import app.ui.components3.WaveMath;
import easing.Easing;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.Pair2;

import java.util.ArrayList;

/**
 * Plots soft, oversampled dots along straight lines, arcs and sparkle trails by
 * forwarding every plotted point to a [DotRenderer] in glyph-relative (24×24) space,
 * with the affine transform applied here so the renderer only ever sees final
 * screen coordinates.
 */
public final class StrokeCanvas {
    // stepSize: spacing between plotted points
    public final double stepSize;

     /**
      * The four matrix fields are the columns of a 2×2 linear map: (matrixXx, matrixYx) is where a
      * unit x step lands and (matrixXy, matrixYy) is where a unit y step lands. They start as the
      * identity.
      */
     public double matrixXx;
     public double matrixXy;
     public double matrixYx;
     public double matrixYy;
     public double offsetX;
     public double offsetY;
     /**
      * Holds the 11-element double arrays pushed by save. Entries are taken back in last-in,
      * first-out order by restore.
      */
     public final ArrayList stateStack;

     /**
      * Multiplies every dot's alpha in plotPoint. It is saved and restored with the transform.
      */
     public double opacity;
     public boolean fillEnabled;
     public double widthScale;

     /**
      * Base depth of each dot. Any non-zero value sends dots through plotProjected instead of the
      * direct renderer call.
      */
     public double offset;

     /**
      * When positive, each dot is plotted twice: at depth offset + wobble, and as a smaller,
      * fainter echo at offset − wobble.
      */
     public double wobbleAmplitude;

     public double tiltAngle;

     public double rotationAngle;

     /**
      * Optional per-point multiplier called with the glyph-space (x, y) before the transform. Null
      * means 1.0.
      */
     public Function2 alphaMask;

     /**
      * Only used on the projected path. A positive value also scatters sparkleCount extra dots
      * around each full-size dot.
      */
     public double sparkleAmount;

     public int sparkleCount;
     /**
      * Running seed for the sparkle hashes. It grows by one per sparkle dot and is never reset
      * here, so sparkle placement depends on how many sparkles were drawn before.
      */
     public int sparkleIndex;
     public final DotRenderer renderer;
     public final double baseWidth;

    /**
     * Everything not set here starts at Java defaults: zero offsets, depth, wobble, tilt, rotation
     * and sparkle, fill off, and no alpha mask.
     */
    public StrokeCanvas(DotRenderer renderer, double stepSize, double baseWidth) {
        this.renderer = renderer;
        this.stepSize = stepSize;
        this.baseWidth = baseWidth;
        this.matrixXx = 1.0;
        this.matrixYy = 1.0;
        this.stateStack = new ArrayList();
        this.opacity = 1.0;
        this.widthScale = 1.0;
        this.sparkleCount = 2;
    }

    public final void save() {
        // Snapshot order is fixed and must match the indices read in restore. Tilt, rotation,
        // alpha mask and the sparkle fields are not part of it.
        double[] snapshot = new double[]{
                matrixXx, matrixYx, matrixXy, matrixYy, offsetX, offsetY,
                opacity, fillEnabled ? 1.0 : 0.0, widthScale, offset, wobbleAmplitude};
        stateStack.add(snapshot);
    }

    public final void restore() {
        // Throws IndexOutOfBoundsException if called without a matching save, because remove(-1)
        // is out of range on an empty list.
        double[] snapshot = (double[]) stateStack.remove(stateStack.size() - 1);
        matrixXx = snapshot[0];
        matrixYx = snapshot[1];
        matrixXy = snapshot[2];
        matrixYy = snapshot[3];
        offsetX = snapshot[4];
        offsetY = snapshot[5];
        opacity = snapshot[6];
        // The boolean was stored as 1.0 or 0.0, and the 0.5 threshold turns it back.
        fillEnabled = snapshot[7] > 0.5;
        widthScale = snapshot[8];
        offset = snapshot[9];
        wobbleAmplitude = snapshot[10];
    }

    public final void translate(double tx, double ty) {
        offsetX = Easing.mulAdd(matrixXy, ty, matrixXx * tx, offsetX);
        offsetY = Easing.mulAdd(matrixYy, ty, matrixYx * tx, offsetY);
    }

    /**
     * Moves the origin to the pivot, scales the x column by sx and the y column by sy, then moves
     * back by the pivot in the new scaled space, so (cx, cy) keeps its screen position. Order
     * matters: scaling before the first translate would move the pivot.
     */
    public final void scale(double sx, double sy, double cx, double cy) {
        translate(cx, cy);
        matrixXx *= sx;
        matrixYx *= sx;
        matrixXy *= sy;
        matrixYy *= sy;
        translate(-cx, -cy);
    }

    // Rotates the transform about (cx, cy).
    public final void rotate(double angle, double cx, double cy) {
        translate(cx, cy);
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        // The new x column is the old x column times cos plus the old y column times sin. The y
        // column gets the matching cos and −sin mix. All four results are computed before any
        // field is overwritten, because each uses the old values.
        double nXx = matrixXx * cos + matrixXy * sin;
        double nXy = matrixXy * cos - matrixXx * sin;
        double nYx = matrixYx * cos + matrixYy * sin;
        double nYy = matrixYy * cos - matrixYx * sin;
        matrixXx = nXx;
        matrixXy = nXy;
        matrixYx = nYx;
        matrixYy = nYy;
        translate(-cx, -cy);
    }

    // Evenly spaced dots from (x0, y0) to (x1, y1), end point included
    public final void lineTo(double x0, double y0, double x1, double y1) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        // The −0.25 keeps lengths slightly over a whole number of steps from adding a dot. For
        // example, length 10.2 at stepSize 1 gives ceil(9.95) = 10 steps, and the loop's i <=
        // steps plots 11 dots, ends included.
        int steps = Math.max(1,
                (int) Math.ceil(Math.hypot(dx, dy) / stepSize - 0.25));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            penTo(this, x0 + dx * t, y0 + dy * t, 0.0, 12);
        }
    }

    public final void polyline(double[] coords, boolean close) {
        // Each pass draws the segment between consecutive (x, y) pairs with lineSegment, which
        // leaves out the end point, so shared vertices are plotted once.
        for (int i = 0; i + 3 < coords.length; i += 2) {
            lineSegment(coords[i], coords[i + 1], coords[i + 2], coords[i + 3]);
        }
        // A closed shape returns to (coords[0], coords[1]), which the first segment already
        // plotted. An open one plots its last vertex explicitly. A two-value array just plots that
        // single point.
        if (close && coords.length >= 4) {
            lineSegment(coords[coords.length - 2], coords[coords.length - 1],
                    coords[0], coords[1]);
        } else if (coords.length >= 2) {
            penTo(this, coords[coords.length - 2], coords[coords.length - 1], 0.0, 12);
        }
    }

    public final void lineSegment(double x0, double y0, double x1, double y1) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dy) / stepSize - 0.25));
        // i < steps leaves out the end point, unlike lineTo, so segments chained end to start do
        // not double the joint dot.
        for (int i = 0; i < steps; i++) {
            double t = (double) i / steps;
            penTo(this, x0 + dx * t, y0 + dy * t, 0.0, 12);
        }
    }

    public final void roundedRect(double x, double y, double w, double h, double r) {
        // The radius is capped at half the shorter side. For example, w = 10, h = 4, r = 3 gives
        // 2, so the two short edges have zero length and the arcs meet.
        double clampedR = Math.min(r, Math.min(w, h) / 2);
        lineSegment(x + clampedR, y, x + w - clampedR, y);
        // Edges and quarter arcs alternate round the rectangle, each starting where the previous
        // one ended. Both lineSegment and arcTo leave out their end point, so corners are not
        // doubled.
        arcTo(x + w - clampedR, y + clampedR, clampedR, -1.5707963267948966, 0.0);
        lineSegment(x + w, y + clampedR, x + w, y + h - clampedR);
        arcTo(x + w - clampedR, y + h - clampedR, clampedR, 0.0, 1.5707963267948966);
        lineSegment(x + w - clampedR, y + h, x + clampedR, y + h);
        arcTo(x + clampedR, y + h - clampedR, clampedR, 1.5707963267948966,
                Math.PI);
        lineSegment(x, y + h - clampedR, x, y + clampedR);
        arcTo(x + clampedR, y + clampedR, clampedR, Math.PI,
                3 * 1.5707963267948966);
    }

    // Full circle as evenly spaced dots
    public final void circle(double cx, double cy, double r) {
        // Flags 120 set bits 8, 16 and 32, so drawArc ignores the zero arguments: start 0, sweep
        // 2π and vertical radius equal to r.
        drawArc(this, cx, cy, r, 0.0, 0.0, 0.0, 120);
    }

    // Filled disc: centre dot plus concentric circles one step apart
    public final void fillCircle(double cx, double cy, double r) {
        penTo(this, cx, cy, 0.0, 12);
        double step = stepSize;
        // The 1e-6 slack keeps the outer ring when repeated addition of stepSize lands just above
        // r. For example, r = 1 and stepSize 0.5 gives rings at 0.5 and 1.0 around the centre dot.
        for (double ring = step; ring <= r + 1e-06; ring += step) {
            drawArc(this, cx, cy, ring, 0.0, 0.0, 0.0, 120);
        }
    }

    public final void arcTo(double cx, double cy, double r, double a0, double a1) {
        double span = a1 - a0;
        // The dot count comes from arc length |span|·r. For example, span π/2, r = 2, stepSize 0.5
        // gives ceil(6.28 − 0.25) = 7 dots. The loop stops before a1, so the end angle is left to
        // the next piece.
        int steps = Math.max(1, (int) Math.ceil(Math.abs(span) * r / stepSize - 0.25));
        for (int i = 0; i < steps; i++) {
            double a = a0 + span * i / steps;
            penTo(this, WaveMath.cosLinear(a, r, cx), a_2.a(a, r, cy), 0.0, 12);
        }
    }

    public final void quadCurveTo(double sx, double sy, double cx, double cy, double ex,
                                  double ey, boolean isStart) {
        // Uses the control polygon's length, which is never shorter than the curve, scaled by 0.92
        // as the length estimate. At least 2 segments are used.
        double approxLength = Math.hypot(cx - sx, cy - sy) + Math.hypot(ex - cx, ey - cy);
        int segments = Math.max(2, (int) Math.ceil(approxLength * 0.92 / stepSize));
        // t = 0 is always plotted. The t = 1 end point is plotted only when isStart is true,
        // otherwise it is left out.
        int last = isStart ? segments : segments - 1;
        for (int i = 0; i <= last; i++) {
            double t = (double) i / segments;
            double u = 1 - t;
            double x = u * u * sx + 2 * u * t * cx + t * t * ex;
            double y = u * u * sy + 2 * u * t * cy + t * t * ey;
            penTo(this, x, y, 0.0, 12);
        }
    }

    // Plots a parametric curve with dots spaced evenly by arc length.
    // pointAt maps t in [0, 1] to a Pair2 of x and y; alphaAt optionally gives the alpha at t.
    public final void curve(int minSamples, Function1 pointAt, Function1 alphaAt) {
        // At least 24 samples build a cumulative length table: lengths[n] is the distance walked
        // up to params[n] = n/samples. Index 0 stays at its default 0.
        int samples = Math.max(minSamples, 24);
        int count = samples + 1;
        double[] params = new double[count];
        double[] lengths = new double[count];
        Pair2 start = (Pair2) pointAt.invoke(0.0);
        double prevX = ((Number) start.first).doubleValue();
        double prevY = ((Number) start.second).doubleValue();
        for (int n = 1; n <= samples; n++) {
            double t = (double) n / samples;
            Pair2 point = (Pair2) pointAt.invoke(t);
            double px = ((Number) point.first).doubleValue();
            double py = ((Number) point.second).doubleValue();
            lengths[n] = Math.hypot(px - prevX, py - prevY) + lengths[n - 1];
            params[n] = t;
            prevX = px;
            prevY = py;
        }
        double total = lengths[samples];
        // For example, total 5 at stepSize 1 gives ceil(4.75) = 5 intervals and 6 dots at
        // distances 0 to 5. A zero-length curve still gets 2 intervals, all landing at t = 0.
        int dots = Math.max(2, (int) Math.ceil(total / stepSize - 0.25));
        int segment = 0;
        for (int n = 0; n <= dots; n++) {
            double target = n * total / dots;
            // The search starts from the previous dot's segment, because targets only increase.
            // This makes the whole pass linear instead of rescanning from the start.
            int seg = segment;
            while (seg < samples - 1 && lengths[seg + 1] < target) {
                seg++;
            }
            int next = seg + 1;
            double segLength = lengths[next] - lengths[seg];
            double t;
            // Maps the target distance back to a parameter by linear interpolation inside the
            // segment. Degenerate segments, where pointAt repeats a point, use the segment's start
            // parameter to avoid dividing by zero.
            if (segLength > 1e-09) {
                double t0 = params[seg];
                t = (target - lengths[seg]) * (params[next] - t0) / segLength + t0;
            } else {
                t = params[seg];
            }
            Pair2 point = (Pair2) pointAt.invoke(t);
            plotPoint(((Number) point.first).doubleValue(), ((Number) point.second).doubleValue(), 1.0,
                    alphaAt != null ? ((Number) alphaAt.invoke(Double.valueOf(t))).doubleValue() : 1.0);
            segment = seg;
        }
    }

    public final void plotPoint(double x, double y, double size, double alpha) {
        double scaledAlpha = opacity * alpha;
        Function2 mask = this.alphaMask;
        // The alpha is clamped to [0, 1] after all three factors are multiplied. Anything at or
        // below 0.01 is dropped before any transform work.
        double finalAlpha = UiUtilsKt.coerceIn(scaledAlpha
                * (mask != null ? ((Number) mask.invoke(Double.valueOf(x), Double.valueOf(y))).doubleValue() : 1.0), 0.0,
                1.0);
        if (finalAlpha <= 0.01) {
            return;
        }
        double screenX = matrixXy * y + matrixXx * x + offsetX;
        double screenY = matrixYy * y + matrixYx * x + offsetY;
        double wobble = this.wobbleAmplitude;
        // Fast path: with no depth, wobble, tilt or rotation, the transformed point goes straight
        // to the renderer at width baseWidth·size·widthScale. sparkleAmount alone does not leave
        // this path.
        if (wobble <= 0.0 && this.offset == 0.0 && tiltAngle == 0.0 && rotationAngle == 0.0) {
            renderer.drawSegment(screenX, screenY, baseWidth * size * widthScale, finalAlpha, fillEnabled);
            return;
        }
        if (sparkleAmount > 0.0) {
            // The main dot sits 0.6 deeper than offset. Sparkles are added only for dots of size
            // about 1 or more (≥ 0.95), so fill dots at 0.8 get none.
            plotProjected(screenX, screenY, this.offset + 0.6, size, finalAlpha);
            if (size >= 0.95) {
                int count = this.sparkleCount;
                for (int n = 0; n < count; n++) {
                    int seed = this.sparkleIndex;
                    this.sparkleIndex = seed + 1;
                    // Each sparkle draws four hashes from one seed with different second
                    // arguments. They set direction, distance (hash·0.55 + 0.45, times
                    // sparkleAmount and widthScale), depth and size factor (hash·0.3 + 0.42)
                    // independently. Each sparkle's alpha is 75% of the dot's.
                    double angle = HashNoise.hash01(seed, 11) * 6.283185307179586;
                    double distance = HashNoise.hash01(seed, 23) * 0.55 + 0.45;
                    double sparkleX = Math.cos(angle) * distance * sparkleAmount * widthScale + screenX;
                    double sparkleY = Math.sin(angle) * distance * sparkleAmount * widthScale + screenY;
                    plotProjected(sparkleX, sparkleY, a_2.z(HashNoise.hash01(seed, 7) * 2, 1, 1.6, this.offset),
                            (HashNoise.hash01(seed, 5) * 0.3 + 0.42) * size, finalAlpha * 0.75);
                }
            }
            return;
        }
        plotProjected(screenX, screenY, this.offset + wobble, size, finalAlpha);
        double echoWobble = this.wobbleAmplitude;
        if (echoWobble > 0.0) {
            // The echo is drawn at the mirrored depth with 86% of the size and 62% of the alpha.
            // It is reached only when wobble is positive and sparkle is off.
            plotProjected(screenX, screenY, this.offset - echoWobble, size * 0.86, finalAlpha * 0.62);
        }
    }

    // Tilts and rotates a point around the glyph centre (12, 12) with a depth-dependent
    // scale, then passes it to the renderer with depth-shaded width and alpha.
    public final void plotProjected(double x, double y, double depth, double size, double alpha) {
        double dx = x - 12.0;
        double dy = y - 12.0;
        double cos = Math.cos(tiltAngle);
        double sin = Math.sin(tiltAngle);
        // Tilt turns the x–depth plane, and rotation then turns the y–depth plane. The screen x
        // and y are the other halves of those two turns, scaled by 1 + 0.012·depth and shifted
        // back by 12.
        double tiltedDepth = cos * depth + -dx * sin;
        double cos1 = Math.cos(rotationAngle);
        double sin1 = Math.sin(rotationAngle);
        double finalDepth = tiltedDepth * cos1 + dy * sin1;
        // Depth maps to a shade of 0 to 1 centred on 0.5. For example, finalDepth 4.5 gives shade
        // 1.0 and perspective 1.054, and finalDepth −4.5 gives shade 0.0. The shade then drives
        // width and alpha through Easing.lerpScaled.
        double shade = UiUtilsKt.coerceIn(finalDepth / 9.0 + 0.5, 0.0, 1.0);
        double perspective = finalDepth * 0.012 + 1.0;
        double width = Easing.lerpScaled(shade, 0.5, 0.7, baseWidth * size * widthScale);
        double shadedAlpha = Easing.lerpScaled(shade, 0.7, 0.3, alpha);
        boolean fill = this.fillEnabled;
        renderer.drawSegment((depth * sin + dx * cos) * perspective + 12.0, 12.0 + (dy * cos1 - tiltedDepth * sin1) * perspective,
                width, shadedAlpha, fill);
    }

    public static void drawArc(StrokeCanvas canvas, double cx, double cy, double r, double startAngle, double sweepAngle, double aspect, int i) {
        double radiusY;
        // Bits of i override arguments: 8 forces start 0, 16 forces sweep 2π, and 32 makes the
        // vertical radius equal r. Without 32, the aspect argument is used as the vertical radius
        // itself.
        if ((i & 8) != 0) {
            startAngle = 0.0;
        }
        if ((i & 0x10) != 0) {
            sweepAngle = 6.283185307179586;
        }
        if ((i & 0x20) != 0) {
            radiusY = r;
        } else {
            radiusY = aspect;
        }
        double sweep = sweepAngle - startAngle;
        // The limit sits just under 2π, so a sweep that should be a full turn but has rounding
        // error still counts. Full circles need at least 6 samples.
        boolean isFullCircle = Math.abs(sweep) >= 6.283184307179586;
        int minimumSamples = isFullCircle ? 6 : 1;
        // Length is estimated from the mean of the two radii. For example, r = 3 at stepSize 0.5
        // gives 18.85 / 0.5 − 0.25 → 38 samples.
        double approximateLength = (r + radiusY) * Math.abs(sweep) / 2.0;
        int sampleCount = Math.max(minimumSamples,
                (int) Math.ceil(approximateLength / canvas.stepSize - 0.25));
        // For a full circle the last sample would repeat the angle-0 dot, so it is skipped. Open
        // arcs plot both ends.
        int iterations = isFullCircle ? sampleCount - 1 : sampleCount;
        for (int i2 = 0; i2 <= iterations; i2++) {
            double angle = startAngle + sweep * i2 / sampleCount;
            double x = WaveMath.cosLinear(angle, r, cx);
            double y = a_2.a(angle, radiusY, cy);
            canvas.plotPoint(x, y, 1.0, 1.0);
        }
    }

    public static void penTo(StrokeCanvas canvas, double x, double y, double radius, int i) {
        double scale = radius;
        // Bit 4 of i forces size 1.0 and ignores radius. Every internal caller passes 12, which
        // has bit 4 set, so their dots are always size 1.
        if ((i & 4) != 0) {
            scale = 1.0;
        }
        canvas.plotPoint(x, y, scale, 1.0);
    }

    // pen feel: fill by oversampled dots along horizontal lines
    public static void fillPattern(StrokeCanvas canvas, double x0, double y0, double x1, double y1, double spacing, Function2 radiusFn, Function2 pattern) {
        double savedOffset = canvas.offset;
        double savedWobble = canvas.wobbleAmplitude;
        int rowIndex = 0;
        // Rows are 0.86·spacing apart and every odd row is shifted by half a spacing, giving a
        // staggered grid. pattern decides, per grid point, whether a dot is drawn.
        for (double y = y0; y <= y1; y += 0.86 * spacing) {
            double xStart = x0 + ((rowIndex % 2 == 0) ? 0.0 : spacing / 2);
            for (double x = xStart; x <= x1; x += spacing) {
                if (((Boolean) pattern.invoke(x, y))) {
                    // When wobble is set, dots are drawn as a single layer at depth offset +
                    // wobble with no echo. The original offset and wobble are restored after the
                    // loop.
                    if (savedWobble > 0.0) {
                        canvas.offset = savedOffset + savedWobble + 0.0;
                        canvas.wobbleAmplitude = 0.0;
                    }
                    // The radiusFn result is passed as plotPoint's alpha argument, with the dot
                    // size fixed at 0.8.
                    double radius = ((Number) radiusFn.invoke(x, y)).doubleValue();
                    canvas.plotPoint(x, y, 0.8, radius);
                }
            }
            rowIndex++;
        }
        canvas.offset = savedOffset;
        canvas.wobbleAmplitude = savedWobble;
    }

}
