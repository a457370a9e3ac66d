/*
 * Draws an animated pixel-art scene into a PixelCanvas each frame: a sky with weather, a sea, a
 * far shore with an island, and a ship built from rows, sprites and lines. render turns the
 * average of the samples in history into two smoothed controls, darkness for negative values and
 * bright for positive ones, plus a glow level that rises while samples exist and the scene is not
 * paused. These controls decide which effects appear, such as stars, clouds, lightning, rain,
 * reflections, wake and sail. Far scenery and then the ship are each drawn into the one reused
 * PixelGrid buffer, which is cleared first and blended into the canvas at 0.68 before its next
 * use. Ship parts go through plotPoint, which places ship-local points around a centre that rides
 * the wave function and tilts with its slope. lastTime, smoothedLevel and glowLevel carry state
 * between calls, so render expects one call per frame with non-decreasing time.
 */
package app.scene2;

import app.text2.EntryResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.components3.WaveMath;

import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.code.ui.PixelCanvas;
import app.dialog.PixelGrid;
import app.util.Pair2;
import tuples.Triple;
import app.util.MapUtil;
import lists.ListUtils;
import app.text.Oscillator;
import app.ui.screens2.ScreenComposables;
import app.overlay.OverlayUtilsKt;
import app.animation2.PointMapper;
import app.anim.Lerp;
import easing.Easing;
import kotlin.collections.CollectionsKt;

/**
 * Of the DrawOps methods, only render draws; the path-style overrides below have empty bodies.
 */
public final class SceneRenderer implements DrawOps {

    public static final Companion Companion = new Companion();

    /**
     * The compiled form of the scene's companion object: its members stand on SceneRenderer as statics,
     * so it carries none.
     */
    public static final class Companion {
    }
    /**
     * Read once per render as a List of Numbers. Its average sets the level, and its last four
     * values become pennants. An empty list gives level 0, a glow target of 0 and a hanging line
     * at the bow. The field is volatile so a list swapped in by another thread is seen by the next
     * frame.
     */
    public volatile Object history = new ArrayList<>();
    /**
     * When true, the glow target is 0, the island and flecks are skipped, the ship sways less and
     * does not drift, and a brick quay with a flag is drawn at the left.
     */
    public volatile boolean paused;
    /**
     * Scratch grid used twice per frame, first for far scenery and then for the ship. render
     * reallocates it only when its size differs from the canvas, so the 1×1 start forces an
     * allocation on the first frame.
     */
    public PixelGrid buffer = new PixelGrid(1, 1);
    /**
     * Eased copy of the clamped sample average, kept in [-1, 1]; its sign decides whether darkness
     * or bright is nonzero.
     */
    public double smoothedLevel = 0.0;
    /**
     * Moves toward 1 while samples exist and the scene is not paused, and toward 0 otherwise.
     * Thresholds of 0.3 and 0.5 switch the gleam, wake and jump effects.
     */
    public double glowLevel = 0.0;
    /**
     * -1 marks that no frame has run yet, so the first render snaps both smoothed values instead
     * of easing them.
     */
    public double lastTime = -1.0;

    /**
     * Sum of two sines: the main one speeds up with darkness, and a second one at 0.35 weight
     * travels the other way. The result stays within ±1.35×amplitude. Example: at darkness 0 the
     * amplitude is 1.2, giving at most ±1.62; at darkness 1 the amplitude is 6.7, giving ±9.045.
     * render samples it at leaderX and at ±14 to get the slope.
     */
    public static final double wave(double time, double darkness, double amplitude, double x) {
        double primary = Math.sin((darkness * 1.4 + 0.8) * time + 0.045 * x + 12.959999999999999) * amplitude;
        return Math.sin(x * 0.11 - time * 1.3) * amplitude * 0.35 + primary;
    }

    /**
     * Both ends are inclusive, so fromX == toX draws one point and fromX > toX draws nothing. Each
     * point goes through plotPoint, so rows tilt and bend with the ship.
     */
    public static final void drawRow(PixelGrid g, double cx, double tilt, double cy, int fromX, int toX, int y, int color) {
        for (int x = fromX; x <= toX; x++) {
            plotPoint(g, cx, tilt, cy, x, y, color);
        }
    }

    /**
     * Covers columns x..x+blockWidth-1 and rows y..y+blockHeight-1, and draws nothing for zero or
     * negative sizes. Example: (53, -5, 9, 5) fills x 53..61 and y -5..-1.
     */
    public static final void drawBlock(PixelGrid g, double cx, double tilt, double cy, int x, int y, int blockWidth, int blockHeight, int color) {
        int endY = y + blockHeight;
        for (int row = y; row < endY; row++) {
            drawRow(g, cx, tilt, cy, x, x + blockWidth - 1, row, color);
        }
    }

    /**
     * Inclusive range. Since plotPoint shifts x by -y*tilt, a vertical column leans when tilt is
     * nonzero.
     */
    public static final void drawColumn(PixelGrid g, double cx, double tilt, double cy, int x, int fromY, int toY, int color) {
        for (int y = fromY; y <= toY; y++) {
            plotPoint(g, cx, tilt, cy, x, y, color);
        }
    }

    // Points away from the centre are lifted a little so the hull curves.
    public static final void plotPoint(PixelGrid g, double cx, double tilt, double cy, double x, double y, int color) {
        // tilt works as a small-angle rotation: x moves by -y*tilt and y by +x*tilt. The bend then
        // subtracts 5*(x/72)^2 before rounding. Example with cx 100, cy 200 and tilt 0: local (72,
        // 0) lands at (172, 195), and local (36, 0) at y round(198.75) = 199.
        int px = PixelScene.roundToInt(cx + x - y * tilt);
        double bend = x / 72;
        g.setPixel(px, PixelScene.roundToInt(tilt * x + (cy + y) - bend * bend * 5), color);
    }

    /**
     * Each string is a row and each character a column. Characters are looked up as Character keys
     * in palette, and those with no entry, such as '.', are left transparent. Row r, column c
     * lands at local (x+c, y+r) through plotPoint.
     */
    public static final void drawSprite(PixelGrid g, double cx, double tilt, double cy, int x, int y, List rows, Map palette) {
        Iterator iterator = rows.iterator();
        int row = 0;
        while (iterator.hasNext()) {
            String glyphRow = (String) iterator.next();
            for (int col = 0; col < glyphRow.length(); col++) {
                Number color = (Integer) palette.get(glyphRow.charAt(col));
                if (color != null) {
                    plotPoint(g, cx, tilt, cy, (double) x + col, (double) y + row, color.intValue());
                }
            }
            row++;
        }
    }

