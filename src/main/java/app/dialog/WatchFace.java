/*
 * Paints an animated record-player room into a PixelCanvas, one frame per render call. The static
 * helpers draw shapes that can be reused: rotated ellipses, bevelled tiles, potted plants and
 * lines of circles. render paints back to front: plank wall, window, record and progress ring,
 * deck, cables, speakers, props, sound arcs, the creature from drawHand, the central figure,
 * specks, frame, and finally a vignette pass over the whole buffer. The volatile fields carry
 * outside state that render reads each frame. centerX and centerY are recomputed at the start of
 * render, and drawHand positions itself from them, so it is meant to run inside render.
 */
package app.dialog;

import com.google.mediapipe.tasks.components.containers.a_2;
import easing.Easing;
import app.effects.FadeMath;
import app.ui.components3.WaveMath;
import app.anim.Lerp;
import app.text.Oscillator;
import app.scene.DrawOps;
import app.math.UiUtilsKt;
import app.code.ui.PixelCanvas;

public final class WatchFace implements DrawOps {

    public static final WatchFaceCompanion Companion = new WatchFaceCompanion();
    /**
     * Seven colours, always indexed modulo 7, by the sleeve stripes on the deck and by the dashes
     * of the bottom strip; the eighth sleeve stripe wraps back to the first entry.
     */
    public static final int[] segmentColors = {14178890, 4885208, 15255642, 5945482, 11037400, 15261904, 2763316};
    /**
     * Speck colours, chosen by speck index modulo the array length.
     */
    public static final int[] accentColors = {16777215, 16765562, 9101567, 16747208, 11075482};

    /**
     * Gates all motion: when false, pop, e, the platter angle, smile, swing and the other
     * beat-driven values are zero or fixed, and drawHand draws its resting pose instead of the
     * dance.
     */
    public volatile boolean animated;
    /**
     * Fraction of the 56-dot ring to light: 0 lights none, 1 lights all with the last as head, and
     * above 1 every dot is lit but no dot is the head.
     */
    public volatile double progress;
    // Square artwork of artSize x artSize pixels, drawn on the spinning platter
    public volatile int[] artPixels;
    /**
     * Side length of artPixels; the artwork is drawn only when artPixels is non-null and artSize
     * is above zero, and the array then needs at least artSize * artSize entries.
     */
    public volatile int artSize;
    /**
     * Fallback level used by render when panelProgress is null; render clamps it to 0..1 either
     * way.
     */
    public volatile double intensity = 0.5;
    /**
     * Tints the record, rim, progress ring, LEDs, speaker caps, sound arcs, goggles and the
     * closing glow.
     */
    public volatile int accentColor = 8023295;

    /**
     * Replaced at the start of every render, so these starting values are only seen if drawHand
     * runs before any render.
     */
    public double centerX = 108.0, centerY = 170.0;

    /**
     * Scans a square of half-width max(rx, ry) + 1 around the centre and fills each pixel whose
     * centre, rotated by -angle into the ellipse frame, satisfies u²/rx² + v²/ry² ≤ 1; rx lies
     * along the direction angle and ry across it. Example: angle 0, rx 4.59 and ry 2.72 give u =
     * dx and v = dy, so the widest row spans about ±4.6 pixels and the tallest column about ±2.7.
     */
    public static void fillRotatedEllipse(double cx, double cy, double angle, double rx, double ry, int color, PixelCanvas fb) {
        double bound = Math.max(rx, ry) + 1;
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        for (int y = UiUtilsKt.round(cy - bound), y1 = UiUtilsKt.round(cy + bound); y <= y1; y++) {
            for (int x = UiUtilsKt.round(cx - bound), x1 = UiUtilsKt.round(cx + bound); x <= x1; x++) {
                // Pixel centres, not corners, are tested, so a shape centred on a whole coordinate
                // comes out symmetric.
                double dx = x + 0.5 - cx;
                double dy = y + 0.5 - cy;
                double u = dy * sin + dx * cos;
                double v = dy * cos + -dx * sin;
                if (v * v / (ry * ry) + u * u / (rx * rx) <= 1.0) {
                    fb.setPixel(x, y, color);
                }
            }
        }
    }

    /**
     * Draws a 19 by 19 tile with clipped corners twice: first as a flat backing offset by (1, 2),
     * then as a shaded face in the given colour, and finally darkens the centre pixel.
     */
    public static void drawShadow(PixelCanvas fb, double x, double y, int color) {
        for (int dy = -9; dy < 10; dy++) {
            for (int dx = -9; dx < 10; dx++) {
                double far = Math.max(Math.abs(dx), Math.abs(dy));
                // Keeps a pixel when max(|dx|, |dy|) + 0.25 * min(|dx|, |dy|) ≤ 9.5; for example
                // (9, 2) gives 9.5 and stays, (9, 3) gives 9.75 and is cut, which chamfers the
                // corners.
                if (!(Math.min(Math.abs(dx), Math.abs(dy)) * 0.25 + far > 9.5)) {
                    fb.setPixel(UiUtilsKt.round(x) + dx + 1, UiUtilsKt.round(y) + dy + 2, 1708042);
                }
            }
        }
        for (int dy = -9; dy < 10; dy++) {
            for (int dx = -9; dx < 10; dx++) {
                double far = Math.max(Math.abs(dx), Math.abs(dy));
                if (!(Math.min(Math.abs(dx), Math.abs(dy)) * 0.25 + far > 9.5)) {
                    // lit from the top left, darker towards the bottom right
                    double shade = (-dx - dy) / 18.0;
                    int px = UiUtilsKt.round(x) + dx;
                    int py = UiUtilsKt.round(y) + dy;
                    int tint = shade > 0.0 ? 16777215 : 0;
                    fb.setPixel(px, py, UiUtilsKt.blendColor(Math.abs(shade) * 0.3, color, tint));
                }
            }
        }
        fb.setPixel(UiUtilsKt.round(x), UiUtilsKt.round(y), UiUtilsKt.blendColor(0.4, color, 0));
    }

