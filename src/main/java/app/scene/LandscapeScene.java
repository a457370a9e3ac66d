/*
 * Renders an animated top-down pond scene into a PixelCanvas and simulates up to nine swimming
 * strands that chase food drops. Pointer input arrives through the DrawOps callbacks moveTo and
 * quadTo, which add drops and ripple trails and can scare nearby strands. render then advances
 * each strand's SmoothedState by the elapsed time, turns its point chain into twelve posed
 * Segments, and draws everything back to front. The shared mutable state is the strand states, the
 * drop list and the trail list; the static draw helpers depend only on their arguments and the Sky
 * passed in. The wave-path functions are deterministic in time, so render can rebuild a strand's
 * history after a reset.
 */
package app.scene;

import app.mast.ActionRunner;
import app.anim.Lerp;
import app.code.ui.PixelCanvas;
import com.google.mediapipe.tasks.components.containers.a_2;
import easing.Easing;
import app.ui.screens3.GaugeFunction;
import geometry.Geometry;
import helpers.Helpers;
import ops.MathOps;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Keeps simulation state from frame to frame. If the canvas changes size, or time jumps backwards
 * or by a large amount, render rebuilds the strands from scratch.
 */
public final class LandscapeScene implements DrawOps {

    private static final Reserved Companion = new Reserved();
    /**
     * Requested number of strands. render clamps it to 1..9, and a value of zero or below puts the
     * wave paths into the slow idle speed.
     */
    public final int strandCount;
    /**
     * Per-strand weight, raised by 0.05 for each drop eaten and capped at 1.0. A higher weight
     * widens the middle of the body, slows chasing and turning, and enlarges the spacing kept from
     * neighbours.
     */
    public final double[] strandWeights;
    /**
     * Food drops, capped at 48 by spawnDrop. A strand removes a drop when it reaches it.
     */
    public final ArrayList<Drop> drops;
    /**
     * Ripple sources stored as {x, y, birth time, strength}. Strength scales how fast the three
     * rings grow: 1.0 for a touch, 0.6 for every fourth dragged drop, 0.5 where a drop was eaten.
     */
    public final ArrayList<double[]> trails;
    /**
     * Simulation state for each of the nine possible strands. levels and trail hold the x and y
     * coordinates of the body points, head first.
     */
    public final SmoothedState[] strands;
    /**
     * Optional hook run each time a strand eats a drop; while it is null nothing is notified.
     */
    public ActionRunner callback;

    /**
     * Base radius of each of the twelve body segments from head to tail, before scaling by size
     * factor and bulge. Entry 0 also sets how far ahead a strand looks for food.
     */
    public static final double[] amplitudes = {
            1.5, 2.3, 2.9, 3.2, 3.2, 3.0,
            2.6, 2.2, 1.7, 1.3, 1.0, 0.7,
    };

    /**
     * Three-colour body palettes in the order main, accent, spot. Each strand gets one, picked
     * from a hash of its index.
     */
    public static final int[][] palettes = {
            new int[]{16183782, 15290410, 15290410},
            new int[]{15770924, 16238688, 14715420},
            new int[]{16183782, 14238507, 1842210},
            new int[]{15657696, 16183782, 15768138},
            new int[]{1842210, 15290410, 16183782},
    };

    /**
     * Eleven pixel offsets that make up the small leaf shape drawn by drawLeaf, rotated about its
     * centre.
     */
    public static final int[][] offsets = {
            new int[]{0, 0},
            new int[]{1, 0},
            new int[]{-1, 0},
            new int[]{0, 1},
            new int[]{0, -1},
            new int[]{2, 1},
            new int[]{-2, 1},
            new int[]{2, -1},
            new int[]{-2, -1},
            new int[]{0, -2},
            new int[]{0, 2},
    };

    /**
     * Time of the previous render call. It is NaN until the first frame, so the first call always
     * resets.
     */
    public double lastTime;
    /**
     * cellX and cellY hold the previous frame's canvas width and height. A mismatch forces a
     * reset, because the wave paths scale with the canvas.
     */
    public int cellX;
    public int cellY;
    /**
     * Time of the last drop accepted from quadTo. The constructor's -99 start lets the first drag
     * event pass the 0.22 second throttle.
     */
    public double lastDropTime;
    /**
     * Counts every drop spawned. It seeds the drop jitter hash and decides which dragged drops
     * also leave a trail.
     */
    public int dropCount;

    /**
     * Arrays are always sized for nine strands whatever strandCount is, so render can clamp the
     * active count without reallocating.
     */
    public LandscapeScene(int strandCount) {
        this.strandCount = strandCount;
        this.strandWeights = new double[9];
        this.drops = new ArrayList<>();
        this.trails = new ArrayList<>();
        SmoothedState[] states = new SmoothedState[9];
        for (int i = 0; i < 9; i++) states[i] = new SmoothedState();
        this.strands = states;
        this.lastTime = Double.NaN;
        this.lastDropTime = -99.0;
    }

    public static final Reserved getCompanion() {
        return Companion;
    }

    /**
     * Draws a plank building in the bottom-left corner, 30% of the width and 26% of the height. It
     * has a shadowed right and top edge, a window with rising steam, a pair of doors and a block
     * near the floor. All colours derive from shades of one wall colour adjusted by sky.night. For
     * a height of 200 the room is about 52 rows tall and starts near row 148.
     */
    public static void drawHouse(double time, int width, int height, PixelCanvas canvas, Sky sky) {
        double night = sky.night;
        int shade = sky.shadeColor;
        int[] wall = shades(1.0, SceneMath.mixColor(night * 0.5 + 0.14, 10121800, shade), sky);
        int dark = wall[0];
        int base = wall[1];
        int light = wall[2];
        int right = SceneMath.toInt(width * 0.3);
        int roomHeight = SceneMath.toInt(height * 0.26);
        int top = height - roomHeight;
        int knot = SceneMath.mixColor(0.35, base, dark);
        // Plank wall
        for (int y = top; y < height; y++) {
            for (int x = 0; x < right; x++) {
                int row = y - top;
                // Each plank is six rows. Row 0 is a dark seam, row 1 a light edge, and the rest
                // is base colour, with knots wherever the hash over groups of four columns exceeds
                // 0.8.
                int plank = row / 6;
                int line = row % 6;
                boolean seam = line == 0;
                // Vertical joints fall wherever Geometry.gridMod returns zero for this plank and
                // column. They reuse the dark seam colour.
                boolean joint = Geometry.gridMod(plank, 11, x, 34) == 0;
                canvas.setPixel(x, y, !seam && !joint
                        ? line == 1 ? light : SceneMath.hashNoise(x >> 2, plank) > 0.8 ? knot : base
                        : dark);
            }
        }
        // A dark right edge followed by two blended columns of decreasing alpha gives the building
        // a shadow on its right. The next loop does the same along the top edge.
        for (int y = top; y < height; y++) {
            canvas.setPixel(right, y, dark);
            canvas.blendPixel(0.5, right + 1, y, 264206);
            canvas.blendPixel(0.3, right + 2, y, 264206);
        }
        for (int x = 0; x <= right; x++) {
            canvas.setPixel(x, top - 1, light);
            canvas.blendPixel(0.25, x, top - 2, 264206);
        }
        double rightD = right;
        int windowX = SceneMath.toInt(0.62 * rightD);
        double roomD = roomHeight;
        int windowY = Helpers.offsetRound(roomD, 0.36, top);
        canvas.fillRect(windowX - 5, windowY - 4, 11, 9, SceneMath.mixColor(0.3, 2761760, shade));
        canvas.fillRect(windowX - 4, windowY - 3, 9, 7, SceneMath.mixColor(0.3, 3813418, shade));
        double windowXD = windowX;
        double centerX = windowXD + 0.5;
        double centerY = windowY + 0.5;
        double dim = night * 0.4;
        canvas.fillCircle(centerX, centerY, 3.2, SceneMath.mixColor(dim, 15921126, shade));
        canvas.fillCircle(centerX, centerY, 2.2, SceneMath.mixColor(0.35 * night, 8367706, shade));
        // Rising steam
        for (int p = 0; p < 5; p++) {
            double pd = p;
            // Five steam puffs each rise 3 units per second, offset by 2.6 per puff, and wrap
            // every 13 units. Alpha falls with height from 0.34 to about 0.03 just before
            // wrapping. For p = 2 at time 1, rise = (5.2 + 3) % 13 = 8.2.
            double rise = (2.6 * pd + 3 * time) % 13;
            canvas.plotBlend(Helpers.sinOffset(rise * 0.6, pd, 1.6, windowXD), windowY - 2 - rise,
                    0.34 - rise * 0.024, 16777215);
        }
        int doorX = SceneMath.toInt(0.2 * rightD);
        int doorY = Helpers.offsetRound(roomD, 0.55, top);
        int[] doorOffsets = {0, 7};
        int doorLeft;
        int latchY;
        // Two doors, seven pixels apart. The update expression draws with doorLeft and latchY from
        // the body and its result becomes the next k, so the body must assign both variables on
        // every pass.
        for (int k = 0; k < 2; k = Helpers.plotAndAdvance(doorLeft, 4, canvas, latchY, 9055023, k, 1)) {
            doorLeft = doorX + doorOffsets[k];
            canvas.fillRect(doorLeft, doorY, 5, 11, SceneMath.mixColor(0.45 * night + 0.1, 13214824, shade));
            canvas.fillRect(doorLeft, doorY, 5, 1, SceneMath.mixColor(dim, 14729352, shade));
            int frameX = Helpers.plotAndShift(doorY, 2, canvas, doorLeft + 2, 9055023, doorLeft, 1);
            int midY = doorY + 3;
            canvas.setPixel(frameX, midY, 9055023);
            latchY = Helpers.plotAndAdvance(doorLeft, 3, canvas, midY, 9055023, doorY, 5);
            canvas.setPixel(doorLeft, latchY, 9055023);
        }
        // A block at 58% across and 68% down the room, split by a one-pixel divider and topped
        // with a brighter line.
        int shelfX = SceneMath.toInt(rightD * 0.58);
        int shelfY = Helpers.offsetRound(roomD, 0.68, top);
        canvas.fillRect(shelfX, shelfY, 13, 9, SceneMath.mixColor(dim + 0.15, 3099242, shade));
        canvas.fillRect(shelfX + 6, shelfY, 1, 9, SceneMath.mixColor(0.3, 1846852, shade));
        canvas.fillRect(shelfX, shelfY, 13, 1, SceneMath.mixColor(dim, 6258600, shade));
    }

