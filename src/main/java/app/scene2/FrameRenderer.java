/*
 * Paints one complete frame of a pixel scene into a canvas, top to bottom: a sky band with a
 * ridge, a moon or sun, a rooftop, a brick facade with framed pictures, a reflective checkered
 * floor, doorways, a pedestal, posts and rope, a bench and several figures. render runs every step
 * in a fixed order, and later steps overwrite or blend over earlier pixels. The floor reads facade
 * and picture pixels back for its reflection, so renderWindows must run before the floor loop. The
 * three public int fields set how many pictures and doorways appear and whether the crate carriers
 * appear, and nearly every colour passes through scaleColor with a brightness factor taken from
 * skyStateAt.
 */
package app.scene2;

import static app.scene.PixelScene.blendColor;
import static app.scene.PixelScene.clamp01;
import static app.scene.PixelScene.gridNoise;
import static app.scene.PixelScene.hashToUnit;
import static app.scene.PixelScene.roundToInt;
import static app.scene.PixelScene.skyStateAt;
import static java.lang.Math.abs;
import static java.lang.Math.sin;

import app.text2.EntryResolver;

import app.ui.components3.WaveMath;

import app.scene.Sky;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.code.ui.PixelCanvas;
import app.text.Oscillator;
import app.overlay.OverlayUtilsKt;
import app.util.MapUtil;
import collections.MapCapacityKt;
import app.util.Pair2;

/** Draws the building scene backdrop and its figures into a {@link PixelCanvas}. */
public final class FrameRenderer implements DrawOps {
    /**
     * Read through Math.min(slotsFilled, 15), so values above 15 act as 15, and zero or negative
     * leaves every slot as a bare hook.
     */
    public int slotsFilled; // windows lit, capped at 15
    /**
     * A negative value draws no doorways, because the loop bound is then below zero.
     */
    public int rowCount;    // arched doorways drawn, capped at 4
    public int bonusLevel;  // crate carriers shown when > 0

    /**
     * Mixes color with the fixed dark base 0x0A0B10 by the weight clamp01(t * factor). A factor
     * above 1 reaches full colour sooner: day 0.8 with factor 1.3 gives 1.04, which clamps to 1.
     */
    public static final int scaleColor(double t, double factor, int color) {
        return blendColor(clamp01(t * factor), 0x0A0B10, color);
    }

    /**
     * Path-building calls from DrawOps are accepted and ignored; all drawing happens in render.
     */
    @Override
    public final void curveTo(double x1, double y1, double x2, double y2, double t) {}

    @Override
    public final void moveTo(double x, double y, double z) {}

    @Override
    public final void addCurve(double x, double y, double z) {}