    /**
     * Draws a pot as a shadow circle offset by (2, 3) and two rings, then nine leaves spread
     * evenly around it, each turned by seed and swayed over time by WaveMath.wobble.
     */
    public static void drawOrnament(double x, double y, double time, int seed, PixelCanvas fb) {
        fb.fillCircle(x + 2, y + 3, 11.0, 1708042);
        fb.fillCircle(x, y, 9.0, 11033146);
        fb.fillCircle(x, y, 7.5, 3810324);
        for (int leaf = 0; leaf < 9; leaf++) {
            double leafIndex = leaf;
            double leafAngle = WaveMath.wobble(time * 0.6, leafIndex, 0.05, leafIndex / 9.0 * 2 * Math.PI + seed);
            // Leaf length is 11 plus seven times a noise value fixed by seed and leaf index, so
            // each plant keeps its shape from frame to frame; if the noise were 0.5 the length
            // would be 14.5, with segments 2 to 13 drawn.
            double length = UiUtilsKt.gridNoise(seed, leaf) * 7 + 11;
            int steps = (int) length;
            for (int step = 2; step < steps; step++) {
                double along = step;
                double t = along / length;
                // Half-width comes from Oscillator.wave over t; the colour shifts with t from base
                // to tip, and the w == 0 pixel gets a further blend so a midrib line shows.
                double width = Oscillator.wave(t, Math.PI, 2.6);
                int color = UiUtilsKt.blendColor(t, 3041850, 6989898);
                int half = UiUtilsKt.round(width);
                for (int w = -half; w <= half; w++) {
                    double r = WaveMath.cosLinear(leafAngle, along, x);
                    double sin = Math.sin(leafAngle);
                    double offset = w;
                    fb.plot(Oscillator.project(sin, offset, 0.8, r),
                            WaveMath.cosScaled(leafAngle, offset, 0.8, a_2.a(leafAngle, along, y)),
                            w == 0 ? UiUtilsKt.blendColor(0.3, color, 11065472) : color);
                }
            }
        }
    }

    /**
     * Stamps circles from (x0, y0) to (x1, y1) about every half pixel, giving a solid round-capped
     * line. Example: from (0, 0) to (3, 4) the length is 5, so steps is 10 and 11 circles are
     * drawn at t = 0, 0.1, … 1. A zero-length line still gets steps 1, so two circles land on the
     * start point instead of a division by zero.
     */
    public static void drawDottedLine(double x0, double y0, double x1, double y1, double radius, int color, PixelCanvas fb) {
        double dx = x1 - x0;
        double dy = y1 - y0;
        int steps = Math.max(1, UiUtilsKt.round(Math.hypot(dx, dy) * 2));
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            fb.fillCircle(dx * t + x0, t * dy + y0, radius, color);
        }
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {

    }

    @Override
    public final void moveTo(double x, double y, double radius) {

    }

    @Override
    public final void quadTo(double x, double y, double time) {

    }