    /**
     * Moves a small craft between hashed points inside the central 60% of the canvas. Time is cut
     * into 2.4 second legs. Each leg travels from its own hashed point to the next leg's point
     * during the first 1/2.6 of the leg, about 0.92 s, then hovers. At time 7.7, leg = 3.208 and
     * index = 3, so t = smooth(clamp01(0.208 * 2.6)).
     */
    public static void drawDrone(PixelCanvas canvas, double time, int width, int height) {
        double leg = time / 2.4;
        int index = (int) Math.floor(leg);
        double t = SceneMath.smooth(SceneMath.clamp01((leg - index) * 2.6));
        double w = width;
        double marginX = w * 0.2;
        double fromX = SceneMath.hashNoise(index, 1) * w * 0.6 + marginX;
        double h = height;
        double marginY = 0.2 * h;
        double fromY = SceneMath.hashNoise(index, 2) * h * 0.6 + marginY;
        int next = index + 1;
        double toX = SceneMath.hashNoise(next, 1) * w * 0.6 + marginX;
        double toY = SceneMath.hashNoise(next, 2) * h * 0.6 + marginY;
        double x = SceneMath.lerp(fromX, toX, t);
        double y = SceneMath.lerp(fromY, toY, t);
        double midX = x + 2;
        canvas.plotBlend(midX, y + 4, 0.25, 133138);
        for (int k = 0; k < 6; k++) {
            canvas.plot(x + k, y, k < 2 ? 2806217 : 1806234);
        }
        // The rotor streaks switch between long and short on each half period of sin(40 * time),
        // about 0.08 s.
        boolean flash = Math.sin(40 * time) > 0.0;
        double outer = flash ? 1.0 : 0.4;
        double inner = flash ? 0.8 : 0.3;
        for (int k = 0; k < 4; k++) {
            double one = 1;
            double above = y - one;
            double kd = k;
            double outerStep = kd * outer;
            canvas.plotBlend(midX, above - outerStep, 0.7, 15267583);
            double below = y + one;
            canvas.plotBlend(midX, below + outerStep, 0.7, 15267583);
            double innerStep = kd * inner;
            double sideX = 3 + x;
            canvas.plotBlend(sideX, above - innerStep, 0.5, 15267583);
            canvas.plotBlend(sideX, below + innerStep, 0.5, 15267583);
        }
    }

    /**
     * Draws one posed strand in layers: translucent tail fan and side fins, dark outline discs,
     * patterned body fill, spine highlights, eyes, a snout dot, and a mouth flash shortly after
     * feeding. It reads segments 0, 1, 3 and the last one, so the pose needs at least four
     * segments; render always supplies twelve.
     */
    public static void drawCreature(PixelCanvas canvas, StrandPose pose, Sky sky) {
        int[] palette = pose.palette;
        int main = palette[0];
        int accent = palette[1];
        int spot = palette[2];
        ArrayList segments = pose.segments;
        Segment tail = (Segment) CollectionsKt.last(segments);
        Segment fin = (Segment) segments.get(3);
        int finBase = SceneMath.mixColor(0.45, main, 16777215);
        double night = sky.night;
        int shade = sky.shadeColor;
        int finColor = SceneMath.mixColor(night * 0.42, finBase, shade);
        double scale = pose.scale;
        // Tail fan
        for (double spread = -1.0; spread <= 1.0; spread += 0.25) {
            // Nine fan rays run from spread -1 to 1. The centre ray is 5.5 times scale long and
            // the outer rays 4.3. Each ray fades from alpha 0.62 at the tail to 0.32 at its tip
            // and spreads sideways by 0.75 per unit it reaches back.
            double length = scale * (5.5 - Math.abs(spread) * 1.2);
            for (double step = 0.0; step < length; step += 1) {
                double baseX = tail.x - tail.dirX * step;
                double px = tail.normalX * spread * step * 0.75 + baseX;
                double backY = tail.dirY * step;
                double baseY = tail.y - backY;
                canvas.plotBlend(px, tail.normalY * spread * step * 0.75 + baseY, 0.62 - step / length * 0.3, finColor);
            }
        }
        // Side fins
        int[] sides = {-1, 1};
        for (int s = 0; s < 2; s++) {
            int side = sides[s];
            // Each fin is a patch behind segment 3, drawn once for side -1 and once for side 1. It
            // starts just inside the segment radius and sweeps back as it reaches outward.
            // Geometry.taper sets how many columns each step along the fin gets.
            for (double along = 0.0; along < 5 * scale; along += 1) {
                for (double across = 0.0; across < Geometry.taper(along, 5 * scale, 1, scale * 2.4); across += 1) {
                    double finX = fin.x;
                    double sideD = side;
                    double normalX = fin.normalX * sideD;
                    double reach = 0.8 * along + (fin.radius - 0.5);
                    double back = along * 0.75 + across;
                    canvas.plotBlend(normalX * reach + finX - fin.dirX * back,
                            fin.normalY * sideD * reach + fin.y - fin.dirY * back, 0.5, finColor);
                }
            }
        }
        // Outline discs are 0.7 wider than the body and drawn tail first, so the body fill covers
        // all but a thin rim.
        int outline = SceneMath.mixColor(night * 0.42, SceneMath.mixColor(0.55, main, 1053724), shade);
        for (int k = segments.size() - 1; k >= 0; k--) {
            Segment seg = (Segment) segments.get(k);
            double segX = seg.x;
            double radius = seg.radius + 0.7;
            canvas.fillCircle(segX, seg.y, radius, outline);
        }
        // Body fill with pattern and shading across the body
        for (int k = segments.size() - 1; k >= 0; k--) {
            // This pass also runs tail to head, so segments nearer the head paint over those
            // behind them. A per-segment pattern value plus cross-body noise decides the colour:
            // accent above 0.7, the patch colour below 0.4, main otherwise. The patch colour is
            // the spot colour for segments whose hash exceeds 0.6.
            Segment seg = (Segment) segments.get(k);
            double kd = k;
            int id = pose.id;
            double pattern = SceneMath.smoothNoise(55, id * 9.1 + kd * 0.55);
            int patch = SceneMath.hashNoise(id, k) > 0.6 ? spot : main;
            double cy = seg.y;
            double radius = seg.radius;
            int minY = (int) Math.floor(cy - radius);
            int maxY = (int) (cy + radius);
            for (int py = minY; py <= maxY; py++) {
                double cx = seg.x;
                int minX = (int) Math.floor(cx - radius);
                int maxX = (int) (cx + radius);
                for (int px = minX; px <= maxX; px++) {
                    double dx = px + 0.5 - cx;
                    double dy = py + 0.5 - cy;
                    // Only pixels whose centres fall inside the radius are filled, the same test
                    // drawShadow uses.
                    if (!(dy * dy + dx * dx > radius * radius)) {
                        double lateral = dx * seg.normalX;
                        // side is the pixel offset projected on the segment's normal. Pixels more
                        // than 0.35 radius to the negative side are mixed with white, and those
                        // beyond 0.5 radius on the positive side with a dark colour, so the body
                        // shades across its width.
                        double side = dy * seg.normalY + lateral;
                        double tone = SceneMath.smoothNoise(56, kd * 0.3 + side * 0.5 + id * 3) * 0.5 + pattern;
                        int color;
                        if (tone > 0.7) {
                            color = accent;
                        } else if (tone < 0.4) {
                            color = patch;
                        } else {
                            color = main;
                        }
                        if (side < -radius * 0.35) {
                            color = SceneMath.mixColor(0.22, color, 16777215);
                        } else if (side > radius * 0.5) {
                            color = SceneMath.mixColor(0.2, color, 1053724);
                        }
                        canvas.setPixel(px, py, SceneMath.mixColor(night * 0.42, color, shade));
                    }
                }
            }
        }
        // Highlights run along the spine from segment 1 up to four segments before the tail,
        // offset 0.3 against the normal.
        int end = segments.size() - 3;
        for (int k = 1; k < end; k++) {
            Segment seg = (Segment) segments.get(k);
            double highlightX = seg.x - seg.normalX * 0.3;
            double highlightY = seg.normalY * 0.3;
            canvas.plotBlend(highlightX, seg.y - highlightY, 0.3, 16777215);
        }
        Segment head = (Segment) segments.get(0);
        Segment neck = (Segment) segments.get(1);
        double neckX = neck.x;
        double neckNormalX = neck.normalX;
        double neckRadius = neck.radius;
        // The eyes sit on the neck segment at plus and minus 0.72 of its radius along the normal,
        // moved 0.6 forward along its direction.
        double eyeX = Lerp.mulAdd(neckNormalX, neckRadius, 0.72, neckX);
        double neckDirX = neck.dirX;
        double neckNormalY = neck.normalY;
        double neckY = neck.y;
        double neckDirY = neck.dirY;
        // Eyes
        canvas.plot(neckDirX * 0.6 + eyeX, neckDirY * 0.6 + (neckNormalY * neckRadius * 0.72 + neckY), 1052696);
        canvas.plot(neckDirX * 0.6 + (neck.x - neckNormalX * neckRadius * 0.72),
                neckDirY * 0.6 + MathOps.mulSub(neckNormalY, neckRadius, 0.72, neckY), 1052696);
        double headX = head.x;
        double headRadius = head.radius;
        double reach = 1 + headRadius;
        double headDirX = head.dirX;
        double headDirY = head.dirY;
        double headY = head.y;
        // A faint dot one unit past the head rim, along the head's direction.
        canvas.plotBlend(reach * headDirX + headX, reach * headDirY + headY, 0.5, 16770768);
        double sinceFed = pose.sinceFed;
        // For 0.35 s after eating, a bright dot and two side dots flash at the mouth. A negative
        // sinceFed never flashes.
        if (0.0 <= sinceFed && sinceFed <= 0.35) {
            double flashReach = headRadius + 0.6;
            double flashX = headDirX * flashReach + head.x;
            double flashY = flashReach * headDirY + headY;
            canvas.plot(flashX, flashY, 16773600);
            double normalX = head.normalX;
            double normalY = head.normalY;
            canvas.plotBlend(flashX + normalX, flashY + normalY, 0.7, 16773600);
            canvas.plotBlend(flashX - normalX, flashY - normalY, 0.7, 16773600);
        }
    }