    /**
     * Draws the island, small fixed objects and three animals straight into g using flat grid
     * coordinates, not plotPoint. The island's columns are centred on x 30 with the ground base
     * near y 260. The optional soft glow goes onto fb, not g, so render's later blend of g puts it
     * underneath the layer.
     */
    public static void drawScene(PixelGrid g, PixelCanvas fb, double time, double darkness, double day) {
        // Fills each of the 61 columns x = -30..30 from y = -3 up to terrainHeight(x). Screen y is
        // 260 - y, so taller terrain reaches higher. The top two rows get the edge colour;
        // otherwise a noise test picks speckles, and y < 2 and x > 10 pick the lower and
        // right-side shades.
        for (int x = -30; x < 31; x++) {
            int height = terrainHeight(x);
            int y = -3;
            // Skips a column whose height is below -3. Otherwise the loop runs until y equals
            // height, inclusive.
            if (-3 <= height) {
                while (true) {
                    g.setPixel(30 + x, 260 - y,
                            y > height - 2 ? 11053236
                            : OverlayUtilsKt.lcgNext(y, 2, x * 3, 11) == 0 ? 4868694 : y < 2 ? 3820106 : x > 10 ? 6184554 : 7763586);
                    if (y == height) {
                        break;
                    }
                    y++;
                }
            }
        }
        // Fixed absolute coordinates that do not follow terrainHeight.
        g.fillRect(4, 255, 5, 4, 15788760);
        g.setPixel(5, 256, 1710618);
        g.setPixel(7, 256, 1710618);
        for (int rib = 0; rib < 4; rib++) {
            g.fillRect(rib * 2 + 11, 256, 1, 3, 15788760);
        }
        // 23 pixel pairs climbing from y 258 to 236, stepping one column right every 5 rows (beam
        // / 5), forming a leaning two-tone post.
        for (int beam = 0; beam < 23; beam++) {
            int slat = beam / 5;
            int beamY = 258 - beam;
            g.setPixel(55 + slat, beamY, 5913116);
            g.setPixel(56 + slat, beamY, 4860950);
        }
        g.fillColumns(52, 66, 241, 5913116);
        for (int lamp = 0; lamp < 5; lamp++) {
            g.fillRect(lamp * 2 + 54, 242, 1, lamp % 3 + 2, 14208952);
        }
        // Above 0.08 darkness the animals animate: stride and tail motion start, and the 'e' and
        // 'm' colours switch.
        boolean fbBright = darkness > 0.08;
        // A 16-wide, 18-row sprite; its letters index a palette rebuilt per animal below.
        Iterable lionRows = ListUtils.toList(new String[]{"....HHHH........", "...HHHHHH.......", "..HHHSSSS.......",
                "..HHHSSeS.......", "..HHHSSSSn......", "..HHH.SSm.......", ".HHH.SSSS.......", ".HHH.SBBS.......",
                ".HH..SSSS.......", ".HH..TTTT.......", "..H.tTTTTT......", "....TTTtTTT.....", ".....TTTTtTT....",
                "......TTTTTtT...", "........TTTTT.F.", ".........TTTtFF.", "..........TTFF..", "...........F.FF."});
        // Three positions in island coordinates. lionIndex picks each one's pelt, mane and stride
        // phase.
        Iterator iterator = ListUtils.toList(new Integer[]{-20, -4, 11}).iterator();
        int lionIndex = 0;
        while (iterator.hasNext()) {
            int lx = ((Number) iterator.next()).intValue();
            // The phase is offset per animal and stride is 0 when calm. It is applied only to the
            // first 9 rows, so the upper part shifts while the lower part stays put.
            int stride = fbBright ? PixelScene.roundToInt(WaveMath.sinShifted(time * 2, lionIndex * 2, 1.2)) : 0;
            int pauseBob = lx + 23;
            int gY = terrainHeight(lx);
            // Both values follow terrainHeight at lx, so each sprite sits at its own ground level;
            // its 18 rows span 251-gY to 268-gY.
            final int lionTopY = 260 - gY;
            final int lionBaseY = 251 - gY;
            // Both colour lists are indexed by lionIndex, so they must have at least as many
            // entries as there are lx positions (three).
            int pelt = ((Number) ListUtils.toList(new Integer[]{15771696, 3809360, 14172206}).get(lionIndex)).intValue();
            int mane = ((Number) ListUtils.toList(new Integer[]{3119770, 3832520, 3123320}).get(lionIndex)).intValue();
            Pair2[] lionCols = new Pair2[9];
            lionCols[0] = new Pair2('H', pelt);
            lionCols[1] = new Pair2('S', 15911072);
            lionCols[2] = new Pair2('n', 14725256);
            lionCols[3] = new Pair2('e', fbBright ? 1710618 : 12093544);
            lionCols[4] = new Pair2('m', fbBright ? 9050644 : 14725256);
            lionCols[5] = new Pair2('B', 15231642);
            lionCols[6] = new Pair2('T', mane);
            // 't' and 'F' are the mane colour blended 35% and 50% toward white.
            lionCols[7] = new Pair2('t', PixelScene.blendColor(0.35, mane, 16777215));
            lionCols[8] = new Pair2('F', PixelScene.blendColor(0.5, mane, 16777215));
            final Map lionPalette = MapUtil.ofPairs(lionCols);
            int py = 0;
            for (Object element : lionRows) {
                String glyphRow = (String) element;
                for (int px = 0; px < glyphRow.length(); px++) {
                    Number color = (Integer) lionPalette.get(glyphRow.charAt(px));
                    if (color != null) {
                        // The sprite's left edge is at lx+23, which is 7 columns left of that
                        // terrain column's screen x of 30+lx.
                        g.setPixel(pauseBob + px + (py < 9 ? stride : 0), lionBaseY + py, color.intValue());
                    }
                }
                py++;
            }
            if (fbBright) {
                // Each of the 6 tail pixels rises (bob+1)*tail/3 using integer division. Example:
                // bob 2 rises 1 per pixel, while bob 0 gives rises of 0, 0, 0, 1, 1, 1.
                int bob = PixelScene.roundToInt(Math.abs(Math.sin(2.4 * time + lionIndex)) * 2);
                for (int tail = 0; tail < 6; tail++) {
                    g.setPixel(lx + 32 + tail + stride, 258 - gY - (bob + 1) * tail / 3, 15911072);
                }
            } else {
                // Calm tail: three fixed pixels.
                int tailX = lx + 32;
                g.setPixel(tailX, 259 - gY, 15911072);
                g.setPixel(tailX, lionTopY, 15911072);
                g.setPixel(lx + 33, lionTopY, 14725256);
            }
            lionIndex++;
        }
        // Drawn only in daylight above 0.45 while animated: radius 16 at (32, 230) with alpha
        // darkness*0.25.
        if (day > 0.45 && fbBright) {
            fb.drawSoftCircle(30 + 2.0, 260 - 30.0, 16.0, darkness * 0.25, 16751312);
        }
    }