    @Override
    public final void render(PixelCanvas fb, double time, double swipeValue, Double panelProgress) {

        // A non-null panelProgress overrides intensity; the result is clamped so the specks,
        // speaker pulse and vignette see a value in 0..1.
        double level = UiUtilsKt.clamp01(panelProgress != null ? panelProgress.doubleValue() : this.intensity);
        // Centre tracks the canvas size each frame; drawHand and every later position depend on
        // these values.
        centerX = (fb.width / 2.0) + 0.0;
        centerY = (fb.height * 0.37) + 0.0;
        // beat phase at 92 per minute
        double s = 92.0 * time / 60.0;
        // pop is 1 at each beat and falls off as the cube of the remaining fraction: at s = 2.5 it
        // is 0.5³ = 0.125.
        double pop = animated ? Math.pow((1.0 - s % 1.0), 3.0) : 0.0;
        // e runs from 0.2 at level 0 to 1.0 at level 1 while animated, and is 0 otherwise, which
        // disables the sound arcs and the speaker pulse.
        double e = animated ? (level * 0.8 + 0.2) : 0.0;
        // Wall of staggered planks, six pixel rows per course
        for (int y = 0; y < fb.height; ++y) {
            // All six rows of one course share shard, so they draw the same noise-derived bands
            // and the planks line up vertically within the course.
            int shard = y / 6;
            // Each course starts its first band up to 70 pixels left of the canvas, which staggers
            // the joints between courses.
            int bandStart = -(int) (UiUtilsKt.gridNoise(shard, 3) * 70);
            for (int x = 0, band = 0; x < fb.width; ++x) {
                int bandWidth = (int) (UiUtilsKt.gridNoise(shard * 31 + band, 4) * 70) + 48;
                // Advances to the next band once x passes the current band's end; band widths are
                // at least 48, so the loop always moves forward.
                while (x >= bandStart + bandWidth) {
                    bandStart += bandWidth;
                    ++band;
                    bandWidth = (int) (UiUtilsKt.gridNoise(shard * 31 + band, 4) * 70) + 48;
                }
                int cloth = shard * 31 + band;
                int color = UiUtilsKt.blendColor((UiUtilsKt.gridNoise(cloth, 1) - 0.5) * 0.3 + 0.5, 4073496, 6176292);
                // Grain streaks appear where the nested sine exceeds 0.82, thinned further by the
                // 0.45 dither.
                if (Math.sin(Math.sin(y * 0.9 + band) * 1.6 + (x - bandStart) * 0.07 + band) > 0.82 && UiUtilsKt.passesDither(0.45, x, y))
                    color = UiUtilsKt.blendColor(0.3, color, 2759184);
                // The first row of each course is darkened as a gap between courses and the second
                // row is lightened as its top edge.
                if (y % 6 == 0) {
                    color = UiUtilsKt.blendColor(0.55, color, 2364942);
                } else if (y % 6 == 1) {
                    color = UiUtilsKt.blendColor(0.14, color, 9068608);
                }
                if (x == bandStart) color = UiUtilsKt.blendColor(0.45, color, 2364942);
                // Writes straight into pixels across the full width and height, so every pixel of
                // the previous frame is replaced before anything else is drawn.
                fb.pixels[fb.width * y + x] = color;
            }
        }
        // Draws a 74-row window starting at 62% of the height; its left edge slides from width -
        // 46 at the top to width - 92 at the bottom, reaching to 6 pixels from the right side.
        for (int y = UiUtilsKt.round(fb.height * 0.62), y1 = UiUtilsKt.round(fb.height * 0.62 + 74); y < y1; ++y) {
            double p = (y - fb.height * 0.62) / 74.0;
            for (int edge = UiUtilsKt.round(fb.width - 46.0 - 46.0 * p), x = edge, x1 = fb.width - 6; x < x1; ++x)
                if ((x - edge) % 16 != 0 && (y - UiUtilsKt.round(fb.height * 0.62)) % 26 != 0)
                    fb.blendPixel(WaveMath.mix(p, 0.6, 1, 0.16), x, y, 10139903);
        }
        {
            // Record with grooves, rim segments and label
            int innerColor = UiUtilsKt.blendColor(0.18, 2760250, accentColor);
            int rimColor = UiUtilsKt.blendColor(0.32, 4860474, accentColor);
            for (int y = UiUtilsKt.round(centerY - 54 - 1), y1 = UiUtilsKt.round(centerY + 54 + 1); y <= y1; y++) {
                for (int x = UiUtilsKt.round(centerX - 54 - 1), x1 = UiUtilsKt.round(centerX + 54 + 1); x <= x1; x++) {
                    double r = Math.hypot((x + 0.5) - centerX, (y + 0.5) - centerY);
                    if (r <= 54) {
                        double theta = Math.atan2((y + 0.5) - centerY, (x + 0.5) - centerX);
                        int color;
                        // Bands from the outside in: a 2-pixel outer edge, a 4-pixel segmented
                        // rim, a 2-pixel ring, the inner disc, and a label ring between radii 22
                        // and 26.
                        if (r > 54 - 2) color = 1971232;
                        else if (r > 54 - 6) {
                            // atan2 gives -π..π, so seg runs from 24 to 72, and its parity
                            // alternates every 1/48 of a turn to give 48 light and dark rim
                            // segments.
                            int seg = (int) ((theta / (2 * Math.PI) * 48) + 48);
                            color = (seg % 2 != 0)
                                    ? UiUtilsKt.blendColor(0.3, rimColor, 15259840)
                                    : rimColor;
                        } else if (r > 54 - 8) color = UiUtilsKt.blendColor(0.15, 15259840, accentColor);
                        else if (r > 22 && r < 26) color = rimColor;
                        else color = innerColor;
                        if (UiUtilsKt.passesDither(0.12, x, y)) color = UiUtilsKt.blendColor(0.18, color, 0);
                        // The inner disc is blended towards the accent by a FadeMath weight of the
                        // radius and pop * 0.1, so the blend changes with each beat.
                        if (r < 54 - 8) {
                            double inner = FadeMath.scaledDifference(r, 54, 1.0, pop * 0.1);
                            color = UiUtilsKt.blendColor(inner, color, accentColor);
                        }
                        fb.setPixel(x, y, color);
                    }
                }
            }
        }
        // Plots 96 points at radius 55.5, just outside the 54-pixel disc, as its outline.
        for (int i = 0; i < 96; i++) {
            double angle = (i / 96.0) * 2 * Math.PI;
            fb.plot(WaveMath.cosLinear(angle, 55.5, centerX), a_2.a(angle, 55.5, centerY), 13154458);
        }
        {
            // Ring of dots marking progress, the last lit dot glows
            double filled = progress * 56;
            for (int i = 0; i < 56; i++) {
                // The angle comes from Lerp.mulAdd of the dot's fraction of the ring, offset by
                // -π/2.
                double angle = Lerp.mulAdd(i / 56.0, 2, Math.PI, -Math.PI / 2.0);
                double x = WaveMath.cosLinear(angle, 61.0, centerX);
                double y = a_2.a(angle, 61.0, centerY);
                boolean isLit = (i < filled), isHead = isLit && (i >= filled - 1);
                int color = isHead ? 16777215 : isLit ? UiUtilsKt.blendColor(0.45, accentColor, 16777215) : 1709088;
                fb.fillRect(UiUtilsKt.round(x) - 1, UiUtilsKt.round(y) - 1, 2, 2, color);
                if (isLit && !isHead) fb.drawSoftCircle(x, y, 3.5, 0.5, accentColor);
                // The head glow grows by up to 3 pixels on each beat.
                if (isHead) fb.drawSoftCircle(x, y, 9.0 + 3 * pop, 1.0, accentColor);
            }
        }
        {
            // Turntable deck above the record
            int x = UiUtilsKt.round(centerX - 46);
            // The deck sits 94 pixels above the record centre, so its bottom edge is 14 pixels
            // above the record's top.
            int y = UiUtilsKt.round(centerY - 54 - 40);
            fb.fillRect(x + 2, y + 3, 92, 26, 1708042); // drop shadow
            fb.fillRect(x, y, 92, 26, 6964264);
            fb.fillRect(x, y, 92, 1, 9068602);
            fb.fillRect(x, y + 25, 92, 1, 3810324);
            fb.fillRect(x + 6, y + 2, 34, 22, 1842210);
            fb.fillRect(x + 6, y + 2, 34, 1, 3816004);
            // The platter centre lies 15 and 11 pixels inside the dark well at x + 6, y + 2.
            double cx = x + 6 + 15.0, cy = y + 2 + 11.0, dialR = 10;
            // platter turns at 33 revolutions per minute
            double ang = animated ? (33.0 * time / 60.0 * 2 * Math.PI) : 0.0;
            // Reads the volatile artwork fields once into locals, so every pixel of this frame
            // samples the same array and size.
            int[] art = artPixels;
            int size = artSize;
            for (int py = UiUtilsKt.round(cy - dialR), py1 = UiUtilsKt.round(cy + dialR); py <= py1; py++)
                for (int px = UiUtilsKt.round(cx - dialR), px1 = UiUtilsKt.round(cx + dialR); px <= px1; px++) {
                    double dx = px + 0.5 - cx;
                    double dy = py + 0.5 - cy;
                    double r = Math.hypot(dx, dy);
                    if (r > 9.6) continue;
                    else if (r < 4.6 && art != null && size > 0) {
                        // artwork rotated with the platter
                        double c = Math.cos(-ang), sn = Math.sin(-ang);
                        int last = size - 1;
                        // Rotates the offset back by the platter angle, scales the 4.6-pixel
                        // radius to 0..1 and picks a texel, clamped to 0..size-1. Example: size 8
                        // at the platter centre gives 0.5 * 8 = 4 for both row and column, so
                        // index 4 * 8 + 4 = 36.
                        int row = Math.min(last, Math.max(0, (int) (((dy * c + dx * sn) / 4.6 * 0.5 + 0.5) * size))) * size;
                        int col = Math.min(last, Math.max(0, (int) (size * ((dx * c - dy * sn) / 4.6 * 0.5 + 0.5))));
                        fb.setPixel(px, py, art[col + row]);
                    } else if (r < 4.6) fb.setPixel(px, py, accentColor);
                    else {
                        double tickAngle = Math.atan2(dy, dx);
                        double rel = tickAngle - ang;
                        int tick = UiUtilsKt.round(r) % 2;
                        // Groove pixels alternate two dark tones by rounded radius; the cos(2 *
                        // rel) term adds two opposite sheen lobes that turn with the platter.
                        fb.setPixel(px, py, UiUtilsKt.blendColor(Math.max(0.0, Math.cos(rel * 2)) * 0.22, tick == 0 ? 789520 : 1447452, 11579584));
                    }
                }
            fb.fillCircle(cx, cy, 0.8, 13684952);
            // The tone arm sits at a different angle when playing than at rest; its 12 points step
            // out from a pivot 36 pixels into the deck.
            double needleAngle = animated ? 2.35 : 1.85;
            for (int i = 0; i < 12; i++) {
                fb.plot((x + 6) + 30.0 - Math.cos(needleAngle) * i, WaveMath.sinScaled(needleAngle, i, 0.9, (y + 2) + 3.0), 12105924);
            }
            int by = y + 4;
            fb.fillRect(x + 34, by, 4, 3, 6974072);
            fb.fillRect(x + 44, by, 20, 18, 2236970);
            fb.fillRect(x + 44, by, 20, 1, 4210764);
            for (int i = 0; i < 3; i++) {
                fb.fillRect(x + 47 + i * 6, y + 8, 1, 10, 789520);
                // Each knob's height is (round(time) + 3i) mod 5, so it jumps to a new slot about
                // once a second.
                fb.fillRect(x + 46 + i * 6, y + 10 + (UiUtilsKt.round(time) + i * 3) % 5, 3, 2, 13684952);
            }
            for (int i = 0; i < 4; i++) {
                // round(2s) grows by one every half beat, so for non-negative time exactly one of
                // the four LEDs is on, and the lit one moves each half beat.
                boolean on = animated && ((UiUtilsKt.round(2 * s) + i) % 4 == 0);
                fb.fillRect(x + 46 + i * 4, y + 19, 3, 2, on ? UiUtilsKt.blendColor(0.4, accentColor, 16777215) : 3421246);
            }
            fb.fillRect(x + 68, y + 3, 20, 20, 9071170);
            fb.fillRect(x + 69, by, 18, 18, 4863008);
            for (int i = 0; i < 8; i++) fb.fillRect(x + 70, by + 1 + i * 2, 16, 1, segmentColors[i % 7]);
            // A faint accent glow around the platter that brightens on each beat.
            fb.drawSoftCircle(cx, cy, 22, (pop * 0.12 + 0.1), accentColor);
        }
        {
            // Cables from the deck down to both sides
            double radius = 54.0;
            for (int side : new int[]{
                    -1, 1
            }) {
                // Each cable runs from 30 pixels beside the centre at deck height to 80 pixels
                // out, 14 pixels above the record centre.
                double startX = side * 30 + centerX, endX = centerX + side * 80;
                double startY = centerY - radius - 14, endY = centerY - 14;
                for (int i = 0; i < 61; i++) {
                    double t = i / 60.0;
                    double x = a_2.z(endX, startX, t, startX);
                    double bow = Math.sin(t * Math.PI);
                    double y = Math.sin(t * 3 * Math.PI) * 2 + a_2.z(endY, startY, t, startY);
                    // sin(tπ) * 6 bows the middle of each cable outward on its own side, and
                    // sin(3πt) * 2 adds a small wave to its height.
                    fb.setPixel(UiUtilsKt.round(bow * side * 6 + x), UiUtilsKt.round(y), 1314836);
                }
            }
        }
        // Speakers are 26 wide, so x = 10 and width - 36 leave equal 10-pixel margins.
        drawSpeaker(pop, e, 10, UiUtilsKt.round(centerY - 34), fb);
        drawSpeaker(pop, e, fb.width - 36, UiUtilsKt.round(centerY - 34), fb);
        drawShadow(fb, centerX - 74, centerY + 62, 9063002);
        drawShadow(fb, centerX + 72, centerY + 70, 4876938);
        drawOrnament(26.0, fb.height * 0.78, time, 1, fb);
        drawOrnament(fb.width - 24.0, 0.93 * fb.height, time, 2, fb);
        // The rug centre (28, 0.9 * height) matches the focus of the warm glow in the final pass.
        double rugY = fb.height * 0.9;
        fb.fillCircle(30.0, rugY + 2, 11.0, 1708042);
        fb.fillCircle(28.0, rugY, 10.0, 15257760);
        fb.fillCircle(28.0, rugY, 6.0, 16773320);
        fb.fillCircle(28.0, rugY, 2.0, 6969920);
        fb.fillRect(UiUtilsKt.round(centerX + 46), UiUtilsKt.round(centerY + 96), 18, 18, 1709080);
        fb.fillRect(UiUtilsKt.round(centerX + 46), UiUtilsKt.round(centerY + 96), 18, 16, 14207144);
        fb.fillRect(UiUtilsKt.round(centerX + 48), UiUtilsKt.round(centerY + 98), 14, 12, 9058890);
        fb.fillCircle(centerX + 55, centerY + 104, 3.0, 15259840);
        fb.fillCircle(centerX + 74, centerY + 104, 3.4, 15263980);
        fb.fillCircle(centerX + 74, centerY + 104, 2.2, 4860440);
        {
            int courseY = fb.height - 16, travel = fb.width - 90;
            fb.fillRect(40, courseY, travel, 10, 4861976);
            fb.fillRect(40, courseY, travel, 1, 6965288);
            // Dashes are 3 pixels plus three times a noise value of the dash index, with one-pixel
            // gaps, until x reaches width - 54.
            for (int x = 42, s1 = 0; x < fb.width - 54; s1++) {
                int dash = (int) (UiUtilsKt.gridNoise(s1, 7) * 3) + 3;
                fb.fillRect(x, fb.height - 14, dash, 7, segmentColors[s1 % 7]);
                x += dash + 1;
            }
        }
        if (!(e <= 0.0)) {
            // Sound waves spreading out from both speakers
            for (int side : new int[]{
                    -1, 1
            }) {
                // Origins sit near the inner edges of the two speakers; the left arcs cover angles
                // -0.8..0.8 and the right ones the same range turned by π, so both fan inward
                // towards the record.
                double wickX = side < 0 ? 33.0 : fb.width - 23.0 - 10;
                double wickY = centerY - 4;
                for (int arc = 0; arc < 2; arc++) {
                    // The two arcs are half a cycle apart in phase; radius grows from 8 to 58 as
                    // phase goes from 0 to 1 while alpha fades to zero.
                    double phase = WaveMath.wrapModulo(arc, 0.5, s, 1.0);
                    double r = 50 * phase + 8;
                    double alpha = (1 - phase) * 0.35 * e;
                    for (int i = 0; i < 60; i++) {
                        double a = (i / 60.0 - 0.5) * 1.6 + (side < 0 ? 0.0 : Math.PI);
                        fb.plotBlend(WaveMath.cosLinear(a, r, wickX), a_2.a(a, r, wickY), alpha, UiUtilsKt.blendColor(0.5, accentColor, 16777215));
                    }
                }
            }
        }
        // Draws the creature after the sound arcs and before the central figure, which is painted
        // over it where they meet.
        drawHand(fb, time, s, level);
        double smile = animated ? Math.sin(s * Math.PI) : 0.0;
        double swing = animated ? a_2.b(time, 0.25, 0.4, Math.sin(s * Math.PI / 2) * 0.7 + -Math.PI / 2) : -Math.PI / 2;
        double cast = animated ? pop * 0.8 : 0.0;
        double dropBob = animated ? Math.sin(s * Math.PI / 4) * 4 : 0.0, px = centerX + dropBob, py = centerY;
        double renderMid = swing + Math.PI / 2.0;
        // Two axes for the figure: (ax, ay) along swing and (fx, fy) a quarter turn from it. At
        // rest swing is -π/2, so a points straight up (0, -1) and f points right (1, 0).
        double fx = Math.cos(renderMid), fy = Math.sin(renderMid), ax = Math.cos(swing), ay = Math.sin(swing);
        fb.drawSoftCircle(px, py, 30.0, 0.35, 16773336);
        // Blends a 36 by 30 elliptical shadow at 30% into the pixels offset (4, 6) from the
        // figure.
        for (int y = -15; y < 15 + 1; y++)
            for (int x = -18; x < 18 + 1; x++) {
                double d = (y * y) / 225.0 + (x * x) / 324.0;
                if (d > 1.0) continue;
                fb.plotBlend(4 + (px + x), 6 + (y + py), 0.3, 0);
            }
        double legSway = animated ? Math.sin(s * Math.PI) * 2.4 * 1.7 : 0.0;
        for (int side : new int[]{
                -1, 1
        }) {
            // 7.82 is 4.6 * 1.7; legs sit ±5.78 along f and move in opposite directions along a by
            // up to ±4.08 as legSway follows the beat.
            double reach = side * legSway + 7.819999999999999;
            double hx = fx * side * 3.4 * 1.7 + px + ax * reach;
            double hy = reach * ay + (side * fy * 3.4 * 1.7 + py);
            fillRotatedEllipse(hx, hy, swing, 4.59, 2.72, 15790324, fb);
            fillRotatedEllipse(hx - ax * 1.4, hy - 1.4 * ay, swing, 2.04, 2.04, 2763316, fb);
        }
        // At rest the arm length is 6 * 1.7 = 10.2; while animated it is 8 to 10 times 1.7, i.e.
        // 13.6 to 17, growing with |smile|.
        double armTravel = ((animated ? (Math.abs(smile) * 0.5 + 0.5) * 4 : 0.0) + 6.0) * 1.7;
        for (int side : new int[]{
                -1, 1
        }) {
            // Shoulders sit ±11.22 along f; each arm is two dotted segments, shoulder to elbow at
            // 0.55 of armTravel and elbow to hand at 0.50.
            double pegX = fx * side * 6.6 * 1.7 + px, pegY = fy * side * 6.6 * 1.7 + py;
            double armAngle = a_2.z(Math.PI / 2, (animated ? Math.max(side * smile, 0.0) * 0.7 + 0.4 : 0.2), side, swing);
            double elbowX = WaveMath.cosScaled(armAngle, armTravel, 0.55, pegX);
            double elbowY = WaveMath.sinScaled(armAngle, armTravel, 0.55, pegY);
            double handAngle = armAngle - side * (animated ? Math.abs(smile) * 0.5 : 0.0);
            double handX = WaveMath.cosScaled(handAngle, armTravel, 0.50, elbowX);
            double handY = WaveMath.sinScaled(handAngle, armTravel, 0.50, elbowY);
            drawDottedLine(pegX, pegY, elbowX, elbowY, 2.55, 12104876, fb);
            drawDottedLine(elbowX, elbowY, handX, handY, 2.04, 8014382, fb);
            fb.fillCircle(handX, handY, 2.38, 8014382);
        }
        // The body ellipse's long axis lies along f and widens by cast, up to 0.8 pixels at each
        // beat.
        fillRotatedEllipse(px, py, renderMid, 13.6 + cast, 7.14, 12104876, fb);
        fillRotatedEllipse(ax * 0.6 + px, 0.6 * ay + py, renderMid, 11.9, 5.44, 15262940, fb);
        double hx = ax * 1.2 + px, hy = 1.2 * ay + py;
        fb.fillCircle(Lerp.mulAdd(ax, 1.4, 1.7, hx), Lerp.mulAdd(ay, 1.4, 1.7, hy), 5.779999999999999, 8014382);
        fb.fillCircle(Oscillator.project(ax, 0.4, 1.7, hx), Oscillator.project(ay, 0.4, 1.7, hy), 6.29, 1446158);
        // i % 3 and i / 3 place five highlight pixels in a row of three over a row of two.
        for (int i = 0; i < 5; i++)
            fb.plot(hx - 2.0 + i % 3, hy - 3.0 + i / 3, UiUtilsKt.blendColor(0.22, 1446158, 16777215));
        // Thirteen points across the head along f, 1.275 pixels apart.
        for (int i = -6; i < 7; i++) {
            double offset = i;
            fb.plot(fx * offset * 1.7 * 0.75 + hx, offset * fy * 1.7 * 0.75 + hy, 2763312);
        }
        for (int side : new int[]{
                -1, 1
        }) {
            // Two goggles sit ±6.97 along f from the head centre, each a dark ring around an
            // accent-tinted lens.
            double gx = fx * side * 4.1 * 1.7 + hx, gy = side * fy * 4.1 * 1.7 + hy;
            fb.fillCircle(gx, gy, 2.8899999999999997, 2763312);
            fb.fillCircle(gx, gy, 1.7, UiUtilsKt.blendColor(0.8, 2763312, accentColor));
        }
        // Floating specks, more of them at a higher level
        if (animated && level > 0.3) {
            // Speck count runs from 8 just above level 0.3 to 42 at level 1; at level 0.65 it is
            // 25.
            int count = (int) ((level - 0.3) / 0.7 * 34 + 8);
            for (int i = 0; i < count; i++) {
                // Noise by speck index fixes each speck's orbit radius and starting angle; all
                // specks circle the centre together at 0.35 radians per second.
                double g = UiUtilsKt.gridNoise(i, 1);
                double r = Lerp.mulAdd(fb.height, 0.55, g, 30);
                double theta = time * 0.35 + UiUtilsKt.gridNoise(i, 2) * 2 * Math.PI;
                double gx = WaveMath.cosLinear(theta, r, centerX);
                double gy = WaveMath.sinScaled(theta, r, 0.95, centerY);
                int color = accentColors[i % accentColors.length];
                // Each speck is a 2 by 2 block, its last pixel at 0.8 of the alpha, brighter by up
                // to 0.25 at each beat.
                double alpha = 0.25 * pop + 0.35;
                fb.plotBlend(gx, gy, alpha, color);
                fb.plotBlend(gx + 1, gy, alpha, color);
                fb.plotBlend(gx, gy + 1, alpha, color);
                fb.plotBlend(gx + 1, gy + 1, alpha * 0.8, color);
            }
        }
        for (int y = 0; y < fb.height; y++) {
            for (int x = 0; x < fb.width; x++) {
                // edge is the distance to the nearest canvas side; the outer four rings take one
                // colour and the fifth another, covering anything drawn there.
                int edge = Math.min(Math.min(x, fb.width - 1 - x), Math.min(y, fb.height - 1 - y));
                if (edge < 5) {
                    int color = edge == 4 ? 3023924 : 1709088;
                    fb.pixels[y * fb.width + x] = color;
                }
            }
        }
        {
            // Drawn after the frame so this 5 by 40 bar at the right edge stays visible.
            int x = fb.width - 5, y = UiUtilsKt.round(fb.height * 0.62), h = 40;
            fb.fillRect(x, y, 5, h, 6978216);
            fb.fillRect(x + 1, y + 1, 2, h - 2, 12110064);
        }
        // Runs after all drawing except the final glow, reading and rewriting each pixel, so it
        // darkens and warms everything below it.
        for (int y = 0; y < fb.height; ++y) {
            double dy = y - centerY;
            for (int x = 0; x < fb.width; ++x) {
                double dx = x - centerX;
                // Vertical distance is scaled by 0.9 and normalised by 0.62 of the height, so the
                // darkening grows towards the edges and corners.
                double dist = Math.hypot(dx, dy * 0.9);
                double radial = dist / (fb.height * 0.62);
                double focus = 28.0;
                double anchorDist = Math.hypot(x - focus, y - fb.height * 0.9);
                // side is a warm falloff around the rug centre within 90 pixels; it lowers the
                // vignette and tints towards a warm colour when above 0.05.
                double side = Math.pow(UiUtilsKt.clamp01(1.0 - anchorDist / 90.0), 1.6);
                double vignette = UiUtilsKt.clamp01(radial * 0.75 - side * 0.6 - 0.12);
                vignette = WaveMath.mix(e, 0.12, 0.62, vignette);
                int color = fb.pixels[fb.width * y + x];
                if (vignette > 0) {
                    // Quantises the vignette into quarter steps and dithers the fraction. Example:
                    // 0.6 gives 2.4, so band 2 and step 0.4, and strength is 0.5 * 0.85 = 0.425
                    // or, where the dither passes, 0.75 * 0.85 = 0.6375.
                    int bandIndex = (int) (vignette * 4);
                    double step = vignette * 4 % 1.0;
                    double strength = (bandIndex / 4.0 + (UiUtilsKt.passesDither(step, x, y) ? 0.25 : 0.0)) * 0.85;
                    color = UiUtilsKt.blendColor(strength, color, 460300);
                }
                if (side > 0.05) {
                    color = UiUtilsKt.blendColor(side * 0.22, color, 16763000);
                }
                fb.pixels[fb.width * y + x] = color;
            }
        }
        // The last glow is drawn after the vignette, so its brightness is not darkened.
        fb.drawSoftCircle(centerX, centerY, 70.0, Lerp.mulAdd(pop, 0.14, e, 0.06), accentColor);
    }