    /**
     * Draws a structure near the top of the canvas, 64% across and 15% down. Its arm rotates on a
     * six-second cycle, and a flickering stream, a small pool and some rings are timed to the
     * arm's motion.
     */
    public static void drawCrane(double time, int width, int height, PixelCanvas canvas, Sky sky) {
        double night = sky.night;
        double angle = 0.5;
        double halfNight = night * 0.5;
        int shade = sky.shadeColor;
        int[] steel = shades(1.0, SceneMath.mixColor(0.12 + halfNight, 9416282, shade), sky);
        int dark = steel[0];
        int base = steel[1];
        int light = steel[2];
        int baseX = SceneMath.toInt(width * 0.64);
        int baseY = SceneMath.toInt(height * 0.15);
        double period = 6;
        double phase = time % period / period;
        // Arm rests low, swings up, holds, then swings back
        if (phase < 0.7) {
            angle = -0.42;
        } else if (phase < 0.8) {
            angle = SceneMath.lerp(-0.42, 0.5, (phase - 0.7) / 0.1);
        } else if (!(phase < 0.9)) {
            angle = SceneMath.lerp(0.5, -0.42, (phase - 0.9) / 0.1);
        }
        int x;
        // The loop update draws a column at the current x and returns the next k. Together with
        // the two setPixel calls it builds a 16-pixel-wide, three-tone beam.
        for (int k = 0; k < 16; k = Helpers.plotAndStep(baseY, 8, canvas, x, dark, k, 1)) {
            x = baseX - 10 + k;
            canvas.setPixel(x, baseY - 9, base);
            canvas.setPixel(x, baseY - 10, light);
        }
        // The stream shows while the arm is low, at phase below 0.7 or above 0.92. floor(12 *
        // time) advances every twelfth of a second, so the missing every-third pixel crawls along
        // the seven pixels.
        if (phase < 0.7 || phase > 0.92) {
            for (int k = 0; k < 7; k++) {
                if (((int) Math.floor(12 * time) + k) % 3 != 0) {
                    canvas.blendPixel(0.75, baseX + 6, baseY - 7 + k, 14677759);
                }
            }
        }
        int legY = baseY - 2;
        canvas.fillRect(baseX + 1, legY, 2, 12, dark);
        canvas.fillRect(baseX + 6, legY, 2, 12, dark);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        // The arm is 23 samples long and three wide, rotated about (baseX + 4, baseY + 1). The
        // upper row is light, the lower row dark, and every sixth sample on the middle row is dark
        // to mark sections.
        for (int along = -9; along < 14; along++) {
            for (int across = -1; across < 2; across++) {
                double alongD = along;
                double acrossD = across;
                canvas.plot(alongD * cos + (baseX + 4) - acrossD * sin, alongD * sin + (baseY + 1) + acrossD * cos,
                        across < 0 ? light : across > 0 || along % 6 == 0 ? dark : base);
            }
        }
        double baseXD = baseX;
        double baseYD = baseY;
        double pondShade = halfNight + 0.2;
        canvas.fillCircle(baseXD - 7.0, 9.0 + baseYD, 4.5, SceneMath.mixColor(pondShade, 8028040, shade));
        canvas.fillCircle(baseXD - 8.0, baseYD + 8.0, 2.0, SceneMath.mixColor(pondShade, 10922932, shade));
        // Six dots ring the pool just as the cycle wraps, at phase above 0.985 or below 0.03.
        if (phase > 0.985 || phase < 0.03) {
            for (int k = 0; k < 6; k++) {
                double a = k / 6.0 * 6.283;
                canvas.plot(Math.cos(a) * 7 + (baseX - 7), a_2.a(a, period, baseY + 9), 16777215);
            }
        }
        // While the arm is up, eight blended points trail from its tip at 13 units. A ring away
        // from the base also grows from radius 2 to 11 as progress runs from 0 to 1, while its
        // alpha falls from 0.55 to 0.
        if (phase > 0.78 && phase < 0.95) {
            double progress = (phase - 0.78) / 0.17;
            for (int k = 0; k < 8; k++) {
                double tip = 13;
                double kd = k;
                canvas.plotBlend(tip * cos + (baseX + 4) + 0.4 * kd, Easing.offset(tip, sin, baseY + 1, kd),
                        0.8 - kd * 0.06, 14677759);
            }
            drawRing(canvas, baseXD + 20.0, baseYD + 16.0, 2 + 9 * progress, (1 - progress) * 0.55);
        }
    }

    /**
     * Draws a lantern whose box has its top-left corner at (x, y), with a round base, post, window
     * and roof. It adds a warm glow once sky.night exceeds 0.25. While lit, the window colour is a
     * time-varying mix of two warm colours; otherwise it takes the shadow colour.
     */
    public static void drawLantern(double time, int x, int y, PixelCanvas canvas, Sky sky) {
        double night = sky.night;
        int shade = sky.shadeColor;
        int body = SceneMath.mixColor(0.45 * night + 0.2, 9145748, shade);
        int shadow = SceneMath.mixColor(0.5, body, shade);
        int highlight = SceneMath.mixColor(0.3, body, sky.lightColor);
        boolean lit = night > 0.25;
        if (lit) {
            canvas.fillCircleGlow(x + 4.0, y + 7.0, 26.0, night * 0.6, 16757575);
        }
        double centerX = x + 4.0;
        double yd = y;
        canvas.fillCircle(centerX, yd + 15.0, 6.0, shadow);
        canvas.fillCircle(centerX, yd + 14.0, 5.0, body);
        int postX = x + 2;
        int postY = y + 8;
        canvas.fillRect(postX, postY, 5, 5, body);
        canvas.fillRect(postX, postY, 1, 5, highlight);
        int boxY = y + 2;
        canvas.fillRect(x, boxY, 9, 6, body);
        canvas.fillRect(x, boxY, 9, 1, highlight);
        int windowX = x + 3;
        canvas.fillRect(windowX, y + 4, 3, 3,
                lit ? SceneMath.mixColor(a_2.b(time, 7, 0.5, 0.5), 16765562, 16751162) : shadow);
        canvas.fillRect(x - 2, y, 13, 2, shadow);
        canvas.fillRect(x - 1, y - 1, 11, 1, body);
        canvas.fillRect(postX, y - 3, 5, 2, body);
        canvas.fillRect(windowX, y - 4, 3, 1, highlight);
    }

    /**
     * Plots the eleven offset pixels rotated by angle around (x, y), using the darker colour where
     * the offset's x + y is positive so one half reads as shaded. It then blends a tip pixel three
     * units along the angle and a faint shadow at (x + 2, y + 3).
     */
    public static void drawLeaf(double x, double y, double angle, int color, PixelCanvas canvas) {
        int dark = SceneMath.mixColor(0.3, color, 0);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        int[][] offsets = LandscapeScene.offsets;
        for (int k = 0; k < 11; k++) {
            int[] offset = offsets[k];
            int offsetX = offset[0];
            double offsetXD = offsetX;
            int offsetY = offset[1];
            double offsetYD = offsetY;
            canvas.plot(offsetXD * cos + x - offsetYD * sin, offsetYD * cos + (offsetXD * sin + y),
                    offsetX + offsetY > 0 ? dark : color);
        }
        double tip = 3;
        canvas.plotBlend(tip * cos + x, sin * tip + y, 0.8, dark);
        canvas.plotBlend(x + 2, y + tip, 0.25, 133138);
    }