    /**
     * A parabola peaking at 20 for x = 0 and falling to 0 at ±30, plus a ±3 sine ripple and a
     * 7-pixel bump for x in -3..7. Examples: x = 0 gives 27, x = 30 gives round(3 sin 13.5) = 2,
     * and x = -30 gives -2.
     */
    public static final int terrainHeight(int x) {
        double xd = x;
        double ratio = xd / 30.0;
        return PixelScene.roundToInt(Math.sin(xd * 0.45) * 3 + (1 - ratio * ratio) * 20 + (Math.abs(x - 2) < 6 ? 7 : 0));
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void addCurve(double x, double y, double time) {}

    @Override
    public final void render(PixelCanvas fb, double time, double dayProgress, Double seed) {
        // Read once so that the whole frame, including drawBackdrop, works from a single list.
        final List samples = (List) this.history;
        final double level = samples.isEmpty() ? 0.0 : PixelScene.clamp(CollectionsKt.averageOfDouble(samples), -1.0, 1.0);
        // The first frame gets the 1e9 sentinel. After that dt is clamped to [0, 0.5], so time
        // going backward changes nothing and long gaps ease as at most a 0.5 s step.
        final double dt = lastTime < 0.0 ? 1.0E9 : PixelScene.clamp(time - lastTime, 0.0, 0.5);
        lastTime = time;
        // Easing with a 2.5 s time constant; dt 0.5 gives 1 - e^-0.2 ≈ 0.181, and the sentinel
        // gives 1.
        final double attack = dt > 1.0E8 ? 1.0 : 1.0 - Math.exp((-dt) / 2.5);
        final double previousLevel = smoothedLevel;
        smoothedLevel = com.google.mediapipe.tasks.components.containers.a_2.z(level, previousLevel, attack, previousLevel);
        final double glowTarget = (!samples.isEmpty() && !paused) ? 1.0 : 0.0;
        // Time constant 1.6 s. Example from glowLevel 0 with dt 0.5: alpha is about 0.268, giving
        // 0.268, then 0.464 on the next frame, so the 0.3 threshold is crossed on the second
        // frame.
        final double glowAlpha = dt > 1.0E8 ? 1.0 : 1.0 - Math.exp((-dt) / 1.6);
        glowLevel = glowLevel + (glowTarget - glowLevel) * glowAlpha;
        // darkness reads the negative side and bright the positive side; each input reaches 1 at
        // |level| ≥ 0.9 and is clamped to 0 on the other side. Example: smoothedLevel -0.45 feeds
        // 0.5 to darkness and 0 to bright.
        final double darkness = PixelScene.smoothstep(PixelScene.clamp01((-smoothedLevel) / 0.9));
        final double bright = PixelScene.smoothstep(PixelScene.clamp01(smoothedLevel / 0.9));
        final Sky sky = PixelScene.skyStateAt(dayProgress);
        final double day = sky.brightness;
        // Reallocated only on a size change; both layer passes below share this grid.
        if (buffer.width != fb.width || buffer.height != fb.height) {
            buffer = new PixelGrid(fb.width, fb.height);
        }
        final int width = fb.width;
        final int height = fb.height;
        // starDim doubles as the night-tint alpha and goes into the PointMapper used as colorFn
        // for both layer passes.
        final double starDim = 0.62 * darkness;
        final PointMapper fbPass = new PointMapper(day, darkness, starDim, 4);
        // Rows above 132 are sky; water starts at row 132 below.
        PixelScene.drawSkyGradient(fb, sky, 132, 14);
        // Stars and the sun or moon are hidden from darkness 0.6 up.
        if (darkness < 0.6) {
            PixelScene.drawStars(time, 0.02, 112, 7, fb, sky);
            PixelScene.drawSunOrMoon(fb, sky, 98, 7);
        }
        // Tint alpha is starDim*(1 - 0.25*y/132). At darkness 1 this gives 0.62 at the top and
        // about 0.466 at row 131.
        if (darkness > 0.01) {
            for (int y = 0; y < 132; y++) {
                for (int x = 0; x < width; x++) {
                    fb.blendPixel(((1 - (double) y / 132) * 0.25 + 0.75) * starDim, x, y, 2764864);
                }
            }
        }
        // Each shape is a cluster of 6 circles plus 5 shade circles.
        int crows = WaveMath.scaledIndexOffset(darkness, 6, 3);
        for (int i = 0; i < crows; i++) {
            double speed = 4 * darkness;
            // x wraps over width+70 and is shifted by -35, so shapes enter and leave off-screen on
            // both sides. The i*53 offset spreads them out, and speed grows with darkness.
            double xCenterA = ((i * 0.3 + 1.2 + speed) * time + i * 53) % (width + 70) - 35;
            // Above 0.3 darkness the rows come from EntryResolver; otherwise shapes stack 13 apart
            // from y 20.
            double yCenterA = darkness > 0.3 ? EntryResolver.resolve(i, 4, 9, 10) : i * 13 + 20;
            double wingA = speed + 4.5;
            int colorA = PixelScene.blendColor(day * 0.7, PixelScene.blendColor(darkness * 0.9, 16777215, 4870754), 1712184);
            // Six circles, alternately raised by 2.5 px. Radius is largest for the middle segments
            // (2 and 3, which lose 0.35) and smallest at the ends (which lose 1.75).
            for (int segmentIndex = 0; segmentIndex < 6; segmentIndex++) {
                double segment = segmentIndex;
                double xA = Oscillator.sample(wingA, 1.5, segment, xCenterA) - 16;
                double yA = yCenterA + (segmentIndex % 2 == 0 ? 0.0 : -2.5);
                fb.fillCircle(xA, yA, wingA - Math.abs(segment - 2.5) * 0.7, colorA);
            }
            // Shade circles sit 3 px lower with radius 1.5 smaller, and colorA is darkened toward
            // 0 by 0.12 + 0.12*darkness.
            for (int wingIndex = 0; wingIndex < 5; wingIndex++) {
                fb.fillCircle(Oscillator.sample(wingA, 1.5, wingIndex, xCenterA) - 12, 3.0 + yCenterA, wingA - 1.5,
                        PixelScene.blendColor(darkness * 0.12 + 0.12, colorA, 0));
            }
        }
        double flash;
        // Only above 0.72 darkness. flash is 1 in the first 0.035 of the cycle and 0.6 in [0.06,
        // 0.08], giving a double pulse, and 0 otherwise.
        if (darkness > 0.72) {
            double cycle = WaveMath.wrapModulo(time, 0.37, 0.2, 1.0);
            if (cycle < 0.035) {
                flash = 1.0;
            } else if (0.06 <= cycle && cycle <= 0.08) {
                flash = 0.6;
            } else {
                flash = 0.0;
            }
        } else {
            flash = 0.0;
        }
        if (flash > 0.0) {
            // Washes the whole frame with alpha 0.22*flash.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    fb.blendPixel(0.22 * flash, x, y, 15266047);
                }
            }
            double phaseA = time * 0.37;
            // x stays fixed while round(0.37*time) is unchanged, so the bolt jumps to a new column
            // in [110, 190] about every 2.7 s.
            double boltX = Math.sin(PixelScene.roundToInt(phaseA) * 7.0) * 40 + 150.0;
            for (int boltY = 24; boltY < 126;
                    boltY = WaveMath.setPixelAndAdvance(PixelScene.roundToInt(boltX), 1, fb, boltY, 14674175, boltY, 1)) {
                // Drift per row is seeded by row and rounded phase, so the same jagged path
                // repeats while the phase holds.
                boltX = (PixelScene.gridNoise(boltY, PixelScene.roundToInt(phaseA)) - 0.5) * 5 + boltX;
                fb.setPixel(PixelScene.roundToInt(boltX), boltY, 16777215);
            }
        }
        // Wave amplitude for the ship: 1.2 when calm, rising to 6.7 at full darkness.
        final double rimLight = 5.5 * darkness + 1.2;
        for (int y = 132; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // depth is 0 at the horizon and 1 from y 322 down. The near colour is 75% sky
                // tint, and both near and far colours shift with darkness.
                double depth = PixelScene.clamp01((y - 132) / 190.0);
                int laneColor = PixelScene.blendColor(depth,
                        PixelScene.blendColor(0.75, sky.tint, PixelScene.blendColor(darkness, 3116982, 3823720)),
                        PixelScene.blendColor(darkness, 734560, 1055274));
                double xd = x;
                double ripple = WaveMath.complementScale(depth, 0.08, 0.2, xd);
                double yd = y;
                double baseWave = Math.sin(OverlayUtilsKt.affineScale(darkness, 2, 1.3, time, yd * 0.9 + ripple));
                double wave = Math.sin(xd * 0.07 - yd * 0.33 - time * 0.8) + baseWave;
                int deckMix;
                // wave is a sum of two sines, so it lies in [-2, 2]. Crests above 1.55 -
                // 0.2*darkness (1.35 at full dark) blend toward white, and troughs below -1.6
                // darken, so crests grow more frequent as darkness rises.
                if (wave > 1.55 - darkness * 0.2) {
                    deckMix = PixelScene.blendColor(darkness * 0.12 + 0.3, laneColor, 16777215);
                } else {
                    deckMix = wave < -1.6 ? PixelScene.blendColor(0.22, laneColor, 402495) : laneColor;
                }
                // The day blend comes last so it covers crest, trough and plain water alike.
                fb.setPixel(x, y, PixelScene.blendColor(day * 0.6, deckMix, 461596));
            }
        }
        // A 70-row reflection wedge below the horizon, shown only at low day and darkness below
        // 0.3.
        if (day < 0.6 && darkness < 0.3) {
            for (int y = 132; y < 202; y++) {
                for (int x = 0; x < width; x++) {
                    double offset = Math.abs(x - width * 0.5);
                    double ring = y - 132;
                    // The half-width is 22 at the horizon and grows 0.25 per row to about 39 at
                    // row 201. Inside it, one pixel in three is lit, and the pattern shifts as
                    // round(3*time) steps, about three times a second.
                    if (offset < ring * 0.25 + 22 && (PixelScene.roundToInt(3 * time) + (x + y)) % 3 == 0) {
                        fb.blendPixel((1 - day) * Easing.ease(bright, 0.18, 0.14, 1 - ring / 70.0), x, y, 16773312);
                    }
                }
            }
        }
        // First use of the shared buffer: cleared and given colorFn; it holds far scenery until
        // the 0.68 blend.
        final PixelGrid layer = this.buffer;
        layer.clear();
        layer.colorFn = fbPass;
        // Each triple is (cx, halfWidth, peak). Columns rise from the horizon to topY, shaped by
        // (1-r²)*peak, and the top two rows are lighter.
        for (Triple ridge : (List<Triple>) ListUtils.toList(new Triple[]{new Triple(28, 26, 7), new Triple(78, 16, 4),
                new Triple(118, 12, 3)})) {
            final int cx = ((Number) ridge.first).intValue();
            final int halfWidth = ((Number) ridge.second).intValue();
            final int peak = ((Number) ridge.third).intValue();
            for (int x = -halfWidth; x <= halfWidth; x++) {
                double xd = x;
                double rimOffset = xd / halfWidth;
                int topY = PixelScene.roundToInt(WaveMath.offsetSine(xd * 0.7, cx, 0.8, (1 - rimOffset * rimOffset) * peak));
                if (topY >= 0) {
                    for (int y = 0; y <= topY; y++) {
                        layer.setPixel(cx + x, 132 - y, y > topY - 2 ? 8364170 : 6258552);
                    }
                }
            }
        }
        // The city is centred 34 px from the right edge and grows with bright: half-width goes
        // from 22 to 42 and height from 13 to 25.
        final int cityGlow = width - 34;
        final double cityGlowScale = 0.9 * bright + 1.0;
        int cityGlowX2 = PixelScene.roundToInt(22 * cityGlowScale);
        int cityGlowY2 = PixelScene.roundToInt(13 * cityGlowScale);
        for (int x = -cityGlowX2; x <= cityGlowX2; x++) {
            double xd = x;
            double cityRatio = xd / cityGlowX2;
            double one = 1;
            double cityHeight = WaveMath.complementScale(cityRatio, cityRatio, one, cityGlowY2);
            // Each column's top is a ±25% sine around 75% of cityHeight, plus 1; columns whose top
            // is below 0 are skipped.
            final int top = PixelScene.roundToInt((Math.sin(xd * 0.35 + 1.0) * 0.25 + 0.75) * cityHeight + one);
            if (top >= 0) {
                for (int y = 0; y <= top; y++) {
                    // Separate colours for the bottom two rows and top two rows; inside, gridNoise
                    // above 0.7 picks speckles.
                    layer.setPixel(cityGlow + x, 132 - y,
                            y < 2 ? 15259816 : y > top - 2 ? 9095288 : PixelScene.gridNoise(x, y) > 0.7 ? 5216852 : 6466658);
                }
            }
        }
        double cityHeightScale = cityGlowY2;
        // Example: Y2 = 13 gives round(11.96) = 12 and baseline 115, so this structure rises with
        // the city.
        int cityHeightAdjusted = PixelScene.roundToInt(0.92 * cityHeightScale);
        int baseline = 127 - cityHeightAdjusted;
        layer.fillRect(width - 38, baseline, 9, 5, 16052454);
        // hillX runs from -4 in steps of 2 up to hillEnd inclusive, and nothing is drawn when
        // hillEnd is below -4.
        int hillEnd = ScreenComposables.alignDownToStep(-4, 4, 2);
        if (-4 <= hillEnd) {
            int hillX = -4;
            while (true) {
                layer.fillRect(cityGlow + hillX, baseline, 1, 5, 14209212);
                if (hillX == hillEnd) {
                    break;
                }
                hillX += 2;
            }
        }
        // Three calls, each 2 px narrower on both sides and 1 row higher, forming a stepped shape.
        for (int h = 0; h < 3; h++) {
            int step = h * 2;
            layer.fillColumns(width - 39 + step, width - 29 - step, 126 - cityHeightAdjusted - h, 13123630);
        }
        // 3 window rows normally, up to round(5.7) = 6 at bright 1. They sit 7 px apart starting
        // half a half-width left of centre; odd rows are 2 px higher and get a lit pixel when day
        // > 0.45.
        int windowRows = PixelScene.roundToInt(cityGlowScale * 3);
        for (int row = 0; row < windowRows; row++) {
            int windowXStart = row * 7 + (cityGlow - cityGlowX2 / 2);
            int windowHeight = WaveMath.subtractScaledIndex(cityHeightScale, 0.4, 132) - row % 2 * 2;
            layer.fillRect(windowXStart, windowHeight - 3, 4, 3, 16052454);
            layer.fillColumns(windowXStart, windowXStart + 3, windowHeight - 4, 13123630);
            if (day > 0.45) {
                layer.setPixel(windowXStart + 1, windowHeight - 2, 16770186);
            }
        }
        // Two structures 5 px apart, each 7 rows tall, with rows 2..4 three pixels wide.
        for (int crane = 0; crane < 2; crane++) {
            int craneX = crane * 5 + (width - 26);
            int boomBase = WaveMath.subtractScaledIndex(cityHeightScale, 0.55, 132);
            for (int row = 0; row < 7; row++) {
                boolean boomArm = row >= 2 && row <= 4;
                layer.fillRect(craneX - (boomArm ? 1 : 0), boomBase - row, boomArm ? 3 : 1, 1, 3107386);
            }
        }
        // Also turns on the soft glow near the ship at the end of render.
        final boolean beaconLit = day > 0.45;
        if (beaconLit) {
            layer.setPixel(cityGlow, 129 - cityHeightAdjusted, 16770186);
        }
        if (!paused) {
            // The island is skipped while paused.
            drawScene(layer, fb, time, darkness, day);
        }
        // Must happen before im below, because im is the same buffer and is cleared there.
        PixelGrid.blendInto(layer, fb, 0.68);
        if (!paused && darkness > 0.08) {
            int flecks = WaveMath.scaledIndexOffset(darkness, 5, 2);
            for (int index = 0; index < flecks; index++) {
                double flSpeed = Easing.ease(darkness, 0.12, 0.16, time);
                double index2 = index;
                double flTime = WaveMath.wrapModulo(index2, 0.23, flSpeed, 1.0);
                // As flTime grows by 1 the fleck moves 64 px right and 30 px up from (50, 220),
                // with a ±4 px wobble.
                double flX = 64 * flTime + 50;
                double flY = Math.sin(9 * flTime + index2) * 4 + (220 - 30 * flTime);
                int flColor = PixelScene.blendColor(0.3, 16751312, 16777215);
                double flAlpha = Easing.ease(darkness, 0.5, 0.5, 1 - flTime);
                // Six points: one pixel, a column of four one step right rising 3, and one more to
                // the right at the top.
                fb.plotBlend(flX, flY, flAlpha, flColor);
                double flX2 = flX + 1;
                fb.plotBlend(flX2, flY, flAlpha, flColor);
                fb.plotBlend(flX2, flY - 1, flAlpha, flColor);
                fb.plotBlend(flX2, flY - 2, flAlpha, flColor);
                fb.plotBlend(flX2, flY - 3, flAlpha, flColor);
                fb.plotBlend(flX + 2, flY - 3, flAlpha, flColor);
            }
        }
        // Used three ways: as the ship's offset right of centre, as the half-distance for the
        // slope samples, and as the trailPhase modulus.
        final double spacing = 14;
        double leaderX = width * 0.5 + spacing + (this.paused ? 0.0 : Oscillator.value(time, 0.25, 2.0));
        // Ship centre y is 216 plus the wave, scaled 0.8, or 0.25 when paused.
        double leaderY = wave(time, darkness, rimLight, leaderX) * (this.paused ? 0.25 : 0.8) + 216;
        // Central difference over ±14 px, scaled by 0.012 (and by a further 0.3 when paused).
        double leaderSlope = (wave(time, darkness, rimLight, leaderX + spacing) - wave(time, darkness, rimLight, leaderX - spacing))
                * 0.012 * (this.paused ? 0.3 : 1.0);
        // Clamped to ±0.1 so plotPoint's shear stays small: at x = 72 it shifts y by at most 7.2
        // px.
        double boiled = Math.max(-0.1, Math.min(0.1, OverlayUtilsKt.affineScale(darkness, 0.05, 0.02, this.glowLevel, leaderSlope)));
        // Same object as layer, which is already blended, so clearing it loses nothing.
        final PixelGrid im = this.buffer;
        im.clear();
        im.colorFn = fbPass;
        // Quay rows 212..256 are 34 wide, narrowing one column every 6 rows down to 27. The top 4
        // rows are capstone. Below them, mortar appears where blockY%6 == 0 or (blockY/6*5 + x)%12
        // == 0, so joints shift 5 columns per course.
        if (this.paused) {
            for (int yy = 212; yy < 257; yy++) {
                int blockY = yy - 216;
                int rowPad = 34 - (yy - 212) / 6;
                for (int paddedX = 0; paddedX < rowPad; paddedX++) {
                    im.setPixel(paddedX, yy,
                            yy < 216 ? 12103840 : (blockY / 6 * 5 + paddedX) % 12 != 0 && blockY % 6 != 0 ? 8025456 : 6183512);
                }
            }
            im.fillRect(22, 206, 5, 6, 2368554);
            im.fillRect(21, 205, 7, 2, 3816002);
            // 17 pixels every 2 columns from x 27 to 59, placed on a half-sine and alternating in
            // colour.
            for (int colHeight = 0; colHeight < 17; colHeight++) {
                int colX = colHeight * 2 + 27;
                im.setPixel(colX, WaveMath.scaledIndexOffset(Math.sin(colHeight / 16.0 * 3.141592653589793), 4, 208),
                        colHeight % 2 == 0 ? 9079442 : 5921378);
            }
            // A pole at x 8 spanning rows 182..211, and a 14×9 flag at x 2..15, y 180..188 with
            // diagonal bands 3 wide.
            for (int floor = 182; floor < 212; floor++) {
                im.setPixel(8, floor, 5913116);
            }
            for (int stripeRow = 0; stripeRow < 9; stripeRow++) {
                for (int stripe = 0; stripe < 14; stripe++) {
                    im.setPixel(stripe + 2, stripeRow + 180, (stripe + stripeRow) / 3 % 2 == 0 ? 14174778 : 16052454);
                }
            }
        }
        // The ship is centred on the leader point and tilted by boiled.
        drawBackdrop(im, leaderX, leaderY, boiled, time, samples, darkness);
        PixelGrid.blendInto(im, fb, 0.68);
        if (this.glowLevel > 0.3) {
            for (int row = 0; row < 46; row++) {
                double rowD = row;
                // Steps 1.4 px left per row from leaderX-72; points whose beamX is 0 or less are
                // skipped.
                double beamX = leaderX - 72 - 1.4 * rowD;
                double beamY = OverlayUtilsKt.affineScale(rowD, 0.04, 1.0, Math.sin(time * 4 + rowD * 0.5), leaderY + 6);
                if (beamX > 0.0) {
                    fb.plotBlend(beamX, beamY, OverlayUtilsKt.linearFade(rowD, 46.0, 1, this.glowLevel * 0.6), 16777215);
                }
            }
            for (int tip = 0; tip < 9; tip++) {
                double tipD = tip;
                // Nine points ahead of the ship, from leaderX+84, curving by sin(0.4k)*3.
                fb.plotBlend(leaderX + 84 + tipD, leaderY + 4 - Math.sin(tipD * 0.4) * 3, this.glowLevel * 0.75, 16777215);
            }
        } else if (!this.paused) {
            // 3*time mod 14 repeats every 14/3 ≈ 4.67 s; alpha fades as the phase approaches 14.
            // The ring is centred at leaderX+66, leaderY+17.
            double trailPhase = time * 3 % spacing;
            for (int arc = 0; arc < 40; arc++) {
                double arcAngle = arc / 40.0 * 2 * 3.141592653589793;
                fb.plotBlend(WaveMath.circleX(arcAngle, trailPhase, leaderX + 66),
                        WaveMath.ellipseY(arcAngle, trailPhase, 0.35, leaderY + 17),
                        OverlayUtilsKt.linearFade(trailPhase, spacing, 1, 0.35), 16777215);
            }
        }
        // Needs bright above 0.35 and glow above 0.5. Each shape is visible only in the first 42%
        // of its phase cycle; over that span progress moves x 16 px right and lifts y by up to 12
        // px at mid-arc.
        if (bright > 0.35 && this.glowLevel > 0.5) {
            for (int bolt = 0; bolt < 2; bolt++) {
                double boltPhase = WaveMath.wrapModulo(bolt, 0.5, time * 0.45, 1.0);
                if (boltPhase < 0.42) {
                    double boltProgress = boltPhase / 0.42;
                    double boltCurve = Math.sin(boltProgress * 3.141592653589793);
                    double boltX = 16 * boltProgress + (leaderX + 20 + bolt * 16);
                    double boltStartY = leaderY + 30 + bolt * 6 - boltCurve * 12;
                    int boltColor = PixelScene.blendColor(day * 0.5, 7311016, 725030);
                    // Runs from +2 to -2 over the jump, so the body's angle flips between start
                    // and end; it also places the end pixel at boltX-5.
                    double boltPull = (0.5 - boltProgress) * 4;
                    // Nine 2-pixel columns, each end dropping 0.35 per step from the centre; the
                    // lower pixel is lighter where |segment| < 3.
                    for (int segment = -4; segment < 5; segment++) {
                        double segmentOffset = segment;
                        double segmentX = Lerp.interpolate(segmentOffset, boltPull, 0.25, boltStartY);
                        double segmentY = Math.abs(segment) * 0.35 + segmentX;
                        double boltPx = boltX + segmentOffset;
                        fb.setPixel(PixelScene.roundToInt(boltPx), PixelScene.roundToInt(segmentY), boltColor);
                        fb.setPixel(PixelScene.roundToInt(boltPx), PixelScene.roundToInt(segmentY) + 1,
                                Math.abs(segment) < 3 ? PixelScene.blendColor(0.5, boltColor, 16777215) : boltColor);
                    }
                    fb.setPixel(PixelScene.roundToInt(boltX), PixelScene.roundToInt(boltStartY) - 1, boltColor);
                    fb.setPixel(PixelScene.roundToInt(boltX - 5), PixelScene.roundToInt(boltStartY - boltPull), boltColor);
                    // A 7-pixel foam row in the first and last 12% of the jump.
                    if (boltProgress < 0.12 || boltProgress > 0.88) {
                        for (int foamOffset = -3; foamOffset < 4; foamOffset++) {
                            fb.plotBlend(boltX + foamOffset, 2 + boltStartY, 0.6, 16777215);
                        }
                    }
                }
            }
        }
        if (darkness < 0.4 && day < 0.6) {
            int fishX;
            int jumpY;
            // fishX and jumpY are declared outside the loop so the update expression can use the
            // values the body just set.
            for (int fish = 0; fish < 3; fish = WaveMath.setPixelAndAdvance(fishX, 2, fb, jumpY, 14606046, fish, 1)) {
                double fishD = fish;
                // Three shapes sway ±24 around x 40, 102 and 164, and ±5 around y 92, 104 and 116,
                // all above horizon row 132.
                fishX = PixelScene.roundToInt(Math.sin(time * 0.3 + fishD) * 24 + (fish * 62 + 40));
                double fishCurve = Math.cos(time * 0.4 + fish * 2);
                double fishSway = 5;
                jumpY = PixelScene.roundToInt(fishCurve * fishSway + (fish * 12 + 92));
                // The side pixels sit one row above when the sine is positive and one below
                // otherwise, flapping at 5 rad/s.
                int flip = Math.sin(time * fishSway + fishD) > 0.0 ? -1 : 1;
                fb.setPixel(fishX, jumpY, 16777215);
                int wingY = flip + jumpY;
                fb.setPixel(fishX - 1, wingY, 16777215);
                fb.setPixel(fishX + 1, wingY, 16777215);
                fb.setPixel(fishX - 2, jumpY, 14606046);
            }
        }
        if (darkness > 0.25) {
            // Example: darkness 0.5 gives 130 drops.
            final int rainCount = PixelScene.roundToInt(260 * darkness);
            for (int w = 0; w < rainCount; w++) {
                // Start offsets come from gridNoise keyed by drop index, so the same drops return
                // each frame. x wraps over width+60 shifted by -30, y wraps over height, and speed
                // grows with darkness.
                double side = PixelScene.gridNoise(w, 3);
                double fidelity = width + 60;
                double dropX = ((80 * darkness + 60) * time + side * fidelity) % fidelity - 30;
                double heightNoise = PixelScene.gridNoise(w, 5);
                double fallSpan = height;
                double dropY = ((120 * darkness + 190) * time + heightNoise * fallSpan) % fallSpan;
                // Each drop is four points, each 0.6 left and 1.6 up from the last, forming a
                // slanted streak.
                for (int segment = 0; segment < 4; segment++) {
                    double segmentDrop = segment;
                    fb.plotBlend(dropX - segmentDrop * 0.6, dropY - segmentDrop * 1.6, darkness * 0.34, 13623551);
                }
            }
        }
        if (beaconLit) {
            // Drawn onto fb after the ship, 62 px left of and 24 px above its centre.
            fb.drawSoftCircle(leaderX - 62, leaderY - 24, 7.0, 0.5, 16767120);
        }
    }

    @Override
    public final void setWidth(double time) {}

    @Override
    public final void quadTo(double x, double y, double time) {}

    @Override
    public final void moveTo(double x, double y, double time) {}

    @Override
    public final void setAlpha(double time) {}

    /**
     * Draws the ship in local coordinates where negative y is up: hull rows -10..7, mast to -84
     * and pennants above. Every point goes through plotPoint with cx, cy and tilt. gleam and
     * fanPhase animate the oars and rowers together.
     */
    public final void drawBackdrop(PixelGrid g, double cx, double cy, double tilt, double t, List samples, double darkness) {
        final boolean gleam = glowLevel > 0.3;
        // Shared by the oar sweep and the rower bob, so they move in step; the rate is 2.6 rad/s,
        // rising to 3.6 at full darkness.
        final double fanPhase = (darkness + 2.6) * t;
        final double deckTop = -84;
        // Two lines from y -82 down to -10, diverging until they reach x ≈ -64 and ≈ 68 at step
        // 72.
        for (int step = 0; step <= 72; step++) {
            double stoneY = step;
            double mastY = deckTop + 2.0 + stoneY;
            plotPoint(g, cx, tilt, cy, -2.0 - 0.86 * stoneY, mastY, 6969928);
            plotPoint(g, cx, tilt, cy, stoneY * 0.9 + 3.0, mastY, 6969928);
        }
        double camLeft;
        // Oar reach 8*camLeft + 9 ranges over 1..17 when gleaming and stays 17 otherwise.
        // camRightW adds up to 4 px of extra drop only while cos is negative.
        if (gleam) {
            camLeft = Math.sin(fanPhase);
        } else {
            camLeft = 1.0;
        }
        double camRightW = gleam ? 4 * Math.max(0.0, -Math.cos(fanPhase)) : 0.0;
        double fanW = gleam ? 0.6 : 0.32;
        // Nine oars start at x -46..58 in steps of 13, with 27 points each. Example, calm: point
        // 26 lands at (desk-17, 7.32). The last 6 points are blade-coloured, with an extra pixel
        // above.
        for (int panel = 0; panel < 9; panel++) {
            double desk = panel * 13 + -46.0;
            for (int slat = 0; slat < 27; slat++) {
                double camX = slat;
                double camLen = 26;
                double px = desk - (8 * camLeft + 9) * camX / camLen;
                double py = camX * camRightW / camLen + (camX * fanW + -1.0);
                int slotColor;
                if (slat > 20) {
                    slotColor = 15786684;
                } else {
                    slotColor = 9069112;
                }
                plotPoint(g, cx, tilt, cy, px, py, slotColor);
                double one = 1;
                plotPoint(g, cx, tilt, cy, px, py + one, slat > 20 ? 14207136 : 6965802);
                if (slat > 20) {
                    plotPoint(g, cx, tilt, cy, px, py - one, slotColor);
                }
            }
        }
        // Below row 2 the left edge moves in 4 px per row, and below row 1 the right edge moves in
        // 3 px per row; row 7 spans -48..52. Colours are chosen by row band, and rows -2 and 1 are
        // then overdrawn narrower.
        for (int t2 = -10; t2 < 8; t2++) {
            drawRow(g, cx, tilt, cy, (t2 > 2 ? (t2 - 2) * 4 : 0) - 68, 70 - (t2 > 1 ? (t2 - 1) * 3 : 0), t2,
                    t2 == -10 ? 13146714
                    : t2 == -9 ? 9067052
                    : -8 <= t2 && t2 < -5 ? 12073002 : t2 >= 4 ? 1708560 : t2 == -5 ? 4863012 : 3022872);
        }
        drawRow(g, cx, tilt, cy, -66, 66, -2, 4074528);
        drawRow(g, cx, tilt, cy, -62, 62, 1, 2365458);
        // A four-pixel step shape at y -7/-8 every 4 columns from -62 to crestEnd.
        int crestX = -62;
        int crestEnd = ScreenComposables.alignDownToStep(-62, 62, 4);
        if (-62 <= crestEnd) {
            while (true) {
                double crestXPx = crestX;
                plotPoint(g, cx, tilt, cy, crestXPx, -7.0, 15779936);
                double crestNext = crestXPx + 1.0;
                plotPoint(g, cx, tilt, cy, crestNext, -7.0, 15779936);
                plotPoint(g, cx, tilt, cy, crestNext, -8.0, 15779936);
                plotPoint(g, cx, tilt, cy, crestXPx + 2.0, -8.0, 15779936);
                if (crestX == crestEnd) {
                    break;
                }
                crestX += 4;
            }
        }
        // 13 points past x 66, sloping 0.3 down per step. Thickness is 3 pixels for points 0..5, 2
        // for 6..9 and 1 for 10..12; the last four are lighter.
        for (int i = 0; i < 13; i++) {
            double boomD = i;
            double boomX = boomD + 66.0;
            double boomY = boomD * 0.3;
            plotPoint(g, cx, tilt, cy, boomX, boomY + 0.0, i > 8 ? 15779936 : 14196800);
            if (i < 10) {
                plotPoint(g, cx, tilt, cy, boomX, boomY + 1.0, 11040808);
            }
            if (i < 6) {
                plotPoint(g, cx, tilt, cy, boomX, boomY + 2.0, 9067052);
            }
        }
        // A box at x 53..61, y -5..-1 with an inner 3×3 and a dark pixel, and a dark row at -6
        // across 52..62.
        drawBlock(g, cx, tilt, cy, 53, -5, 9, 5, 16052454);
        drawBlock(g, cx, tilt, cy, 56, -4, 3, 3, 2779832);
        plotPoint(g, cx, tilt, cy, 57.0, -3.0, 1052688);
        drawRow(g, cx, tilt, cy, 52, 62, -6, 1052688);
        // A curved post of 45 points running from (-68, -10) to about (-57.3, -40), bowed left by
        // up to 9 px. It is three wide, with 2 of every 6 points lighter.
        for (int crane = 0; crane < 45; crane++) {
            double craneT = crane / 44.0;
            double boomStartX = -68 - Math.sin(3.141592653589793 * craneT * 0.8) * 9;
            double craneT2 = craneT * craneT;
            double boomLiftX = 16 * craneT2 + boomStartX;
            double boomLiftY = craneT2 * 4 + (-10 - craneT * 34);
            int boomRope = crane % 6 < 2 ? 12073002 : 9067052;
            plotPoint(g, cx, tilt, cy, boomLiftX, boomLiftY, boomRope);
            plotPoint(g, cx, tilt, cy, boomLiftX + 1, boomLiftY, boomRope);
            plotPoint(g, cx, tilt, cy, boomLiftX + 2, boomLiftY, 6963232);
        }
        // Three 8-point lines from x -57 at y -41, -39 and -37 with slopes -0.45, 0 and +0.45; the
        // last 2 points are lighter.
        for (int hook = 0; hook < 3; hook++) {
            for (int hookCol = 0; hookCol < 8; hookCol++) {
                plotPoint(g, cx, tilt, cy, hookCol + -57.0, (hook - 1) * hookCol * 0.45 + (hook * 2 + -41.0),
                        hookCol > 5 ? 15779936 : 13121578);
            }
        }
        // A 21-point post from (69, -10) up to (75, -30), leaning 0.3 right per row and three
        // wide, capped by a block at 74..77, -33..-31.
        for (int yard = 0; yard < 21; yard++) {
            double yardD = yard;
            double yardX = yardD * 0.3;
            double yardY = -10.0 - yardD;
            plotPoint(g, cx, tilt, cy, yardX + 69.0, yardY, 9067052);
            plotPoint(g, cx, tilt, cy, yardX + 70.0, yardY, 9067052);
            plotPoint(g, cx, tilt, cy, yardX + 71.0, yardY, 6963232);
        }
        drawBlock(g, cx, tilt, cy, 74, -33, 4, 3, 14196800);
        List flagA = ListUtils.toList(new String[]{"..CCCC.", ".BBBBBC", ".BBBBBC", "SSeBBB.", "nSSBB..", ".SSb..."});
        List flagB = ListUtils.toList(new String[]{"..WWWW.", ".aWWWW.", "a.WWWW.", "..wwww."});
        // Nine positions at x -50..54 in steps of 13. Each gets flagB at y -14 (colour cycling
        // every 3), flagA at y -20 shifted by bob, and a disc at x+9, y -5.
        for (int cable = 0; cable < 9; cable++) {
            int boomReach = cable * 13 - 50;
            // bob is -1, 0 or 1, and is nonzero only while gleaming.
            int bob = gleam ? PixelScene.roundToInt(-Math.sin(fanPhase) * 1.4) : 0;
            Pair2[] shieldCols = new Pair2[3];
            int shieldColor = ((Number) ListUtils.toList(new Integer[]{15261900, 10139864, 14731408}).get(cable % 3)).intValue();
            shieldCols[0] = new Pair2('W', shieldColor);
            shieldCols[1] = new Pair2('w', PixelScene.blendColor(0.25, shieldColor, 0));
            shieldCols[2] = new Pair2('a', 15911072);
            drawSprite(g, cx, tilt, cy, boomReach, -14, flagB, MapUtil.ofPairs(shieldCols));
            int rowerX = boomReach + bob;
            Pair2[] rowerCols = new Pair2[6];
            rowerCols[0] = new Pair2('C', 13121578);
            rowerCols[1] = new Pair2('B', 14196800);
            rowerCols[2] = new Pair2('b', 11040808);
            rowerCols[3] = new Pair2('S', 15911072);
            rowerCols[4] = new Pair2('n', 14725256);
            rowerCols[5] = new Pair2('e', 1710618);
            drawSprite(g, cx, tilt, cy, rowerX, -20, flagA, MapUtil.ofPairs(rowerCols));
            int bossColor = ((Number) ListUtils.toList(new Integer[]{14196800, 13121578, 3828408, 16052454}).get(cable % 4))
                    .intValue();
            // Offsets with dx²+dy² ≤ 5 cover a 5×5 square minus its four corners, 21 pixels in
            // all. The centre is dark, and the 12 rim pixels at distance 4 or 5 are darkened 35%
            // toward 0.
            for (int dy = -2; dy < 3; dy++) {
                for (int dx = -2; dx < 3; dx++) {
                    int dist = dy * dy + dx * dx;
                    if (dist <= 5) {
                        plotPoint(g, cx, tilt, cy, boomReach + 9.0 + dx, dy + -5.0,
                                dist == 0 ? 1710618 : dist >= 4 ? PixelScene.blendColor(0.35, bossColor, 0) : bossColor);
                    }
                }
            }
        }
        List captainRows = ListUtils.toList(new String[]{".HHHH.", ".HSSS.", ".SSeS.", ".SSSn.", "GGGGG.", "GGGGGa", "GGGGG.",
                "ggggg."});
        Pair2[] captainCols = new Pair2[7];
        captainCols[0] = new Pair2('H', 4860950);
        captainCols[1] = new Pair2('S', 15911072);
        captainCols[2] = new Pair2('n', 14725256);
        captainCols[3] = new Pair2('e', 1710618);
        captainCols[4] = new Pair2('G', 5933658);
        captainCols[5] = new Pair2('g', 4155972);
        captainCols[6] = new Pair2('a', 15911072);
        // A 6×8 figure whose left edge is at x -66, with its top row at y -21.
        drawSprite(g, cx, tilt, cy, -66, -21, captainRows, MapUtil.ofPairs(captainCols));
        // A line from (-61, -9) to (-70, 9) stepping 0.5 left per row; the last 6 points are
        // doubled one column left in the light colour.
        for (int oar = 0; oar < 19; oar++) {
            double oarD = oar;
            double oarX = 0.5 * oarD;
            double oarY = oarD + -9.0;
            plotPoint(g, cx, tilt, cy, -61.0 - oarX, oarY, 9069112);
            if (oar > 12) {
                plotPoint(g, cx, tilt, cy, -62.0 - oarX, oarY, 15786684);
            }
        }
        // Three mast columns at x -1..1 rising to -84 (the left one to -81), and yard rows at -78
        // and -79 spanning ±38 and ±36.
        drawColumn(g, cx, tilt, cy, -1, -81, -10, 8018486);
        drawColumn(g, cx, tilt, cy, 0, -84, -10, 5913116);
        drawColumn(g, cx, tilt, cy, 1, -84, -10, 4860950);
        drawRow(g, cx, tilt, cy, -38, 38, -78, 4860950);
        drawRow(g, cx, tilt, cy, -36, 36, -79, 8018486);
        double unfurl = WaveMath.complementScale(darkness, 0.55, 1, glowLevel);
        // Below 0.12 the sail shows as a furled bundle; otherwise it hangs 44*unfurl rows below
        // the yard.
        if (unfurl < 0.12) {
            // Three rows at y -77..-75, darker where x is a multiple of 7 on the third row.
            for (int x = -37; x <= 37; x++) {
                double xd = x;
                double furled = -78;
                plotPoint(g, cx, tilt, cy, xd, furled + 1.0, 16183520);
                plotPoint(g, cx, tilt, cy, xd, furled + 2.0, 14998726);
                plotPoint(g, cx, tilt, cy, xd, furled + 3.0, x % 7 == 0 ? 9069112 : 13156264);
            }
        } else {
            // Example: unfurl 0.5 gives 22 rows at y -77..-56. Stripes are 10 columns wide from
            // (x+38)/10, and columns 30..36 plus the last row use the edge shades.
            double sailHeight = 44 * unfurl;
            int sailRows = PixelScene.roundToInt(sailHeight);
            for (int row = 1; row <= sailRows; row++) {
                double rowD = row;
                double shift = WaveMath.offsetSine(rowD * 0.15, t * 2.2, 0.7,
                        Easing.ease(darkness, 2.5, 3.5, Math.sin(rowD / sailHeight * 3.141592653589793)));
                for (int x = -36; x <= 36; x++) {
                    boolean stripe = (x + 38) / 10 % 2 == 0;
                    boolean edge = x > 29 || row == PixelScene.roundToInt(sailHeight);
                    plotPoint(g, cx, tilt, cy, x + shift, -78 + rowD,
                            stripe ? edge ? 10103328 : 13121578 : edge ? 14208952 : 16183520);
                }
            }
        }
        int headShift;
        // Because |sin|*darkness*1.4 is at most 1.4, headShift rounds to -1, 0 or 1.
        if (darkness > 0.3) {
            headShift = PixelScene.roundToInt(Math.sin(6 * t) * darkness * 1.4);
        } else {
            headShift = 0;
        }
        // Figure at the mast foot: legs at y -14..-11, body -27..-15, head -33..-29 shifted by
        // headShift, hat -35..-34 with a side column, and eyes at -31.
        drawBlock(g, cx, tilt, cy, -2, -14, 2, 4, 15911072);
        drawBlock(g, cx, tilt, cy, 1, -14, 2, 4, 15911072);
        drawBlock(g, cx, tilt, cy, -3, -11, 3, 1, 6963232);
        drawBlock(g, cx, tilt, cy, 1, -11, 3, 1, 6963232);
        drawBlock(g, cx, tilt, cy, -4, -27, 9, 13, 13121578);
        drawColumn(g, cx, tilt, cy, -4, -27, -15, 9050644);
        drawColumn(g, cx, tilt, cy, 4, -27, -15, 9050644);
        drawBlock(g, cx, tilt, cy, -2, -27, 5, 2, 16052454);
        int faceX = headShift - 2;
        drawBlock(g, cx, tilt, cy, faceX, -33, 5, 5, 15911072);
        int hatX = headShift - 3;
        drawBlock(g, cx, tilt, cy, hatX, -35, 7, 2, 4860950);
        drawColumn(g, cx, tilt, cy, hatX, -33, -31, 4860950);
        drawBlock(g, cx, tilt, cy, faceX, -29, 5, 2, 4860950);
        double eyeX = headShift;
        plotPoint(g, cx, tilt, cy, eyeX + 0.0, -31.0, 1710618);
        plotPoint(g, cx, tilt, cy, eyeX + 2.0, -31.0, 1710618);
        // Above 0.3 darkness, blocks at y -31..-27 sit beside the head; otherwise columns at x ±5
        // span y -25..-19.
        if (darkness > 0.3) {
            drawBlock(g, cx, tilt, cy, headShift - 6, -31, 2, 5, 15911072);
            drawBlock(g, cx, tilt, cy, headShift + 5, -31, 2, 5, 15911072);
        } else {
            drawColumn(g, cx, tilt, cy, -5, -25, -19, 15911072);
            drawColumn(g, cx, tilt, cy, 5, -25, -19, 15911072);
        }
        // Three bands across the body at y -25, -21 and -17, with shade pixels below their ends.
        for (Number button : (List<Number>) ListUtils.toList(new Integer[]{-25, -21, -17})) {
            int buttonY = button.intValue();
            drawRow(g, cx, tilt, cy, -5, 5, buttonY, 15786152);
            double belowY = buttonY + 1.0;
            plotPoint(g, cx, tilt, cy, -5.0, belowY, 12101752);
            plotPoint(g, cx, tilt, cy, 5.0, belowY, 12101752);
        }
        // one pennant per recent sample, green for non-negative values and red otherwise
        Iterator iterator = CollectionsKt.takeLast(samples, 4).iterator();
        int flagIndex = 0;
        while (iterator.hasNext()) {
            Object sample = iterator.next();
            int flagColor = ((Number) sample).doubleValue() >= 0.0 ? 5232266 : 16734794;
            // Eighteen segments with 3 - seg/5 + 1 rows: 4 rows for segments 0..4 down to 1 row
            // for 15..17. The first two are white, the top row is lighter, and wobble grows 0.09
            // px per segment.
            for (int seg = 0; seg < 18; seg++) {
                double rate = 5;
                double flutter = Easing.ease(darkness, rate, rate, t);
                double segD = seg;
                int wobble = PixelScene.roundToInt(0.09 * segD * Math.sin(0.5 * segD + flutter + flagIndex));
                int thickness = 3 - seg / 5;
                for (int row = 0; row <= thickness; row++) {
                    // The newest sample sits at deckTop - 4 = -88, and each older one 5 px higher;
                    // with 4 samples the oldest is at -103.
                    plotPoint(g, cx, tilt, cy, segD + 2.0,
                            deckTop - (CollectionsKt.takeLast(samples, 4).size() - 1 - flagIndex) * 5.0 - 4 + row + wobble,
                            seg < 2 ? 16777215 : row == 0 ? PixelScene.blendColor(0.3, flagColor, 16777215) : flagColor);
                }
            }
            flagIndex++;
        }
        // The pole runs from -85 - 5n to -84, so it spans every pennant; with no samples it is two
        // pixels.
        drawColumn(g, cx, tilt, cy, 0, -85 - CollectionsKt.takeLast(samples, 4).size() * 5, -84, 4860950);
        // With no samples, a two-tone dotted line runs from (64, -4) down to about (66.6, 13) and
        // ends in a 5×4 block at 64..68, 13..16.
        if (samples.isEmpty()) {
            for (int gap = 0; gap < 18; gap++) {
                double gapD = gap;
                plotPoint(g, cx, tilt, cy, 0.15 * gapD + 64.0, gapD + -4.0, gap % 2 == 0 ? 14207136 : 10127976);
            }
            drawBlock(g, cx, tilt, cy, 64, 13, 5, 4, 9079442);
        }
    }
}