    @Override
    public final void setAlpha(double alpha) {

    }

    @Override
    public final void addCurve(double x, double y, double time) {

    }

    @Override
    public final void addArc(double x, double y, double time) {

    }

    @Override
    public final void setWidth(double width) {

    }

    /**
     * Draws a small spotted creature: at rest, a still pose beside the record; while animated, a
     * dance around the record that follows the beat. It needs render's centre and the beat phase
     * s.
     */
    public final void drawHand(PixelCanvas fb, double time, double s, double level) {
        if (!animated) {
            // Resting pose
            double cx = centerX + 30.0, cy = centerY + 24.0;
            // shakePx from a_2.b with time scales the body's radii.
            double shakePx = a_2.b(time, 1.6, 0.05, 1);
            fillRotatedEllipse(cx + 3.0, cy + 4.0, 0.40, 11.399999999999999, 9.3, 656904, fb);
            fillRotatedEllipse(cx, cy, 0.40, 9.600000000000001 * shakePx, 7.800000000000001 * shakePx, 15242826, fb);
            for (int i = 0; i < 6; i++) {
                double na = i * 0.55 + 0.6;
                drawDottedLine(WaveMath.cosScaled(na, 3.4, 1.5, cx), WaveMath.sinScaled(na, 2.8, 1.5, cy), WaveMath.cosScaled(na, 5.2, 1.5, cx), WaveMath.sinScaled(na, 4.2, 1.5, cy), 0.6, 11558954, fb);
            }
            double snoutX = cx - 5.699999999999999, snoutY = cy + 3.5999999999999996;
            fb.fillCircle(snoutX, snoutY, 4.5, 15242826);
            for (int side : new int[]{
                    -1, 1
            })
                fb.fillCircle(side * 0.4 + (snoutX - 2.4000000000000004), side * 1.8 + (snoutY - 2.4000000000000004), 1.5, 11558954);
            for (int i = 0; i < 14; i++) {
                double p = i * 0.20 + 1.0;
                // Fourteen circles follow an arc from 1.0 to 3.6 radians around the body; the last
                // three (i > 10) use the lighter colour.
                fb.fillCircle(WaveMath.cosScaled(p, 6.6, 1.5, cx), WaveMath.sinScaled(p, 5.6, 1.5, cy), 1.6500000000000001, i > 10 ? 15786184 : 11558954);
            }
            // The resting pose ends here; nothing of the dance is drawn.
            return;
        }
        // Dancing on an orbit around the record, squashed on each beat
        double pathA = time * 0.55;
        // The orbit is a 34 by 32 ellipse around the record centre, taking 2π / 0.55, about 11.4
        // seconds, per lap.
        double px = Math.cos(pathA) * 34 + centerX, py = Math.sin(pathA) * 32 + centerY;
        // land is 1 at each beat and falls as the square of the remaining fraction; compress then
        // reaches 2.4 * (level + 0.4), at most 3.36 at level 1.
        double land = Math.pow(1.0 - s % 1.0, 2.0);
        double compress = land * 2.4 * (level + 0.4);
        double scale = Easing.pulse(compress, 0.06, 1, 1.5);
        double bodyY = py - 0.4 * compress;
        // drx is the orbit angle plus a quarter turn, which points the body along its path.
        double drx = pathA + Math.PI / 2.0;
        fillRotatedEllipse(px + 2 + compress, py + 3 + compress, drx, 9.600000000000001, 6.300000000000001, 656904, fb);
        // Above level 0.75 the body also turns a full circle every two beats.
        double spin = level > 0.75 ? (s % 2.0) * Math.PI : 0.0, wind = drx + spin;
        double wx = Math.cos(wind), wy = Math.sin(wind);
        // (nx, wx) is the sideways direction, a quarter turn from the heading (wx, wy).
        double nx = -wy;
        for (int i = 0; i < 12; i++) {
            double t = i / 11.0;
            // Twelve tail circles trail behind the heading; the sine bends them more towards the
            // tip, and the last two are lighter.
            double a = Math.sin(t * 2 + 5 * time) * 0.7 * t + (wind + Math.PI);
            double bx = Oscillator.project(wx, 4.6, scale, px);
            double fx = Math.cos(a) * i * 0.85 * 1.5 + bx;
            double by = Oscillator.project(wy, 4.6, scale, bodyY);
            fb.fillCircle(fx, Math.sin(a) * i * 0.85 * 1.5 + by, 1.35, i > 9 ? 15786184 : 11558954);
        }
        // Feet appear only in roughly the first 41% of each beat, while land is above 0.35; four
        // circles sit ±3.9 along and ±5.7 across the body.
        if (land > 0.35) {
            for (int side : new int[]{
                    -1, 1
            })
                for (double along : new double[]{
                        2.6, -2.6
                }) {
                    double ax = Lerp.mulAdd(wx, along, 1.5, px);
                    fb.fillCircle(nx * side * 3.8 * 1.5 + ax, side * wx * 3.8 * 1.5 + Lerp.mulAdd(wy, along, 1.5, bodyY), 1.5, 15786184);
                }
        }
        fillRotatedEllipse(px, bodyY, wind, scale * 5.4, scale * 3.3, 15242826, fb);
        for (int row = -2; row < 3; row++)
            for (int col = -3; col < 3 + 1; col++) {
                // Skips only col 0, so the grid is 5 rows by 6 columns, 30 spots; columns ±3 use
                // the body colour and blend into the outline.
                if (Math.abs(col) < 1) continue;
                double spotX = nx * col * 0.8 * 1.5 + (wx * row * 1.9 * 1.5 + px);
                double spotY = col * wx * 0.8 * 1.5 + (row * wy * 1.9 * 1.5 + bodyY);
                fb.plot(spotX, spotY, (Math.abs(col) == 3) ? 15242826 : 11558954);
            }
        // Head centre from Lerp.mulAdd of the heading, 5.6 and scale, starting at the body centre.
        double sx = Lerp.mulAdd(wx, 5.6, scale, px), sy = Lerp.mulAdd(wy, 5.6, scale, bodyY);
        fb.fillCircle(sx, sy, scale * 2.9, 15242826);
        fb.fillCircle(Lerp.mulAdd(wx, 2.2, 1.5, sx), Lerp.mulAdd(wy, 2.2, 1.5, sy), 1.6500000000000001, 15786184);
        for (int side : new int[]{
                -1, 1
        }) {
            double ex = nx * side * 2.4 * 1.5 + Oscillator.project(wx, 0.6, 1.5, sx);
            double ey = side * wx * 2.4 * 1.5 + Oscillator.project(wy, 0.6, 1.5, sy);
            fb.fillCircle(ex, ey, 1.7999999999999998, 11558954);
            fb.fillCircle(wx * 0.3 + ex, 0.3 * wy + ey, 0.75, 15243930);
        }
        double tx = sx - wx, ty = sy - wy;
        double ox = nx * 1.0 * 1.5, oy = wx * 1.0 * 1.5;
        fb.plot(tx + ox, ty + oy, 11558954);
        fb.plot(tx - ox, ty - oy, 11558954);
        // land > 0.85 holds only for about the first 8% of each beat, giving a short flash at the
        // head.
        if (land > 0.85) {
            fb.drawSoftCircle(sx, sy, 8.0, 0.22, 16777215);
        }
    }