    /**
     * Draws a vine as count points that step stepX right and stepY down from (0, startY). The path
     * has a sine wobble and a vertical swing of 2 * sway * progress that grows toward the tip. The
     * line is three pixels thick over the first 30% of points, two pixels up to 60%, then one.
     */
    public static final void drawVine(LandscapeScene scene, double sway, PixelCanvas canvas, int color,
            int[] flowerColors, int count, double startY, double stepX, double stepY, int seed) {
        for (int k = 0; k < count; k++) {
            double kd = k;
            double progress = kd / count;
            double wobble = Math.sin(0.2 * kd);
            double two = 2;
            double vineX = wobble * two + (kd * stepX + 0.0);
            double baseY = a_2.b(kd, 0.13, two, kd * stepY + startY);
            double swing = sway * progress;
            double vineY = swing * two + baseY;
            canvas.plot(vineX, vineY, color);
            if (progress < 0.6) {
                canvas.plot(vineX, vineY + 1, color);
            }
            if (progress < 0.3) {
                double one = 1;
                canvas.plot(vineX + one, vineY + one, color);
            }
            // Flower clusters appear only on even points past index 3. Each of three candidates is
            // kept unless its hash is below 0.35. It is then shifted horizontally by (hash - 0.5)
            // * 16 and given a petal colour picked by hash from flowerColors.
            if (k % 2 == 0 && k > 3) {
                for (int f = 0; f < 3; f++) {
                    if (!(SceneMath.hashNoise(k, seed + f) < 0.35)) {
                        double flowerX = (SceneMath.hashNoise(k, seed + 10 + f) - 0.5) * 16 + vineX;
                        double flowerY = Easing.offset(SceneMath.hashNoise(k, seed + 20 + f) - 0.35, 14, vineY, swing);
                        int petal = flowerColors[(int) Math.floor(SceneMath.hashNoise(k, seed + 30 + f) * flowerColors.length)];
                        int petalDark = SceneMath.mixColor(0.3, petal, 0);
                        canvas.plot(flowerX, flowerY, petal);
                        double one = 1;
                        double left = flowerX - one;
                        canvas.plot(left, flowerY, petal);
                        double right = flowerX + one;
                        canvas.plot(right, flowerY, petal);
                        double above = flowerY - one;
                        canvas.plot(flowerX, above, petal);
                        canvas.plot(flowerX, flowerY + one, petal);
                        canvas.plot(flowerX - two, above, petal);
                        canvas.plot(flowerX + two, above, petal);
                        double below = flowerY + two;
                        canvas.plot(left, below, petalDark);
                        canvas.plot(right, below, petalDark);
                        canvas.plotBlend(flowerX + 3, flowerY + 5, 0.22, 133138);
                    }
                }
            }
        }
    }

    /**
     * Blends white points around a circle, ceil(7 * radius) of them so bigger rings stay dense;
     * radius 2 gives 14 points. 6.283 serves as a full turn.
     */
    public static void drawRing(PixelCanvas canvas, double x, double y, double radius, double alpha) {
        int points = (int) Math.ceil(7 * radius);
        for (int k = 0; k < points; k++) {
            double a = (double) k / points * 6.283;
            canvas.plotBlend(Helpers.cosOffset(a, radius, x), Helpers.sinScaledOffset(a, radius, 0.9, y), alpha, 16777215);
        }
    }