    @Override
    public final void render(PixelCanvas fb, double time, double timeMs, Double gust) {
        Sky s = skyStateAt(timeMs);
        double night = s.night;
        double skyFactor = 1 - night;
        // If night runs from 0 to 1, day runs from 1.0 at full day down to 0.55 at full night, so
        // the scene dims but never goes fully dark.
        double day = skyFactor * 0.45 + 0.55;
        int[] F = fb.pixels;
        int W = fb.width;

        // Sky band: dark ridge on top, sky gradient below it down to the roofline
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < W; x++) {
                double u = clamp01(x / (W - 1.0));
                int ridgeY = WaveMath.lerpInt(sin(u * Math.PI), 70, 96);
                if (y < ridgeY) {
                    F[y * W + x] = scaleColor(day, 0.80, 0x2A2C36);
                } else {
                    // The gradient restarts under the ridge at each column. For example, with
                    // ridgeY 70 and y 90, h = 20 / 27 * 1.2 ≈ 0.89, and the 1.2 factor reaches the
                    // horizon colour a few rows above row 96.
                    double h = clamp01((y - ridgeY) / (96 - ridgeY + 1.0) * 1.2);
                    int c = blendColor(h, s.skyTop, s.skyHorizon);
                    // stars at night
                    if (night > 0.4 && gridNoise(x * 3, y * 7) > 0.98) c = 0xF4F4FF;
                    // grid lines over the sky band
                    boolean stripe = (x % 24 == 12) || ((y - ridgeY) % 18 == 0) || y == ridgeY;
                    // Stripes are applied after the star test, so a star that falls on a grid line
                    // is painted over.
                    F[y * W + x] = stripe ? scaleColor(day, 0.90, 0xC8C8D0) : c;
                }
            }
        }
        // crescent moon at night (second disc in sky colour cuts it), sun with a soft halo by day
        if (night > 0.4) {
            fb.fillCircle(150.0, 52.0, 6.0, 0xF4F0E0);
            fb.fillCircle(153.0, 50.0, 5.4, blendColor(0.4, s.skyTop, s.skyHorizon));
        } else {
            fb.fillCircle(70.0, 56.0, 7.0, 0xFFF4D0);
            fb.drawSoftCircle(70.0, 56.0, 18.0, 0.5, 0xFFF0C0);
        }

        // rooftop + cornice
        for (int y = 96; y < 101; y++)
            for (int x = 0; x < W; x++)
                F[y * W + x] = scaleColor(day, 1.0, y == 96 ? 0xF0EEE8 : ((x % 6) < 3 ? 0xD8D4CC : 0xC4C0B8));

        // brick facade with pillars every 72 px, brighter towards the middle rows
        for (int y = 101; y < 300; y++) {
            for (int x = 0; x < W; x++) {
                // Both x % 72 == 0 and x % 72 == 71 match, so each pillar is 2 px wide across a
                // 72-px boundary (71 and 72, 143 and 144).
                boolean col = (x % 72) == 0 || (x % 72) == 71;
                int wall = col ? 0x6E2C28 : (gridNoise(x >> 1, y >> 1) > 0.93 ? blendColor(0.5, 0x8A3A34, 0x6E2C28) : 0x8A3A34);
                // Brightness peaks at 1.0 on row 200 and falls to 0.85 at 120 or more rows away.
                // At y = 140 it is 0.85 + 0.15 * 0.5 = 0.925.
                double vig = 0.85 + 0.15 * clamp01(1 - abs(y - 200) / 120.0);
                F[y * W + x] = scaleColor(day, vig, wall);
            }
        }
        // ground plane
        for (int y = 300; y < 322; y++)
            for (int x = 0; x < W; x++)
                F[y * W + x] = scaleColor(day, 1.0, y == 300 ? 0xF0EEE8 : (y < 304 ? 0xD8D4CC : 0x4A3A34));

        // Runs after the facade so the pictures cover the bricks, and before the floor so the
        // reflection below can sample them.
        renderWindows(fb, day, night);

        // ---- checkered floor in perspective, mirroring the facade above it ----
        for (int y = 322; y < fb.height; y++) {
            for (int x = 0; x < W; x++) {
                double depth = (y - 322) / (double)(fb.height - 322);
                // The log makes the floor's bands taller toward the bottom. Band k starts at depth
                // (e^(k/3) − 1) / 9, so band 1 starts at about 0.044 and band 6 at about 0.71.
                int quantC = (int)(Math.log(1 + depth * 9) * 3.0);
                // Columns count outward from x = 108 and widen with depth. At depth 0, x = 124
                // gives 16 / 0.45 ≈ 35, so chain 2.
                int sway = (int)((x - 108) / (0.45 + depth * 1.5));
                int chain = Math.floorDiv(sway, 16);
                // Java's % returns −1 for a negative odd sum, so the == 0 test still splits even
                // sums from odd ones on the left side.
                boolean wire = ((quantC + chain) % 2) == 0;
                int base = wire ? 0xE8E4DC : 0xB8B0A4;
                // reflection: sample the already painted row mirrored about y = 321
                int behind = 321 - (y - 322) * 2;
                int bg = behind > 96 ? fb.getPixel(x, behind) : scaleColor(day, 1.0, base);
                // A daylight shaft whose centre drifts right by half a pixel per row from x = 70,
                // below the sun. It is 46 px wide on each side and at most 0.30 strong, and
                // vanishes at night because skyFactor is 0.
                double fogT = clamp01(1 - abs(x - (70 + (y - 322) * 0.5)) / 46.0) * skyFactor * 0.30;
                // The reflection weight (1 − depth) * 0.28 fades to zero toward the bottom edge.
                F[y * W + x] = blendColor(fogT, blendColor((1 - depth) * 0.28, scaleColor(day, 1.0, base), bg), 0xFFF4D8);
            }
        }

        // arched doorways with warm light inside, spilling onto the floor
        int fanN;
        if (rowCount > 4) fanN = 4; else fanN = rowCount;
        for (int fi = 0; fi < fanN; fi++) {
            int cx;
            if (fanN == 1) cx = 108;
            else cx = EntryResolver.distribute(156, Math.max(1, fanN - 1), fi, 30);
            // The range ends at row 322 inclusive, so each doorway overwrites the first floor row.
            for (int y = 264; y <= 322; y++) {
                for (int x = cx - 15; x <= cx + 15; x++) {
                    // Above row 279, only pixels within 15 of (cx, 279) are drawn; the rest of
                    // the loop area is left untouched.
                    boolean arch = y < 279 && Math.hypot(x - cx, y - 279) > 15;
                    if (!arch) {
                        // The 2-px light surround covers columns 14–15 px from centre and, above
                        // row 279, the ring between radius 13 and 15.
                        boolean sleeve = abs(x - cx) >= 14 || (y < 279 && Math.hypot(x - cx, y - 279) > 13);
                        int c;
                        if (sleeve) {
                            c = scaleColor(day, 1.0, 0xF0EEE8);
                        } else {
                            // The interior darkens downward and outward. At the centre of row 322,
                            // v = 1 gives weight 0.5.
                            double v = (y - 264) / 58.0;
                            double u = abs(x - cx);
                            c = blendColor(clamp01(v * 0.5 + u / 40.0), 0xFFE0A0, 0x3A2A20);
                        }
                        fb.setPixel(x, y, c);
                    }
                }
            }
            // light pool widening below the doorway
            for (int k = 0; k < 41; k++) {
                // The pool spans rows 322 to 362, and its half-width grows by one pixel every
                // three rows, from 15 to 28.
                for (int x = cx - 15 - k / 3; x <= cx + 15 + k / 3; x++)
                    fb.blendPixel(OverlayUtilsKt.falloff(k, 41.0, 1.0, 0.22), x, 322 + k, 0xFFE0A0);
            }
        }

        // pedestal with rail
        fb.fillRect(95, 362, 26, 22, scaleColor(day, 1.0, 0xD8D4CC));
        fb.fillRect(92, 359, 32, 4, scaleColor(day, 1.0, 0xF0EEE8));
        fb.fillRect(92, 381, 32, 4, scaleColor(day, 1.0, 0xA8A498));
        for (int st = 0; st < 18; st++) fb.fillRect(117, 363 + st, 4, 1, scaleColor(day, 1.0, 0xB8B4A8));
        // figure on the pedestal
        String[] signP = {"   ss   ", "  ssss  ", "   ss   ", "  ssss s", " sssssss", "ss sss  ", "s  sss  ", "   sss  ", "  ss ss ", "  s   s ", " ss   ss"};
        // The figure is anchored at row 326, above the top cap that starts at row 359.
        PixelScene.drawScaledRows(fb, signP, MapCapacityKt.mapOfPair(new Pair2('s', scaleColor(day, 1.1, 0xF4F2EC))), 96, 326, 3);

        // two posts
        for (int side = 0; side < 2; side++) {
            // Posts stand at x = 74 and x = 142, symmetric about the pedestal centre at 108.
            int xb = 74 + side * 68;
            fb.fillRect(xb, 370, 2, 17, scaleColor(day, 1.0, 0xD9B45A));
            fb.fillRect(xb - 1, 368, 4, 3, scaleColor(day, 1.0, 0xD9B45A));
            fb.fillRect(xb - 3, 387, 8, 2, scaleColor(day, 1.0, 0x9A7A30));
        }
        // sagging rope between the posts, left open in front of the pedestal
        for (int x = 75; x <= 141; x++) {
            double tt = (x - 75) / 66.0;
            // The sag is 0 at both posts and would reach 5 px midway. At the gap edge x = 92 it is
            // round(sin(17 / 66 * π) * 5) = 4.
            int sag = roundToInt(sin(tt * Math.PI) * 5);
            // Skipping |x − 108| ≤ 16 leaves x 92–124 open, which spans the pedestal caps at
            // 92–123.
            if (Math.abs(x - 108) > 16) {
                fb.setPixel(x, 372 + sag, scaleColor(day, 1.0, 0xA02A2A));
                fb.setPixel(x, 373 + sag, scaleColor(day, 1.0, 0x7A1A1A));
            }
        }

        // bench
        fb.fillRect(150, 418, 54, 7, scaleColor(day, 1.0, 0x5A2A2A));
        fb.fillRect(150, 418, 54, 2, scaleColor(day, 1.0, 0x8A4040));
        fb.fillRect(153, 425, 4, 9, scaleColor(day, 1.0, 0x2A2018));
        fb.fillRect(197, 425, 4, 9, scaleColor(day, 1.0, 0x2A2018));

        // walking visitors; legs alternate with the step phase
        int[] shirts = {0x3A5A8A, 0xB8843A, 0x4A7A5A, 0x8A4A6A};
        for (int w = 0; w < 3; w++) {
            // The % on a double keeps the sign of the dividend, so a negative oscillate result
            // places the walker left of x = 10.
            int px = roundToInt(Oscillator.oscillate(w, 2.5, time, w * 67) % 190 + 10);
            // Each walker sits 9 rows lower than the previous one (rows 298, 307, 316), which
            // staggers the overlapping figures.
            int py = w * 9;
            // The phase offset of 2 per walker keeps their leg swaps out of step.
            boolean step = sin(4 * time + w * 2) > 0.0;
            String[] walkerP = {" hhhh ", " hffh ", "  ff  ", "cccccc", "cccccc", "cccccc", " cccc ", " dddd ",
                    step ? " d  d " : " d dd ", step ? "dd  dd" : " d dd "};
            Pair2[] walkerC = new Pair2[4];
            walkerC[0] = new Pair2('h', scaleColor(day, 1.0, 0x2A1C14));
            walkerC[1] = new Pair2('f', scaleColor(day, 1.0, 0xD9A070));
            walkerC[2] = new Pair2('c', scaleColor(day, 1.0, shirts[w]));
            walkerC[3] = new Pair2('d', scaleColor(day, 1.0, 0x2A2A34));
            PixelScene.drawScaledRows(fb, walkerP, MapUtil.mapOfPairs(walkerC), px, py + 298, 3);
        }

        // standing guard
        String[] guardP = {"kkkkkk", " kffk ", "  ff  ", "nnnnnn", "nynnnn", "nnnnnn", " nnnn ", " dddd ", " d  d ",
                " d  d "};
        Pair2[] guardC = new Pair2[5];
        guardC[0] = new Pair2('k', scaleColor(day, 1.0, 0x1A2A2A));
        guardC[1] = new Pair2('f', scaleColor(day, 1.0, 0xB8805A));
        guardC[2] = new Pair2('n', scaleColor(day, 1.0, 0x1A2A4A));
        guardC[3] = new Pair2('y', scaleColor(day, 1.0, 0xD9B45A));
        guardC[4] = new Pair2('d', scaleColor(day, 1.0, 0x12121A));
        PixelScene.drawScaledRows(fb, guardP, MapUtil.mapOfPairs(guardC), 194, 296, 3);

        // two carriers moving a crate across the scene
        if (bonusLevel > 0) {
            // Assuming time is not negative, crateX cycles from −60 up to W + 19, so the crate
            // enters fully off the left edge and leaves off the right before wrapping.
            int crateX = roundToInt(9 * time % (W + 80) - 60);
            for (int k = 0; k < 2; k++) {
                String[] carrierP = {" hhhh ", " hffh ", "  ff  ", "cccccc", "cccccc", "cccccc", " dddd ", " d  d ",
                        " d  d "};
                Pair2[] carrierC = new Pair2[4];
                carrierC[0] = new Pair2('h', scaleColor(day, 1.0, 0x2A1C14));
                carrierC[1] = new Pair2('f', scaleColor(day, 1.0, 0xD9A070));
                carrierC[2] = new Pair2('c', scaleColor(day, 1.0, 0x4A5A6A));
                carrierC[3] = new Pair2('d', scaleColor(day, 1.0, 0x2A2A34));
                // Carriers are placed at crateX − 16 and crateX + 34, one at each end of the 36-px
                // crate.
                PixelScene.drawScaledRows(fb, carrierP, MapUtil.mapOfPairs(carrierC), k * 50 + (crateX - 16), 403, 3);
            }
            // The crate is drawn after the carriers, so it covers their middles.
            fb.fillRect(crateX, 404, 36, 22, scaleColor(day, 1.0, 0xC8A06A));
            fb.fillRect(crateX, 404, 36, 2, scaleColor(day, 1.0, 0xE8C890));
            int crateRight = crateX + 35;
            // Two corner-to-corner diagonals form an X across the crate face.
            fb.drawLine(crateX, 405, crateRight, 425, scaleColor(day, 1.0, 0x8A6A3A));
            fb.drawLine(crateRight, 405, crateX, 425, scaleColor(day, 1.0, 0x8A6A3A));
            fb.fillRect(crateX, 425, 36, 1, scaleColor(day, 1.0, 0x8A6A3A));
        }
    }

    private void renderWindows(PixelCanvas fb, double day, double night) {
        int slots = Math.min(slotsFilled, 15);
        for (int slot = 0; slot < 15; slot++) {
            // The 15 slots form 5 columns by 3 rows. With ox = wx * 42, the centres fall at x 24,
            // 66, 108, 150, 192, and the rows are centred on y 142, 194, 246.
            int wx = slot % 5, wy = slot / 5;
            // For hash values in [0, 1), widths are 22, 26 or 30 and heights are 20, 25 or 30.
            int sw = 22 + 4 * (int)(hashToUnit(slot * 7) * 3);
            int sh = 20 + 5 * (int)(3 * hashToUnit(slot * 11));
            int ox = wx * 42;
            int cx = ox + 24;
            int left = cx - sw / 2, top = 142 + wy * 52 - sh / 2;

            if (slot >= slots) {
                // empty slot: only a small hook on the wall
                int jamb = scaleColor(day, 1.0, 0xD8D4CC);
                // An empty slot marks only the two pixels above where the frame's top edge would
                // be.
                fb.setPixel(cx, top - 2, jamb);
                fb.setPixel(cx, top - 1, scaleColor(day, 1.0, 0x3A2420));
                continue;
            }

            // hanger above the frame
            fb.fillRect(ox + 20, top - 6, 9, 2, scaleColor(day, 1.0, 0x2A2420));

            // spotlight glow around the frame, stronger at night
            for (int dy = -4; dy < sh + 4; dy++) {
                for (int dx = -sw / 2 - 5; dx <= sw / 2 + 5; dx++) {
                    // The glow falls linearly to zero at sw / 2 + 6 from centre and fades
                    // downward. At its top centre the weight is 0.16 by day, rising to 0.30 at
                    // full night.
                    double glow = clamp01(1.0 - abs(dx) / (sw / 2 + 6.0)) * (night * 0.14 + 0.16);
                    fb.blendPixel(clamp01(1.0 - (dy + 4) / (sh + 10.0)) * glow, cx + dx, top + dy, 0xFFE8B8);
                }
            }

            // frame with highlighted top and left edges, dark inner border
            int frame = scaleColor(day, 1.1, 0x9A7A30);
            fb.fillRect(left - 2, top - 2, sw + 4, sh + 4, frame);
            fb.fillRect(left - 2, top - 2, sw + 4, 1, scaleColor(day, 1.3, 0xD9B45A));
            fb.fillRect(left - 2, top - 2, 1, sh + 4, scaleColor(day, 1.3, 0xD9B45A));
            // The picture later fills sw × sh at (left, top), so this dark fill shows only as a
            // 1-px inner border.
            fb.fillRect(left - 1, top - 1, sw + 2, sh + 2, scaleColor(day, 1.0, 0x2A2018));

            // the picture: one of four pattern kinds in two colours picked per slot
            int kind = (int)(hashToUnit(slot * 13) * 4);
            int[] lit = {0x4F9AE0, 0xE8A04A, 0x6AB07A, 0xB07AE0, 0xE8523F, 0x3A4A7A};
            // Math.min(5, …) keeps the index in range if the hash returns exactly 1.
            int colA = lit[Math.min(5, (int)(hashToUnit(slot * 17) * 6))];
            int[] lit2 = {0xF4E8C8, 0x2A3A5A, 0xF0C060, 0xE8E4F0, 0x1A2A3A, 0xF4A0A0};
            int colB = lit2[Math.min(5, (int)(hashToUnit(slot * 19) * 6))];
            for (int py = 0; py < sh; py++) {
                for (int px2 = 0; px2 < sw; px2++) {
                    double u = (double) px2 / sw, v = (double) py / sh;
                    int px;
                    switch (kind) {
                        case 0:
                            // landscape: hills with a sun in the sky
                            px = v > WaveMath.sinShiftedLinear(u * 9, slot, 0.08, 0.6) ? blendColor(0.35, colA, 0) :
                                    (Math.hypot(u - 0.7, v - 0.3) < 0.14 ? 0xFFF0C0 : blendColor(v * 0.9, colB, colA));
                            break;
                        case 1:
                            // portrait: head and shoulders on a dark ground
                            boolean mh = Math.hypot(u - 0.5, (v - 0.42) * 1.2) < 0.20;
                            boolean raft = v > 0.55 && abs(u - 0.5) < 0.30;
                            px = mh ? 0xE0B08A : (raft ? colA : blendColor(0.5, colB, 0));
                            break;
                        case 2:
                            px = ((int)(u * 4) + (int)(v * 4)) % 2 == 0 ? colA : colB;
                            break;
                        default:
                            px = blendColor(clamp01(WaveMath.sinShiftedLinear(v * 5 + u * 7, slot, 0.5, 0.5)), colA, colB);
                            break;
                    }
                    // Factor 1.15 lets the picture reach full colour once day exceeds about 0.87,
                    // earlier than the wall.
                    fb.setPixel(left + px2, top + py, scaleColor(day, 1.15, px));
                }
            }
            // name plate under the frame
            fb.fillRect(ox + 21, top + sh + 5, 7, 2, scaleColor(day, 1.0, 0xE8E4D8));
        }
    }

    /**
     * These remaining DrawOps overrides also do nothing.
     */
    @Override
    public final void setWidth(double w) {}

    @Override
    public final void addArc(double x, double y, double z) {}

    @Override
    public final void quadTo(double x, double y, double z) {}

    @Override
    public final void setAlpha(double alpha) {}
}