    /**
     * Draws a 26 by 46 speaker cabinet at (x, y): a shadow offset by (3, 4), a 10-pixel top cap, a
     * 36-pixel grille body, and two cones whose size follows pop * energy.
     */
    public final void drawSpeaker(double pop, double energy, int x, int y, PixelCanvas fb) {
        fb.fillRect(x + 3, y + 4, 26, 46, 1445386);
        fb.fillRect(x, y, 26, 10, 3421246);
        fb.fillRect(x, y, 26, 1, 5263452);
        fb.fillRect(x + 1, y + 9, 24, 1, 2500142);
        int top = y + 10;
        fb.fillRect(x, top, 26, 36, 1842210);
        // speaker grille
        for (int row = 0; row < 36; row++) {
            // Every third row of the grille body gets dithered darker pixels.
            if (row % 3 == 0) {
                for (int col = 1; col < 25; col++) {
                    int gx = x + col;
                    int gy = top + row;
                    if (UiUtilsKt.passesDither(0.3, gx, gy)) {
                        fb.setPixel(gx, gy, 2236970);
                    }
                }
            }
        }
        // pulse is zero when not animated, because pop and energy are both zero then.
        double pulse = pop * energy;
        // cones as {offset from the top, radius}
        for (double[] cone : new double[][]{
                {17.0, 6.5}, {34.0, 8.5}
        }) {
            double offset = cone[0];
            double radius = cone[1];
            double cx = x + 26 / 2.0;
            double cy = y + offset;
            fb.fillCircle(cx, cy, radius + 1, 657934);
            // Each cone has four rings: a dark rim one pixel past the radius, a surround and a
            // cone that grow with pulse, and a centre cap tinted towards the accent by 0.4 *
            // pulse.
            fb.fillCircle(cx, cy, 0.9 * pulse + (radius - 0.2), 3026488);
            fb.fillCircle(cx, cy, 0.8 * pulse + 0.55 * radius, 3947592);
            fb.fillCircle(cx, cy, radius * 0.25, UiUtilsKt.blendColor(0.4 * pulse, 5263452, accentColor));
        }
        int right = x + 26;
        // The status pixel and its glow at x + 22.5 change colour and light up only while
        // animated.
        fb.setPixel(x + 22, y + 4, animated ? 7012250 : 3816004);
        if (animated) {
            fb.drawSoftCircle(right - 3.5, y + 4.5, 3.0, 0.5, 7012250);
        }
    }
}