    /**
     * Frames the canvas in three passes. It walks the perimeter clockwise from the top-left
     * corner, placing a rock every (0.7 + 0.7 * noise) * 9 units. It paints a solid four-pixel
     * edge band. It then draws each rock as a shaded ellipse with a soft shadow rim and moss on
     * its upper side. The rocks come from a fixed seed sequence, so the border is the same every
     * frame for a given size.
     */
    public static void drawBorder(PixelCanvas canvas, Sky sky, int width, int height) {
        ArrayList<Rock> rocks = new ArrayList<>();
        double halfPerimeter = width + height;
        double perimeter = 2.0 * halfPerimeter;
        double pos = 0.0;
        int seed = 0;
        // Scatter rocks along the edge, walking the perimeter clockwise
        while (pos < perimeter) {
            double px = width;
            double py;
            // The perimeter position maps to a side. For width 100 and height 60: pos 50 is (50,
            // 0) on the top, 130 is (100, 30) on the right, 200 is (60, 60) on the bottom, and 290
            // is (0, 30) on the left.
            if (pos < px) {
                px = pos;
                py = 0.0;
            } else if (pos < halfPerimeter) {
                py = pos - px;
            } else {
                int twoWidths = width * 2;
                if (pos < twoWidths + height) {
                    py = height;
                    px -= pos - px - py;
                } else {
                    double h = height;
                    py = h - (pos - twoWidths - h);
                    px = 0.0;
                }
            }
            double two = 2;
            double push = SceneMath.hashNoise(seed, 202) * 7 + two;
            double size = 5 + SceneMath.hashNoise(seed, 203) * 6;
            int dirY = -1;
            // Each rock is pushed inward from its side: +x on the left edge, -x on the right, +y
            // on the top, -y on the bottom, and both at corners.
            int dirX = px < 1.0 ? 1 : px > width - 1 ? -1 : 0;
            if (py < 1.0) {
                dirY = 1;
            } else if (!(py > height - 1)) {
                dirY = 0;
            }
            double dirXD = dirX;
            double dirYD = dirY;
            rocks.add(new Rock(dirXD * push + px, dirYD * push + py, size, seed));
            // Some rocks get a companion at 0.55 of the size, placed farther inward by 0.9 of the
            // size. Its seed is offset by 500 so its own hashes differ.
            if (SceneMath.hashNoise(seed, 204) > 0.6) {
                double reach = 0.9 * size + push;
                rocks.add(new Rock(dirXD * reach + px, dirYD * reach + py, size * 0.55, seed + 500));
            }
            double gap = 9;
            pos = (SceneMath.hashNoise(seed, 201) * 0.7 + 0.7) * gap + pos;
            seed = seed + 1;
        }
        double night = sky.night;
        int shade = sky.shadeColor;
        int edge = SceneMath.mixColor(night * 0.3 + 0.4, 1844256, shade);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Writes straight into pixels, which assumes the array holds exactly width entries
                // per row, row after row.
                if (Math.min(Math.min(x, y), Math.min(width - 1 - x, height - 1 - y)) < 4) {
                    canvas.pixels[y * width + x] = edge;
                }
            }
        }
        int moss = SceneMath.mixColor(night * 0.5 + 0.1, 5933626, shade);
        int mossLight = SceneMath.mixColor(0.25, moss, sky.lightColor);
        for (Rock rock : rocks) {
            int rockSeed = rock.seed;
            int[] tones = shades(1.2, SceneMath.mixColor(0.52 * night + 0.16,
                    SceneMath.mixColor(0.6, 8817296, SceneMath.hashNoise(rockSeed, 205) > 0.5 ? 10129544 : 7370366), shade),
                    sky);
            double widthFactor = Helpers.hashRange(0.5, 0.9, rockSeed, 206);
            double rockSize = rock.size;
            double halfWidth = widthFactor * rockSize;
            double halfHeight = Helpers.hashRangeScaled(0.3, 0.8, rockSize, rockSeed, 207);
            double top = -halfHeight;
            double pad = 2;
            // Scans a box two units larger than the ellipse on each side. A normalised distance up
            // to 1 is rock, and 1 to 1.25 becomes a blended shadow rim.
            for (double dy = top - pad; dy <= halfHeight + pad; dy += 1) {
                for (double dx = -halfWidth - pad; dx <= halfWidth + pad; dx += 1) {
                    double dist = dy * dy / (halfHeight * halfHeight) + dx * dx / (halfWidth * halfWidth);
                    if (dist <= 1.25) {
                        double rockY = rock.y;
                        double rockX = rock.x;
                        if (dist > 1.0) {
                            canvas.plotBlend(rockX + dx, rockY + dy, 0.55, 264206);
                        } else {
                            double px = rockX + dx;
                            int cellX = SceneMath.toInt(px) >> 1;
                            double py = rockY + dy;
                            // Light comes from the top-left: negative dy and dx raise the value,
                            // plus hashed noise on 2x2 cells. Above 0.38 takes the light tone and
                            // below -0.3 the dark tone. For example, the point at dy =
                            // -halfHeight, dx = 0 starts at 0.6 before noise.
                            double light = (SceneMath.hashNoise(cellX, SceneMath.toInt(py) >> 1) - 0.5) * 0.25
                                    + (-dy / halfHeight * 0.6 + -dx / halfWidth * 0.55);
                            int tone = light > 0.38 ? tones[2] : light < -0.3 ? tones[0] : tones[1];
                            // Moss appears only inside the inner 0.8 of the ellipse, in its upper
                            // part where dy is below 0.2 * top, and where a per-pixel hash exceeds
                            // 0.62.
                            canvas.plot(px, py,
                                    dy < 0.2 * top && SceneMath.hashNoise(SceneMath.toInt(px), SceneMath.toInt(py) + rockSeed) > 0.62
                                            && dist < 0.8
                                    ? light > 0.3 ? mossLight : moss : tone);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gives a strand's wandering x target at a given time. A base sine with one or two hashed
     * harmonics runs around the canvas centre, and a faster sine at 0.12 of the range is added.
     * The result depends only on the arguments, so render can sample it at earlier and later
     * times. Idle mode gives every strand the same 0.02 speed.
     */
    public static double getWaveHeight(int index, double time, int width, double margin, boolean idle) {
        double speed = idle ? 0.02 : Helpers.hashRange(0.08, 0.11, index, 1);
        double noise = SceneMath.hashNoise(index, 2);
        double two = 2;
        int harmonics = 1 + (int) Math.floor(noise * two);
        double phaseA = SceneMath.hashNoise(index, 4) * 6.28;
        double phaseB = SceneMath.hashNoise(index, 5) * 6.28;
        double w = width;
        double range = Helpers.weighted(margin, two, w, 0.5);
        double amplitude = Helpers.hashRange(0.3, 0.62, index, 6);
        double t = time * speed;
        double base = Math.sin(harmonics * t + phaseA) * range * amplitude + w / 2.0;
        return Math.sin(t * 2.7 + phaseB) * range * 0.12 + base;
    }

    /**
     * The y counterpart of getWaveHeight. It uses two or three harmonics, its own amplitude hash,
     * and the same two phases in swapped roles, so x and y do not move in step.
     */
    public static double getWaveOffset(int index, double time, int height, double margin, boolean idle) {
        double speed = idle ? 0.02 : Helpers.hashRange(0.08, 0.11, index, 1);
        double noise = SceneMath.hashNoise(index, 3);
        double two = 2;
        int harmonics = (int) Math.floor(noise * two) + 2;
        double phaseA = SceneMath.hashNoise(index, 4) * 6.28;
        double phaseB = SceneMath.hashNoise(index, 5) * 6.28;
        double h = height;
        double range = Helpers.weighted(margin, two, h, 0.5);
        double amplitude = Helpers.hashRange(0.3, 0.6, index, 7);
        double t = time * speed;
        double base = Helpers.sinScaledOffset(Lerp.mulAdd(t, harmonics, 0.5, phaseB), range, amplitude, h / 2.0);
        return Math.cos(t * 3.1 + phaseA) * range * 0.12 + base;
    }

    /**
     * Blends the shadow colour over every pixel whose centre lies within radius of (x, y). For
     * radius 1.5 at (10, 10), rows 8 through 11 are scanned.
     */
    public static void drawShadow(PixelCanvas canvas, double x, double y, double radius, double alpha) {
        int minY = (int) Math.floor(y - radius);
        int maxY = (int) (y + radius);
        for (int py = minY; py <= maxY; py++) {
            int minX = (int) Math.floor(x - radius);
            int maxX = (int) (x + radius);
            for (int px = minX; px <= maxX; px++) {
                double dx = px + 0.5 - x;
                double dy = py + 0.5 - y;
                if (dy * dy + dx * dx <= radius * radius) {
                    canvas.blendPixel(alpha, px, py, 133138);
                }
            }
        }
    }

    /**
     * Size factor for a strand. It feeds segment radii, point spacing, eating reach and neighbour
     * spacing, and is recomputed from the index whenever it is needed rather than stored.
     */
    public static double getSpeedFactor(int index) {
        return Helpers.hashRange(0.55, 0.95, index, 8);
    }

    /**
     * Returns three tones in the order callers read as dark, base, light. The first is mixColor
     * with the sky shade colour at 0.5 * strength, the second is the colour itself, and the third
     * is mixColor with the sky light colour at 0.32 * strength.
     */
    public static int[] shades(double strength, int color, Sky sky) {
        return new int[]{SceneMath.mixColor(0.5 * strength, color, sky.shadeColor), color,
                SceneMath.mixColor(strength * 0.32, color, sky.lightColor)};
    }

    /**
     * Handles a touch at (d, d2) at time d3. It records a full-strength ripple trail, attempts
     * three drops (each subject to the 48 cap), and scares strands within 24 units.
     */
    @Override
    public final void moveTo(double d, double d2, double d3) {
        trails.add(new double[]{d, d2, d3, 1.0});
        int i3 = 0;
        for (int repeated = 0; repeated < 3; repeated++) {
            spawnDrop(d, d2, d3);
        }
        // Strands close to the touch flee from it
        while (i3 < 9) {
            SmoothedState s = strands[i3];
            double d4 = s.x - d;
            double d5 = s.y - d2;
            double d6 = Math.hypot(d4, d5);
            // A scared strand flees for 0.55 s along the angle from the touch to itself. A strand
            // less than 0.01 from the touch has no usable direction and is left alone.
            if (d6 < 24.0 && d6 > 0.01) {
                s.scaredUntil = d3 + 0.55;
                s.fleeAngle = Math.atan2(d5, d4);
            }
            i3 = i3 + 1;
        }
    }

    /**
     * Handles drag movement. Events within 0.22 s of the last accepted one are ignored; otherwise
     * one drop is spawned. A 0.6-strength trail is added whenever the drop counter is a multiple
     * of four after spawning.
     */
    @Override
    public final void quadTo(double d, double d2, double d3) {
        if (d3 - lastDropTime < 0.22) return;
        lastDropTime = d3;
        spawnDrop(d, d2, d3);
        if (dropCount % 4 == 0) {
            trails.add(new double[]{d, d2, d3, 0.6});
        }
    }

    /**
     * The remaining DrawOps callbacks do nothing here; only moveTo and quadTo feed the scene.
     */
    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void setWidth(double v) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void setAlpha(double v) {
    }

    /**
     * Draws one frame for the given time into fb and advances the simulation by the time since the
     * previous frame. skyPhase selects the Sky used for every colour. The order is fixed: floor,
     * moon, strand update, poses, shadows, creatures, drops, ripples, pads, leaves, then the
     * border, house, crane, lantern, vines and the night or day flyer on top.
     */
    @Override
    public final void render(PixelCanvas fb, double time, double skyPhase, Double level) {
        Sky sky = SceneMath.skyStateAt(skyPhase);
        int width = fb.width;
        double w = width;
        double centerX = w / 2.0;
        int height = fb.height;
        double h = height;
        double centerY = h / 2.0;
        // Pool colours: a water tint from the sky, a depth ramp from deep to abyss that darkens
        // with night, and tile colours for the floor.
        int water = SceneMath.mixColor(0.1, 4168344, sky.skyColor);
        double night = sky.night;
        int deep = SceneMath.mixColor(night * 0.75, water, 1058364);
        int abyss = SceneMath.mixColor(0.65 * night, 997970, 264726);
        double halfNight = night * 0.5;
        int shade = sky.shadeColor;
        int tile = SceneMath.mixColor(halfNight + 0.3, 7307114, shade);
        int grout = SceneMath.mixColor(0.45, tile, 0);
        int tileLight = SceneMath.mixColor(0.4, tile, 10134927);
        int tileDark = SceneMath.mixColor(0.4, tile, 5661778);
        // An eight-step ramp. k / 7 runs from 0 to 1, so depth[0] is deep and depth[7] is abyss.
        int[] depth = new int[8];
        for (int k = 0; k < 8; k++) {
            depth[k] = SceneMath.mixColor((double) k / 7, deep, abyss);
        }
        // Tiled pool floor, darker towards the middle, with caustic lines
        for (int y = 0; y < height; y++) {
            double yd = y;
            double jitter = SceneMath.smoothNoise(3, yd * 0.21);
            double three = 3;
            double shiftX = jitter * three;
            for (int x = 0; x < width; x++) {
                double one = 1;
                double xd = x;
                // edge is 1 at the centre and falls to 0 on an ellipse 0.6 of the width and height
                // from it, so the corners clamp to 0. Midway along the left side the raw value is
                // 1 - 0.833 = 0.167.
                double edge = SceneMath.smooth(SceneMath.clamp01(
                        one - Math.hypot((xd - centerX) / (w * 0.6), (yd - centerY) / (h * 0.6))));
                // Tiles are 6 by 5 and wobble: rows shift sideways by noise on y, and columns
                // shift vertically by noise on x. The first column and first row of each tile are
                // grout.
                double tileX = xd + shiftX;
                double wave = xd * 0.19;
                double tileY = SceneMath.smoothNoise(4, wave) * three + yd;
                int col = (int) Math.floor(tileX / 6);
                int row = (int) Math.floor(tileY / 5);
                int tileColor = !(tileX - col * 6 < 1.0) && !(tileY - row * 5 < 1.0)
                        ? SceneMath.hashNoise(col, row) > 0.5 ? tileLight : tileDark
                        : grout;
                double scaled = 7 * edge;
                int band = (int) Math.floor(scaled);
                // Dithering between neighbouring depth bands hides banding. For edge 0.5, scaled
                // is 3.5 and band is 3, and SceneMath.dither uses the 0.5 fraction and the pixel
                // position to choose depth[4] or depth[3]. The min guards band 7 at the exact
                // centre.
                int depthColor = SceneMath.dither(scaled - band, x, y) ? depth[Math.min(7, band + 1)] : depth[band];
                double halfEdge = edge * 0.5;
                // The mix weight runs from 0.5 at the rim, where edge is 0, to 1.0 at the centre.
                int color = SceneMath.mixColor(halfEdge + 0.5, tileColor, depthColor);
                double ripple = Math.sin(Helpers.sinOffset(time * 0.5, yd * 0.13, 1.9, wave));
                // Caustic lines form where the sum of two interfering sines is within 0.13 of
                // zero. Their strength is scaled by (1 - halfEdge), so it weakens toward the
                // centre, and by a night-dependent factor.
                if (Math.abs(Math.sin(Math.sin(xd * 0.1 - time * 0.4) * 1.9 + yd * 0.22) + ripple) < 0.13) {
                    double strength = (one - halfEdge) * Helpers.weighted(night, 0.7, one, 0.3);
                    color = SceneMath.mixColor(strength, color, sky.lightColor);
                }
                fb.pixels[y * width + x] = color;
            }
        }
        boolean isNight = night > 0.5;
        // At night, a wobbling disc whose radius is 0.09 of the shorter side is blended row by row
        // at 68% across and 36% down. It is more opaque on the middle row (0.75) than on its top
        // and bottom rows (0.4).
        if (isNight) {
            double sway = Math.sin(time * 0.3);
            double moonX = sway * 2 + 0.68 * w;
            double moonY = h * 0.36;
            double radius = Math.min(width, height) * 0.09;
            for (double dy = -radius; dy <= radius; dy += 1) {
                double half = Math.sqrt(Math.max(0.0, radius * radius - dy * dy));
                double wobble = Helpers.sinScaled(time * 1.6, dy * 0.7, 1.6);
                for (double dx = -half; dx <= half; dx += 1) {
                    fb.plotBlend(moonX + dx + wobble, moonY + dy, 0.75 - Math.abs(dy) / radius * 0.35, 15921636);
                }
            }
        }
        // margin, 20% of the shorter side, is passed to the wave functions and also used to place
        // ambient ripples and pads.
        double margin = Math.min(width, height) * 0.2;
        int strandCount = this.strandCount;
        int count = Math.max(1, Math.min(9, strandCount));
        boolean reset;
        // A reset happens on the first frame, when time runs backwards, after a gap over 1.5 s, or
        // after the canvas changes size. dt is then zero and the update step is skipped.
        if (!Double.isNaN(this.lastTime)) {
            double last = this.lastTime;
            reset = time < last || time - last > 1.5 || cellX != width || cellY != height;
        } else {
            reset = true;
        }
        double dt = reset ? 0.0 : time - this.lastTime;
        this.lastTime = time;
        cellX = width;
        cellY = height;
        ArrayList<Drop> drops = this.drops;
        // Old drops and trails are pruned every frame by GaugeFunction predicates built with the
        // current time.
        CollectionsKt.removeAll(drops, new GaugeFunction(7, time));
        ArrayList<double[]> trails = this.trails;
        CollectionsKt.removeAll(trails, new GaugeFunction(8, time));
        // With strandCount 0 or below, one strand still swims because count is at least 1, but the
        // wave paths run at the idle speed.
        boolean idle = strandCount <= 0;
        SmoothedState[] strands = this.strands;
        for (int index = 0; index < count; index++) {
            if (reset) {
                // Lay the strand out along its own recent path
                SmoothedState state = strands[index];
                // Walks the wave path backwards in 0.02 s steps and records a point whenever the
                // distance travelled reaches 1.7 times the size factor; with size 0.8 that is a
                // point every 1.36 units. The 900-step cap limits the search to 18 s of history.
                // Any points still missing are laid out one unit apart in +x.
                double size = getSpeedFactor(index);
                int length = state.levels.length;
                double headX = getWaveHeight(index, time, width, margin, idle);
                double headY = getWaveOffset(index, time, height, margin, idle);
                double[] xs = state.levels;
                xs[0] = headX;
                double[] ys = state.trail;
                ys[0] = headY;
                double lastY = headY;
                int steps = 0;
                double lastX = headX;
                int filled = 1;
                double travelled = 0.0;
                double t = time;
                while (filled < length && steps < 900) {
                    double earlier = t - 0.02;
                    double pointX = getWaveHeight(index, earlier, width, margin, idle);
                    double pointY = getWaveOffset(index, earlier, height, margin, idle);
                    double total = Math.hypot(pointX - lastX, pointY - lastY) + travelled;
                    if (total >= 1.7 * size) {
                        xs[filled] = pointX;
                        ys[filled] = pointY;
                        filled++;
                        travelled = 0.0;
                    } else {
                        travelled = total;
                    }
                    steps++;
                    lastX = pointX;
                    lastY = pointY;
                    t = earlier;
                }
                for (; filled < length; filled++) {
                    xs[filled] = xs[filled - 1] + 1;
                    ys[filled] = ys[filled - 1];
                }
                // Heading points from the second point to the head. Speed is the distance to where
                // the path will be 0.1 s later, times 10, giving units per second. Clearing
                // scaredUntil means a reset never resumes fleeing.
                state.x = xs[0];
                state.y = ys[0];
                state.heading = Math.atan2(ys[0] - ys[1], xs[0] - xs[1]);
                double ahead = time + 0.1;
                state.speed = Math.hypot(getWaveHeight(index, ahead, width, margin, idle) - state.x,
                        getWaveOffset(index, ahead, height, margin, idle) - state.y) * 10;
                state.scaredUntil = -99.0;
            } else {
                // Integrates in substeps of at most 0.05 s so turn and speed limits behave the
                // same after a slow frame. A dt of 0.12 runs as 0.05, 0.05 and 0.02.
                double remaining = dt;
                while (remaining > 0.0001) {
                    double step = Math.min(remaining, 0.05);
                    SmoothedState state = strands[index];
                    double size = getSpeedFactor(index);
                    double[] weights = this.strandWeights;
                    double weight = weights[index];
                    // Food is searched for from a point projected ahead of the head along the
                    // heading, based on the head radius and the size factor.
                    double lookX = Geometry.projectAhead(amplitudes[0], size, 0.8, Math.cos(state.heading), state.x);
                    double lookY = Geometry.projectAhead(amplitudes[0], size, 0.8, Math.sin(state.heading), state.y);
                    Drop nearest = null;
                    double nearestDist = 1E09;
                    for (Drop drop : drops) {
                        // Drops younger than 0.5 s are still falling and can be neither chased nor
                        // eaten.
                        if (!(time - drop.time < 0.5)) {
                            double dist = Math.hypot(drop.x - lookX, drop.y - lookY);
                            if (dist < nearestDist) {
                                nearest = drop;
                                nearestDist = dist;
                            }
                        }
                    }
                    double targetX;
                    double targetY;
                    double turnRate;
                    double targetSpeed;
                    // Priority is fixed: fleeing beats food, and food beats the wave path. A
                    // fleeing strand aims 40 units along fleeAngle, turns at 9 rad/s and targets
                    // speed 52.
                    if (time < state.scaredUntil) {
                        double reach = 40;
                        targetX = Math.cos(state.fleeAngle) * reach + state.x;
                        targetY = a_2.a(state.fleeAngle, reach, state.y);
                        turnRate = 9.0;
                        targetSpeed = 52.0;
                    } else if (nearest != null) {
                        // Heavier strands are calmer. At weight 1, calm is 0.55, so chase speed
                        // caps at 18.7 and turn rate is about 2. Chase speed also shrinks near the
                        // drop, to 2.4 per unit of distance plus 5.
                        double calm = 1 - weight * 0.45;
                        double chase = Math.min(34.0 * calm, nearestDist * 2.4 + 5);
                        turnRate = calm * 3.6;
                        // A drop is eaten when the look-ahead point is within size + 1.8 of it.
                        // The drop is removed, weight rises, the feed time is stored for the mouth
                        // flash, a 0.5 trail marks the spot, and the callback runs. The rest of
                        // this substep still steers toward the eaten drop's position.
                        if (nearestDist < size + 1.8) {
                            drops.remove(nearest);
                            weights[index] = Math.min(1.0, weights[index] + 0.05);
                            state.lastFedTime = time;
                            trails.add(new double[]{nearest.x, nearest.y, time, 0.5});
                            ActionRunner callback = this.callback;
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                        targetSpeed = chase;
                        targetX = nearest.x;
                        targetY = nearest.y;
                    } else {
                        // With neither food nor fear, the strand steers toward where its wave path
                        // will be 0.6 s ahead, at no more than 30 units per second.
                        double ahead = time + 0.6;
                        double pathX = getWaveHeight(index, ahead, width, margin, idle);
                        targetY = getWaveOffset(index, ahead, height, margin, idle);
                        targetSpeed = Math.min(30.0, Math.hypot(pathX - state.x, targetY - state.y) * 1.3);
                        turnRate = Helpers.weighted(weight, 0.3, 1, 2.4);
                        targetX = pathX;
                    }
                    double distance = Math.hypot(targetX - state.x, targetY - state.y);
                    double turn = Math.atan2(targetY - state.y, targetX - state.x) - state.heading;
                    // atan2 of sin and cos wraps the turn into -π..π, so a raw turn of 3π/2
                    // becomes -π/2 and the strand turns the short way. The heading changes only
                    // while the target is more than 1.2 away, so the strand does not spin on top
                    // of it.
                    double delta = Math.atan2(Math.sin(turn), Math.cos(turn));
                    if (distance > 1.2) {
                        state.heading += SceneMath.clamp(delta, -turnRate * step, turnRate * step);
                    }
                    // The desired speed is 30% of the target when facing away and 100% when facing
                    // the target. Speed then eases toward it at rate 4.5 when speeding up and 2.2
                    // when slowing down; a 0.05 s step closes about 20% of the gap while
                    // accelerating.
                    double desired = (Math.max(0.0, Math.cos(delta)) * 0.7 + 0.3) * targetSpeed;
                    double speed = state.speed;
                    double one = 1;
                    state.speed = (one - Math.exp(-step * (desired > speed ? 4.5 : 2.2))) * (desired - speed) + speed;
                    state.x = Lerp.mulAdd(Math.cos(state.heading), state.speed, step, state.x);
                    state.y = Lerp.mulAdd(Math.sin(state.heading), state.speed, step, state.y);
                    // Wiggle phase advances with speed and step, more slowly for heavier strands
                    // (factor 1 - 0.3 * weight). It drives the body wave when poses are built.
                    state.wigglePhase = (one - weight * 0.3) * Easing.product(state.speed, 0.34, 2.4, step) + state.wigglePhase;
                    double[] xs = state.levels;
                    double[] ys = state.trail;
                    // Push away from neighbouring strands
                    for (int other = 0; other < strands.length; other++) {
                        // Only active neighbours count. The head and point 4 are tested against
                        // the neighbour's points 1 and 5, and push apart when closer than limit,
                        // which grows with both sizes and both weights. Each push covers at most
                        // the whole overlap, scaled by min(1, 5 * step). It moves only the head,
                        // and the chain pass below drags the body after it.
                        if (other != index && other < count) {
                            SmoothedState neighbour = strands[other];
                            double minDist = (getSpeedFactor(other) + size) * 3.4;
                            double limit = ((weight + weights[other]) * 0.3 + one) * minDist;
                            int[] own = {0, 4};
                            for (int a = 0; a < 2; a++) {
                                int ownIndex = own[a];
                                int[] theirs = {1, 5};
                                for (int b = 0; b < 2; b++) {
                                    int theirIndex = theirs[b];
                                    double px = ownIndex == 0 ? state.x : xs[ownIndex];
                                    double py = ownIndex == 0 ? state.y : ys[ownIndex];
                                    double dx = px - neighbour.levels[theirIndex];
                                    double dy = py - neighbour.trail[theirIndex];
                                    double dist = Math.hypot(dx, dy);
                                    if (dist < limit && dist > 0.01) {
                                        double push = Math.min(1.0, 5 * step) * (limit - dist);
                                        state.x = dx / dist * push + state.x;
                                        state.y = dy / dist * push + state.y;
                                    }
                                }
                            }
                        }
                    }
                    // Follow the head with fixed spacing
                    double spacing = size * 1.7;
                    xs[0] = state.x;
                    ys[0] = state.y;
                    // Each point is placed exactly spacing from the one before it, in the
                    // direction it already lay, so the body trails along the head's path. A point
                    // sitting on its predecessor is put straight behind the heading.
                    for (int k = 1; k < xs.length; k++) {
                        int prev = k - 1;
                        double dx = xs[k] - xs[prev];
                        double dy = ys[k] - ys[prev];
                        double len = Math.hypot(dx, dy);
                        double unitX;
                        double unitY;
                        if (len < 1e-06) {
                            unitX = -Math.cos(state.heading);
                            unitY = -Math.sin(state.heading);
                        } else {
                            unitX = dx / len;
                            unitY = dy / len;
                        }
                        xs[k] = unitX * spacing + xs[prev];
                        ys[k] = unitY * spacing + ys[prev];
                    }
                    remaining = remaining - step;
                }
            }
        }
        // Turns each strand's point chain into twelve Segments. Reading xs[k + 1] for k up to 11
        // requires levels and trail to hold at least 13 points.
        ArrayList<StrandPose> poses = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            SmoothedState state = strands[index];
            double size = getSpeedFactor(index);
            int weightIndex = RangesKt.coerceIn(index, 0, 8);
            double weight = this.strandWeights[weightIndex];
            double swim = SceneMath.clamp01(state.speed / 30);
            ArrayList<Segment> segments = new ArrayList<>(12);
            for (int k = 0; k < 12; k++) {
                // The tangent runs from the previous point to the next one, and the head uses
                // itself as previous. A zero length is replaced by 1 to avoid dividing by zero.
                int prev = Math.max(0, k - 1);
                double[] xs = state.levels;
                int next = k + 1;
                double dx = xs[prev] - xs[next];
                double[] ys = state.trail;
                double dy = ys[prev] - ys[next];
                double len = Math.hypot(dx, dy);
                if (len == 0.0) {
                    len = 1.0;
                }
                double unitX = dx / len;
                double kd = k;
                double unitY = dy / len;
                double twelve = 12;
                double along = kd / twelve;
                double wave = state.wigglePhase * 2.1 - 0.7 * kd;
                double id = index;
                double sin = Math.sin(wave + id);
                // The sideways offset combines a travelling wave weighted by along^1.6 with a head
                // counter-sway that fades as (1 - along)^3. Both depend on swim, which is speed /
                // 30 limited to 0..1, and the result is scaled by the size factor.
                double bend = Easing.product(swim, 1.5, 1.5, Math.pow(along, 1.6) * sin);
                double headSin = Math.sin(state.wigglePhase * 2.1 + id);
                double one = 1;
                double offset = (bend - Math.pow(one - along, 3.0) * headSin * 0.35 * swim) * size;
                // bulge is 1 plus up to 0.95 * weight and peaks mid-body. For k = 10 and 11 the
                // clamped input puts the sine at π, so the bulge is about 1 and the tail does not
                // fatten; k = 9 gets roughly 0.23 of the weight term.
                double bulge = Math.pow(Math.sin(SceneMath.clamp01((kd + 0.5) / (twelve - 2.0)) * 3.141592653589793), 0.8)
                        * (0.95 * weight) + one;
                // Each segment centre is shifted along the perpendicular (-unitY, unitX). That
                // perpendicular and the tangent are passed along with the centre and the radius.
                segments.add(new Segment(xs[k] - unitY * offset, offset * unitX + ys[k], amplitudes[k] * size * bulge,
                        -unitY, unitX, unitX, unitY));
            }
            // The palette is chosen by hash from the five palettes, and the last argument is the
            // time since the strand last ate.
            poses.add(new StrandPose(index, segments, size, palettes[(int) Math.floor(SceneMath.hashNoise(index, 9) * 5)],
                    time - state.lastFedTime));
        }
        // All shadows are drawn before any body, so no shadow lands on another strand. Each shadow
        // sits 3 units right and 4 down.
        for (StrandPose pose : poses) {
            for (Segment seg : (ArrayList<Segment>) pose.segments) {
                drawShadow(fb, seg.x + 3, 4 + seg.y, seg.radius, 0.3);
            }
        }
        for (StrandPose pose : poses) {
            drawCreature(fb, pose, sky);
        }
        for (Drop drop : drops) {
            double born = drop.time;
            double age = time - born;
            int color = SceneMath.mixColor(SceneMath.clamp01(age / 20), 14263386, 6965802);
            // For its first 0.5 s a drop is drawn falling: it starts 13 units above its rest point
            // and lands at age 0.5.
            if (age < 0.5) {
                // Still falling onto the surface
                double fallY = drop.y - (0.5 - age) * 26;
                fb.plotBlend(drop.x, fallY, 0.9, 15914912);
                continue;
            }
            // A resting drop bobs on a small path phased by its birth time and is drawn as a 2x2
            // cluster with one lighter and one darker pixel. Its colour shifts over the first 20
            // s, and a ring spreads from radius 1 and fades while age is below 1.3.
            double dropX = Helpers.sinScaled(time * 0.8, born, 1.2) + drop.x;
            double two = 2;
            double dropY = Math.cos(born * two + time * 0.6) * 0.8 + drop.y;
            double one = 1;
            double right = dropX + one;
            fb.plotBlend(right, dropY + two, 0.3, 133138);
            fb.plot(dropX, dropY, color);
            fb.plot(right, dropY, SceneMath.mixColor(0.25, color, 16777215));
            double below = dropY + one;
            fb.plot(dropX, below, SceneMath.mixColor(0.25, color, 0));
            fb.plot(right, below, color);
            if (age < 1.3) {
                drawRing(fb, drop.x, drop.y, (age - 0.5) * 6 + one, (1.3 - age) * 0.5);
            }
        }
        // Each trail draws three rings that start 0.4 s apart, growing 9 * strength per second
        // from radius 2. For strength 1 at age 1, the radii are 11, 7.4 and 3.8.
        for (double[] trail : trails) {
            double age = time - trail[2];
            for (int k = 0; k < 3; k++) {
                double kd = k;
                double delayed = age - kd * 0.4;
                if (delayed > 0.0) {
                    drawRing(fb, trail[0], trail[1], delayed * 9 * trail[3] + 2,
                            Helpers.weighted(kd, 0.14, 0.55, 1 - age / 2.4));
                }
            }
        }
        // Five ambient ripple spots, each on its own hashed clock. Rings show only in the first
        // 2.4 s of each period, and each cycle moves the spot to a new hashed position.
        for (int k = 0; k < 5; k++) {
            double four = 4;
            double period = Helpers.hashRange(four, four, k, 71);
            double clock = Helpers.hashRange(period, time, k, 72);
            double phase = clock % period;
            int cycle = (int) Math.floor(clock / period);
            if (!(phase > 2.4)) {
                double noise = SceneMath.hashNoise(cycle, k + 73);
                double two = 2;
                double span = margin * two;
                double x = a_2.z(w, span, noise, margin);
                double y = a_2.z(h, span, SceneMath.hashNoise(cycle, k + 74), margin);
                for (int r = 0; r < 3; r++) {
                    double rd = r;
                    double delayed = phase - rd * 0.45;
                    if (delayed > 0.0) {
                        double alpha = Helpers.weighted(rd, 0.13, 0.5, 1 - phase / 2.4);
                        drawRing(fb, x, y, delayed * 6 + two, alpha);
                    }
                }
            }
        }
        // Lily pads, kept out of the centre of the pool
        int padCount = SceneMath.toInt(width * height / 2600.0) + 4;
        // Pad count grows with area plus four; a 160 by 120 canvas gives toInt(7.38) + 4, which is
        // 11 pads. Each pad drifts slowly around a hashed base position. A pad is skipped while it
        // lies within 0.13 of the shorter side from the centre.
        for (int k = 0; k < padCount; k++) {
            double inset = margin * 0.7;
            double noise = SceneMath.hashNoise(k, 21);
            double span = 1.4 * margin;
            double baseX = a_2.z(w, span, noise, inset);
            double kd = k;
            double px = Helpers.sinOffset(time * 0.3, kd, 1.5, baseX);
            double baseY = a_2.z(h, span, SceneMath.hashNoise(k, 22), inset);
            double py = Math.cos(0.26 * time + k * 2) * 1.2 + baseY;
            double fromCenter = Math.hypot(px - centerX, py - centerY);
            if (!(fromCenter < Math.min(width, height) * 0.13)) {
                double sizeNoise = SceneMath.hashNoise(k, 23);
                double five = 5;
                // Radius is 5 plus a hashed whole step. The 1.08 factor on dy makes the pad
                // slightly shorter than it is wide.
                int radius = (int) Math.floor(sizeNoise * five) + 5;
                double r = radius;
                drawShadow(fb, 3 + px, 4 + py, r, 0.26);
                double notch = Helpers.sinOffset(time * 0.2, kd, 0.15, SceneMath.hashNoise(k, 24) * 6.28);
                int[] leaf = shades(1.15, SceneMath.mixColor(night * 0.48 + 0.08, 4951369, shade), sky);
                int leafDark = leaf[0];
                int leafBase = leaf[1];
                int leafLight = leaf[2];
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dx = -radius; dx <= radius; dx++) {
                        double dxD = dx;
                        double dyD = dy;
                        double dist = Math.hypot(dxD, dyD * 1.08);
                        if (!(dist > r)) {
                            double relative = Math.atan2(dyD, dxD) - notch;
                            double angle = Math.atan2(Math.sin(relative), Math.cos(relative));
                            // Leave the wedge-shaped notch open
                            if (!(Math.abs(angle) < (1 - dist / r) * 0.25 + 0.3 && dist > 0.8)) {
                                // Veins lie where sin(5 * angle) is near zero, giving ten spokes.
                                // The outer 1.3 units form a rim that is lighter on the upper-left
                                // half.
                                boolean vein = Math.abs(Math.sin(angle * five)) < 0.16 && dist > 1.2;
                                int color;
                                if (dist > r - 1.3) {
                                    color = dx + dy < 0 ? leafLight : leafDark;
                                } else if (vein) {
                                    color = leafDark;
                                } else {
                                    color = dx + dy < -radius * 0.3 ? leafLight : leafBase;
                                }
                                fb.plot(px + dxD, py + dyD, color);
                            }
                        }
                    }
                }
                fb.plot(px, py, leafDark);
                if (SceneMath.hashNoise(SceneMath.toInt(px), SceneMath.toInt(py)) > 0.6) {
                    fb.plotBlend(r * 0.4 + px, r * 0.3 + py, 0.6, 16777215);
                }
                // kind decides what sits on the pad: above 0.66 a flower, above 0.52 a bud, below
                // 0.1 a frog, and nothing in between.
                double kind = SceneMath.hashNoise(k, 25);
                if (kind > 0.66) {
                    // Flower
                    double one = 1;
                    double flowerX = px + one;
                    double flowerY = py - one;
                    // Pads with radius over 7 get four petal rings instead of three, and the
                    // outermost ring uses the tip colour.
                    int petals = (radius > 7 ? 1 : 0) + 3;
                    int petalTip = SceneMath.mixColor(night * 0.35, 16027569, shade);
                    int petalBody = SceneMath.mixColor(night * 0.35, 16758735, shade);
                    int inner = SceneMath.mixColor(night * 0.35, 16773365, shade);
                    int center = SceneMath.mixColor(night * 0.35, 15909194, shade);
                    for (int p = 0; p < 8; p++) {
                        double a = 6.283 * (p / 8.0);
                        for (int s = 1; s <= petals; s++) {
                            double cos = Math.cos(a);
                            double sd = s;
                            double petalY = Helpers.sinScaledOffset(a, sd, 0.9, flowerY);
                            fb.plot(cos * sd + flowerX, petalY, s == petals ? petalTip : petalBody);
                        }
                    }
                    for (int p = 0; p < 6; p++) {
                        double a = p / 6.0 * 6.283 + 0.4;
                        double cos = Math.cos(a);
                        double innerRadius = petals - 1.6;
                        fb.plot(cos * innerRadius + flowerX, Helpers.sinScaledOffset(a, innerRadius, 0.9, flowerY), inner);
                    }
                    fb.plot(flowerX, flowerY, center);
                    fb.plot(flowerX + one, flowerY, center);
                    fb.plot(flowerX, flowerY - one, inner);
                } else if (!(kind > 0.52)) {
                    if (kind < 0.1) {
                        // Frog
                        int frogX = (int) px - 2;
                        int frogY = (int) py - 2;
                        double frogNight = sky.night;
                        double dim = frogNight * 0.45;
                        int frogShade = sky.shadeColor;
                        int body = SceneMath.mixColor(dim, 7323466, frogShade);
                        int legs = SceneMath.mixColor(dim, 4160046, frogShade);
                        // The frog's eyes close for 0.2 s out of every 5 s, offset per pad. Its
                        // throat patch shows while sin(2 * time + k) exceeds 0.5.
                        boolean blink = (time + kd) % 5 > 4.8;
                        fb.fillRect(frogX, frogY + 1, 5, 3, body);
                        int innerX = frogX + 1;
                        fb.fillRect(innerX, frogY, 3, 1, body);
                        fb.setPixel(frogX, frogY, blink ? body : 1052696);
                        fb.setPixel(frogX + 4, frogY, blink ? body : 1052696);
                        int footY = frogY + 3;
                        fb.setPixel(frogX - 1, footY, legs);
                        fb.fillRect(innerX, Helpers.plotAndAdvance(frogX, 5, fb, footY, legs, frogY, 4), 3, 1, legs);
                        if (Math.sin(2 * time + kd) > 0.5) {
                            fb.fillRect(innerX, footY, 3, 1, SceneMath.mixColor(frogNight * 0.4, 15266496, frogShade));
                        }
                    }
                } else {
                    // Bud
                    double dim = night * 0.4;
                    fb.fillRect((int) px, (int) py - 1, 2, 3, SceneMath.mixColor(dim, 16027569, shade));
                    fb.plot(px, py - 2, SceneMath.mixColor(dim, 16765920, shade));
                }
            }
        }
        // Six floating leaves drift across the pool, their x wrapped by Helpers.wrapShift, while
        // they spin and bob.
        for (int k = 0; k < 6; k++) {
            double noise = SceneMath.hashNoise(k, 31);
            double seventy = 70;
            double x = Helpers.wrapShift(noise, seventy, time * 0.5, seventy) / seventy * w * 0.8 + w * 0.12
                    + Math.sin(time * 0.4 + k * 3) * 5;
            double baseY = Helpers.hashRangeScaled(0.64, 0.18, h, k, 32);
            double spin = time * 0.3 + k;
            double y = baseY + Math.sin(spin) * 3;
            int tint = k % 3;
            drawLeaf(x, y, spin, SceneMath.mixColor(halfNight, tint == 0 ? 15901242 : tint == 1 ? 14239022 : 12071967, shade), fb);
        }
        // Overlays are drawn after the pool contents, so the border, buildings and vines always
        // cover strands and pads.
        drawBorder(fb, sky, width, height);
        drawHouse(time, width, height, fb, sky);
        drawCrane(time, width, height, fb, sky);
        drawLantern(time, SceneMath.toInt(0.86 * w), SceneMath.toInt(h * 0.12), fb, sky);
        int[] flowers = new int[4];
        int vineShade = sky.shadeColor;
        int vineColor = SceneMath.mixColor(0.35, 2825504, vineShade);
        double sway = Math.sin(0.7 * time);
        double dim = sky.night * 0.5;
        flowers[0] = SceneMath.mixColor(dim, 14833451, vineShade);
        flowers[1] = SceneMath.mixColor(dim, 12728862, vineShade);
        flowers[2] = SceneMath.mixColor(dim, 15901242, vineShade);
        flowers[3] = SceneMath.mixColor(dim, 10103320, vineShade);
        int vineLength = SceneMath.toInt(0.5 * w);
        drawVine(this, sway, fb, vineColor, flowers, vineLength, h * 0.02, 1.0, 0.12, 31);
        drawVine(this, sway, fb, vineColor, flowers, SceneMath.toInt(w * 0.28), h * 0.1, 0.9, 0.42, 57);
        // A single leaf drifts diagonally on a cycle of about 4.5 s (time * 0.22 % 1). It is
        // hidden for the last tenth so its jump back is not seen.
        double cycle = time * 0.22 % 1;
        double driftX = Lerp.mulAdd(cycle, w, 0.14, w * 0.3) + Math.sin(14 * cycle) * 5;
        double driftY = Lerp.mulAdd(cycle, h, 0.42, h * 0.12);
        if (cycle < 0.9) {
            drawLeaf(driftX, driftY, 9 * cycle, flowers[0], fb);
        }
        // At night (above 0.5), eight fireflies replace the daytime drone, each shown only while
        // its own sine exceeds 0.1.
        if (isNight) {
            // Fireflies
            for (int k = 0; k < 8; k++) {
                double kd = k;
                double flyX = Helpers.wanderCoord(kd * 7.1, time * 0.2, w, 0.8, w * 0.1, 51);
                double flyY = Helpers.wanderCoord(kd * 3.7, time * 0.17, h, 0.8, h * 0.1, 52);
                if (Math.sin(kd * 2.4 + (SceneMath.hashNoise(k, 53) + 1.2) * time) > 0.1) {
                    fb.fillCircleGlow(flyX, flyY, 4.0, night * 0.55, 14221178);
                    fb.plot(flyX, flyY, 16056240);
                }
            }
        } else {
            drawDrone(fb, time, width, height);
        }
    }

    /**
     * Adds a drop at (d, d2) jittered by (hash - 0.5) * 12 on each axis, with birth time d3,
     * unless 48 drops already exist. dropCount advances only when a drop is actually added.
     */
    public final void spawnDrop(double d, double d2, double d3) {
        ArrayList<Drop> drops = this.drops;
        if (drops.size() >= 48) {
            return;
        }
        // The incremented counter seeds both the x and the y jitter, with different salts.
        int seed = ++dropCount;
        double spread = 12;
        drops.add(new Drop((SceneMath.hashNoise(seed, 91) - 0.5) * spread + d,
                (SceneMath.hashNoise(dropCount, 92) - 0.5) * spread + d2, d3));
    }
}
