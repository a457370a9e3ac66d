/*
 * Draws an animated night scene into a PixelCanvas: a sky gradient with stars and a crescent moon,
 * two terrain bands, a ground plane cut by a winding path, scenery along the path, and a row of
 * glowing lantern shapes drawn by drawCloud. render maps the optional progress to an hour, gets a
 * Sky state for it, and paints back to front, so each later step overdraws earlier ones.
 * horizonHeight gives the path centre x for a row and ridgeHeight its half width; the ground,
 * scenery, streaks, deck, clouds and fireflies all place themselves with these two. dayNightLerp
 * acts as the animation clock throughout, and progress also moves the bright lantern and brings in
 * fog near its end.
 */
package app.scene;

import static app.scene.PixelScene.blendColor;
import static app.scene.PixelScene.clamp01;
import static app.scene.PixelScene.gridNoise;
import static app.scene.PixelScene.lerp;
import static app.scene.PixelScene.roundToInt;
import static app.scene.PixelScene.smoothNoise;

import app.arith.ArithOps;
import app.code.ui.PixelCanvas;
import app.easing.Easing;
import app.helpers.MathHelpers;
import app.placement.Placement;
import app.quest.alarm.QuestComparator;
import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

// Scene with sky, moon, distant ridges, a winding path lined with scenery, and glowing lanterns
public final class SkyRenderer2 implements SceneLayer {
    /**
     * Only used to cap the number of near lantern specs in render, at most 14; zero or a negative
     * value gives none.
     */
    public final int starCount;
    /**
     * Indexed by seed % 4 in render; the seeds there are non-negative loop counters, so the index
     * stays in 0..3.
     */
    public final int[] palette;

    public SkyRenderer2(int starCount) {
        this.starCount = starCount;
        // item tints, picked by seed % 4
        palette = new int[]{
                0x2F5A3C,
                0x274D38,
                0x3A6A40,
                0x22483A,
        };
    }

    // x of the path centre at the given row
    public static double horizonHeight(double x, int width, int y0, int height) {
        // The argument is a row, not a column: dy is how far the row lies below y0. At dy = 0 the
        // slope factor is 0 and the noise factor is 1, so the result is 0.4 * width, e.g. 128 for
        // a width of 320.
        final double dy = x - y0;
        // Sinusoidal sideways swing with an amplitude of 16% of the width, faded in by slope so
        // the path is straight near the horizon.
        final double wave = Math.sin((dy * 0.016) + 0.6) * width * 0.16;
        // Reaches full strength once the row is about 71% (1 / 1.4) of the way from y0 to the
        // bottom.
        final double slope = clamp01(dy / (height - y0) * 1.4);
        // Goes from 1 at y0 to 0 at 20% of the height below it, shifting the centre left by up to
        // 10% of the width near the horizon.
        final double noise = (1 - clamp01(dy / ((height * 0.2))));
        return slope * wave + (width * 0.5) - noise * width * 0.1;
    }

    // half width of the path at the given row
    public static double ridgeHeight(double x, int y0, int height, int width) {
        // Clamped at zero so rows above y0 get the same result as y0 itself.
        final double nx = RangesKt.coerceAtLeast((x - y0) / (height - y0), 0.0);
        return ArithOps.mulAdd(
                Math.pow(nx, 1.25),
                width,
                0.62,
                3
        );
    }

    /**
     * Draws one lantern shape whose top sits h pixels above cy: an optional glow and flickering
     * light trail, then the body, frame, bars, flame and a base bar. t drives the animation, alpha
     * scales every light effect, and bright adds four dark corner marks on large bodies.
     */
    public static void drawCloud(PixelCanvas fb, double cx, double cy, double scale, double t, double alpha, boolean bright) {
        // With scale 1 the body is 11 by 15 pixels, half is 5.5, left = round(cx - 5.5) and top =
        // round(cy - 15).
        final int w = Math.max(1, roundToInt(11 * scale));
        final int h = Math.max(2, roundToInt(15 * scale));
        final double half = w / 2.0;
        final int left = roundToInt(cx - half);
        final double hd = h;
        final int top = roundToInt(cy - hd);
        // Pulses between 0.7 and 1.0 times alpha at a rate set by t.
        final double lightA = (Math.sin(9 * t) * 0.15 + 0.85) * alpha;
        // Light effects switch off entirely at or below alpha 0.02, which is how the storm fade in
        // render finally darkens the bright lantern.
        final boolean lightning = alpha > 0.02;
        if (lightning) {
            final double glowR = Easing.lerpScaled(lightA, 0.3, 0.7, Math.max(4.0, 24 * scale));
            fb.drawSoftCircle(cx, cy - hd * 0.5, glowR, lightA * 0.62, 0xFFA53A);
        }
        if (lightning) {
            final double trail = hd * 2.4;
            // Trail rows run from cy + 1 down to just under 2.4 body heights below cy.
            for (int b = 1; b < trail; b++) {
                // Skips every third row, and the skipped rows shift as floor(3t) changes, so the
                // gaps appear to move.
                if (((int) Math.floor(3 * t) + b) % 3 != 0) {
                    // Width tapers with distance below cy but never drops under one pixel each
                    // side.
                    final double spread = Math.max(1.0, (1 - b / (2.6 * hd)) * (w * 0.6));
                    final int dx0 = roundToInt((1 + scale) * Math.sin(2.2 * t + b * 0.7));
                    for (double dx = -spread; dx <= spread; dx += 1.0) {
                        // Opacity falls from about 0.62 at the top of the trail to about 0.12 at
                        // its end, times lightA.
                        fb.plotBlend(cx + dx + dx0, cy + b, (0.62 - b / trail * 0.5) * lightA, 0xFFC86A);
                    }
                }
            }
        }
        // For very small scales (w rounds to 1 or 2, e.g. scale 0.18 gives 2) only one or two
        // pixels are plotted, and the frame and base bar are skipped.
        if (w < 3) {
            fb.plot(cx, cy - 1, lightning ? 0xFFE2A0 : 0x4A4038);
            if (h > 2) fb.plot(cx, cy - 2, lightning ? 0xFFC86A : 0x3A3028);
            return;
        }
        // The base colour is blended by 1 - alpha and the body colour by alpha below, so dimmer
        // lanterns fall back toward darker tones.
        final int coreBase = blendColor(1 - alpha, 0x8A6A4A, 0x2A2420);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // The body colour depends on an elliptical distance from a point 62% of the way
                // down the body; three bands split at dome 0.62 and 0.32 give a brighter centre.
                final double dx = MathHelpers.shiftAndDivide(x, 0.5, half, half);
                final double dy = (y + 0.5 - hd * 0.62) / (hd * 0.6);
                final double dome = clamp01(1 - Math.hypot(dx, dy));
                final int c = blendColor(alpha, coreBase, dome > 0.62 ? 0xFFF4C8 : dome > 0.32 ? 0xFFD98A : 0xF2A84A);
                fb.setPixel(left + x, top + y, c);
            }
        }
        // One-pixel frame drawn around the body after it is filled, so it is not overwritten.
        fb.fillRect(left - 1, top - 1, w + 2, 1, 0x2A1C14);
        fb.fillRect(left - 1, top + h, w + 2, 1, 0x2A1C14);
        fb.fillRect(left - 1, top, 1, h, 0x2A1C14);
        fb.fillRect(left + w, top, 1, h, 0x2A1C14);
        // Cross bars at the middle column and the upper-third row only appear when the body is at
        // least 9 pixels wide.
        if (w >= 9) {
            final int shade = blendColor(0.45 * alpha, 0x2A1C14, 0xF2A84A);
            fb.fillRect(w / 2 + left, top, 1, h, shade);
            fb.fillRect(left, h / 3 + top, w, 1, shade);
        }
        // The flame column starts 60% down the body, and its top pixel jumps one column left
        // whenever sin(11t) is positive.
        if (w >= 7 && lightning) {
            final int by = MathHelpers.addScaledIndex(hd, 0.6, top);
            final int bx = roundToInt(cx);
            fb.fillRect(bx - 1, by, 2, Math.max(1, roundToInt(0.28 * hd)), 0xFFF8E0);
            fb.setPixel(bx - (Math.sin(t * 11) > 0.0 ? 1 : 0), by - 1, 0xFFFFFF);
            fb.setPixel(bx, by - 2, 0xFFE2A0);
        }
        if (bright && w >= 9) {
            fb.fillRect(left + 2, top + 2, 1, 4, 0x3A2418);
            fb.fillRect(left + 2, top + 3, 3, 1, 0x3A2418);
            fb.fillRect(left + w - 4, top + 2, 2, 1, 0x3A2418);
            fb.fillRect(left + w - 3, top + 2, 1, 4, 0x3A2418);
        }
        // Base bar two pixels wider than the frame on each side, its height scaled with size, with
        // a lighter top row.
        fb.fillRect(left - 2, top + h + 1, w + 4, Math.max(1, roundToInt(2 * scale)), 0x3A2A1C);
        fb.fillRect(left - 2, top + h + 1, w + 4, 1, 0x6A4A30);
    }

    /**
     * currentValue is not read; dayNightLerp serves as the time value for every animated effect.
     */
    @Override
    public void render(PixelCanvas fb, double dayNightLerp, double currentValue, Double progress) {
        // Clamped progress in [0, 1], or null when none is given, which fixes the hour and skips
        // the progress-driven effects.
        final Double dnl = progress != null ? clamp01(progress) : null;
        final double hour;
        // Progress 0 to 0.82 sweeps 19.1 to 26.2 hours, wrapped past midnight; e.g. 0.41 gives
        // 22.65. At 0.82 both branches meet at 2.2, and 1.0 gives 6.1.
        if (dnl == null) hour = 19.4;
        else if (dnl < 0.82) hour = lerp(19.1, 26.2, dnl / 0.82) % 24;
        else hour = lerp(2.2, 6.1, (dnl - 0.82) / 0.18);
        final Sky s = PixelScene.skyStateAt(hour);
        final int width = fb.width;
        final int height = fb.height;
        final double widthD = width;
        final double heightD = height;
        // The horizon row sits 40% down on tall canvases and 44% down otherwise, e.g. row 88 on a
        // 320 by 200 canvas.
        final int horizon = roundToInt(height * (height > width ? 0.40 : 0.44));
        final double moonX = widthD * 0.74;
        PixelScene.drawSkyGradient(fb, s, horizon, 22);
        final int moonXi = (int) moonX;
        PixelScene.drawStars(dayNightLerp, 0.012, horizon - 3, 7, fb, s);
        // The moon only appears when the night amount exceeds 0.30.
        if (s.nightAmount > 0.30) {
            final int sx = roundToInt(moonX);
            final int sy = roundToInt(Easing.lerpScaled(
                    dnl != null ? dnl : 0.2,
                    0.4,
                    0.22,
                    horizon
            ));
            // Radius is at least 5 pixels and grows with the width, e.g. 11 for a width of 320.
            final int r = Math.max(5, roundToInt(widthD / 30.0));
            fb.drawSoftCircle(sx, sy, r * 2.6, s.nightAmount * 0.30, 0x9FB4FF);
            fb.fillCircle(sx, sy, r, 0xF2F1E4);
            final int bite = blendColor(0.4, s.topColor, s.horizonColor);
            for (int dy = -r; dy <= r; dy++) {
                for (int dx = -r; dx <= r; dx++) {
                    // Pixels inside both the moon disc and a slightly smaller disc shifted 2.6
                    // right and 0.8 up take the bite colour, which leaves a crescent on the left
                    // rim.
                    if ((dx - 2.6) * (dx - 2.6) + (dy + 0.8) * (dy + 0.8) <= (r - 0.6) * (r - 0.6)
                            && dx * dx + dy * dy <= r * r) {
                        fb.setPixel(sx + dx, sy + dy, bite);
                    }
                }
            }
        }
        final int fogNear = blendColor(0.30, s.hazeColor, s.horizonColor);
        final int back = blendColor(
                0.4,
                s.horizonColor,
                s.hazeColor
        );
        final int ridgeA = blendColor(
                0.45,
                back,
                s.tintColor
        );
        // The two drawTerrain calls paint the farther ridge first, so the second band overlaps it.
        final int step = 71;
        SceneRenderer7.drawTerrain(
                fb,
                s,
                horizon,
                horizon * 0.30,
                0.014,
                step,
                ridgeA,
                fogNear,
                1.0,
                moonXi,
                0.22,
                null,
                null
        );
        final int ridgeB = blendColor(
                0.70,
                s.hazeColor,
                s.tintColor
        );
        SceneRenderer7.drawTerrain(
                fb,
                s,
                horizon,
                horizon * 0.16,
                0.030,
                83,
                ridgeB,
                fogNear,
                0.8,
                moonXi,
                0.25,
                null,
                null
        );
        // Each candidate index seeds its own position, so the same horizon lights appear every
        // frame; they sit in the few rows just above the horizon.
        for (int ti = 0; ti < width / 2; ti++) {
            if (gridNoise(ti, 91) > 0.55) {
                final int tx = (int) Math.floor(gridNoise(ti, 92) * widthD);
                final int ty = horizon - 1 - (int) Math.floor(gridNoise(ti, 93) * 5);
                // The noise seed for the on/off check changes as dayNightLerp grows, so each light
                // blinks at its own moment.
                final int tphase = (int) Math.floor(gridNoise(ti, 5) * 9 + dayNightLerp * 0.3);
                if (gridNoise(ti, tphase) > 0.05) {
                    fb.setPixel(
                            tx,
                            ty,
                            blendColor(
                                    com.google.mediapipe.tasks.components.containers.a_2.z(1, s.nightAmount, 0.5, 0.2),
                                    0xFFD58A,
                                    s.tintColor
                            )
                    );
                }
            }
        }
        final int baseFill = blendColor(0.4, 0x16241C, s.tintColor);
        final double nightGlow = s.nightAmount * 0.3;
        final double glowAlpha = nightGlow + 0.3;
        final int lightFill = blendColor(
                glowAlpha,
                0x2A4232,
                s.tintColor
        );
        final int hazeFill = blendColor(
                0.35,
                blendColor(0.2, 0x13283F, s.horizonColor),
                s.tintColor
        );
        final int lower = blendColor(
                0.4,
                s.hazeColor,
                s.horizonColor
        );
        // Every pixel from the horizon row down is overwritten here, so whatever earlier steps put
        // in these rows is replaced.
        for (int y = horizon; y < height; y++) {
            final double jx = horizonHeight(y, width, horizon, height);
            final double rh = ridgeHeight(y, horizon, height, width);
            // 0 at the horizon row, approaching 1 at the bottom; it scales tile size, edge shading
            // and colour blend.
            final double depth = (y - horizon) / (double) (height - horizon);
            final int farBase = blendColor(
                    clamp01(depth * 1.5 + 0.1),
                    lower,
                    hazeFill
            );
            final int light = blendColor(
                    0.16,
                    farBase,
                    s.highlightColor
            );
            final int dark = blendColor(
                    0.25,
                    farBase,
                    s.tintColor
            );
            final double slideBase = gridNoise(y, 3) * 50;
            // Tile rows slide in opposite directions on odd and even rows, by an amount from a
            // per-row noise offset plus a time term.
            final double roofSlide = Easing.lerpScaled(depth, 8, 2, dayNightLerp) * ((y & 1) == 1 ? 1 : -1) + slideBase;
            // Tiles are 4 pixels wide at the horizon and grow toward 20 at the bottom, giving
            // perspective.
            final double period = 16 * depth + 4;
            for (int x = 0; x < width; x++) {
                final double dxh = x - jx;
                final double adxh = Math.abs(dxh);
                // Writes go straight into the row-major pixels array, so width * height must match
                // its length and no bounds check or blending applies.
                final int idx = y * width + x;
                int colFar;
                if (adxh < rh) {
                    final int cid = (int) Math.floor((x + roofSlide) / period);
                    final double ntile = gridNoise(cid, y * 7);
                    // Light tiles appear only on even rows, which adds horizontal striping.
                    if (ntile > 0.88 && y % 2 == 0) {
                        colFar = light;
                    } else if (ntile < 0.10) {
                        colFar = dark;
                    } else {
                        colFar = farBase;
                    }
                    // A strip 1.5 to 3.5 pixels wide inside the path edge, wider further down, is
                    // darkened to outline the path.
                    if (adxh > rh - 1.5 - depth * 2) colFar = blendColor(0.35, colFar, 0);
                } else if (adxh - rh < 3 * depth + 2 || gridNoise(x >> 1, y >> 1) > 0.86) {
                    colFar = lightFill;
                } else {
                    colFar = baseFill;
                }
                fb.pixels[idx] = colFar;
            }
        }
        // Bushes, conifers, buildings and lamp posts are all collected into one list, so a single
        // sort decides their overdraw order.
        final ArrayList<SceneryItem> live = new ArrayList<SceneryItem>(250);
        final int decCount = 230;
        // Values near the horizon are favoured because the noise is raised to 1.5; lvl spans 0.01
        // to 0.99, so y can reach 10 rows below the canvas.
        for (int ei = 0; ei < decCount; ei++) {
            final double levelRaw = Math.pow(gridNoise(ei, 21), 1.5);
            final double lvl = levelRaw * 0.98 + 0.01;
            final double y = lerp(horizon + 1.0, heightD + 10.0, lvl);
            final int edge = ei % 2 == 1 ? 1 : -1;
            final double jx = horizonHeight(y, width, horizon, height);
            final double ry = ridgeHeight(y, horizon, height, width);
            // Items alternate sides by index and start at least ry + 4 + 10 * lvl from the path
            // centre, then scatter further out by up to (0.7 * lvl + 0.1) of the width.
            final double offset = ((lvl * 0.7 + 0.1) * (gridNoise(ei, 22) * widthD) + (10 * lvl + (ry + 4))) * edge + jx;
            // Items more than 12 pixels beyond either side are dropped before sorting.
            if (offset < -12 || offset > width + 12) continue;
            // Kind 1 (conifer) is chosen when the noise exceeds 0.80; otherwise kind 0 (bush).
            final int typeIdx = gridNoise(ei, 25) > 0.80 ? 1 : 0;
            live.add(new SceneryItem(y, offset, lvl, typeIdx, ei));
        }
        final int towerCount = 6;
        for (int bi = 0; bi < towerCount; bi++) {
            // The six buildings sit at levels 0.10 to 0.65 in steps of 0.11, alternating sides.
            final double lvl = bi * 0.11 + 0.10;
            final double y = lerp(horizon + 1.0, heightD, lvl);
            final int edge = bi % 2 == 1 ? 1 : -1;
            final double jx = horizonHeight(y, width, horizon, height);
            final double reach = 26 * lvl + (ridgeHeight(y, horizon, height, width) + 9);
            final double offset = Placement.sideOffset(gridNoise(bi, 27), 14, reach, edge, jx);
            live.add(new SceneryItem(y, offset, lvl, 2, bi));
        }
        for (int ti = 0; ti < 7; ti++) {
            // Seven lamp posts run from level 0.06 to about 0.71, all on the right edge just
            // outside the path.
            final double lvl = Math.pow(ti / 7.0, 1.4) * 0.80 + 0.06;
            final double y = lerp(horizon + 1.0, heightD, lvl);
            final double jx = horizonHeight(y, width, horizon, height);
            final double offset = 7 * lvl + (ridgeHeight(y, horizon, height, width) + jx + 3);
            live.add(new SceneryItem(y, offset, lvl, 3, ti));
        }
        // Items are drawn in the order the comparator gives, so later items cover earlier ones
        // where they overlap.
        if (live.size() > 1) CollectionsKt.sortWith(live, new QuestComparator(12));
        final int pillarCol = blendColor(0.40, 0x1C1614, s.tintColor);
        for (SceneryItem d : live) {
            // Tint comes from the seed, and colour shifts toward fogNear for items nearer the
            // horizon and toward the sky tint more at night.
            final int tier = d.seed % 4;
            final int bCol = palette[tier];
            final int col = blendColor(
                    nightGlow + 0.25,
                    blendColor((1 - d.level) * 0.35, bCol, fogNear),
                    s.tintColor
            );
            final double ox = d.x;
            final double oy = d.y;
            final int kind = d.kind;
            // Bushes get a thin stem rectangle first, with the bush drawn above it; the stem is 2
            // to 13 pixels tall depending on level.
            if (kind == 0) {
                final int ph = roundToInt(11 * d.level + 2);
                final double phd = ph;
                fb.fillRect(
                        (int) ox,
                        (int) (oy - phd * 0.5),
                        Math.max(1, ph / 4),
                        (int) (phd * 0.9),
                        pillarCol
                );
                SceneRenderer7.drawBush(
                        fb,
                        roundToInt(ox),
                        roundToInt(oy - 1.2 * phd),
                        ph,
                        col,
                        s,
                        moonXi
                );
            } else if (kind == 1) {
                SceneRenderer7.drawConifer(
                        fb,
                        roundToInt(ox),
                        roundToInt(oy),
                        roundToInt(34 * d.level + 7),
                        blendColor(0.5, col, 0x1F4A3A),
                        s,
                        moonXi
                );
            } else if (kind == 2) {
                SceneRenderer7.drawBuilding(
                        fb,
                        roundToInt(ox),
                        roundToInt(oy),
                        roundToInt(d.level * 22 + 9),
                        roundToInt(12 * d.level + 6),
                        s,
                        moonXi,
                        true,
                        d.seed + 3
                );
            } else {
                // Lamp post: a pole a fifth of its height wide (at least 1 pixel), a cap at least
                // 3 pixels wide, and a glow whose radius grows with level.
                final int dbh = roundToInt(12 * d.level + 3);
                final int bcol = blendColor(0.45, 0x7A7C84, s.tintColor);
                final double topY = oy - dbh;
                final int thin = dbh / 5;
                fb.fillRect(
                        (int) ox,
                        (int) topY,
                        Math.max(1, thin),
                        dbh,
                        bcol
                );
                fb.fillRect(
                        (int) ox - 1,
                        (int) (topY - 2),
                        Math.max(3, thin + 2),
                        2,
                        bcol
                );
                final double lampY = topY - 1;
                fb.drawSoftCircle(ox, lampY, d.level * 9 + 3, 0.5, 0xFFB347);
                fb.plot(ox, lampY, 0xFFE2A0);
            }
        }
        final int featherCol = blendColor(0.30, 0x6B4A2E, s.tintColor);
        final int streaks = 70;
        // Short upright streaks sit along both path edges, starting at least 6 rows below the
        // horizon and ending by the second-last row.
        for (int wi = 0; wi < streaks; wi++) {
            final double wc = Math.pow(gridNoise(wi, 31), 0.7);
            final int span = height - horizon;
            final int sy = horizon + 6 + (int) Math.floor(wc * (span - 8));
            final double l = (sy - horizon) / (double) span;
            final int edge = wi % 2 == 1 ? 1 : -1;
            final double hl = horizonHeight(sy, width, horizon, height);
            final double rl = ridgeHeight(sy, horizon, height, width) - 1;
            // Each streak starts one pixel inside the path edge and is pushed outward by up to 5 *
            // l + 2 pixels.
            final double sx = ((5 * l + 2) * gridNoise(wi, 32) + rl) * edge + hl;
            // Length grows with depth, from 2 pixels at the horizon to about 24 at the bottom.
            final double lenA = (gridNoise(wi, 33) + 0.5) * (15 * l) + 2;
            // The sideways bend is scaled by the square of the height fraction, so only the upper
            // part of a streak sways.
            final double wind = MathHelpers.phaseWave(dayNightLerp * 1.1, wi, l) * 3;
            for (int sj = 0; sj < lenA; sj++) {
                final double st = sj / lenA;
                // Roughly the top two pixels switch to the feather colour on streaks in the lower
                // 70% whose noise exceeds 0.6.
                final boolean feather = sj > lenA - 3 && gridNoise(wi, 34) > 0.6 && l > 0.30;
                fb.plot(roundToInt(wind * st * st) + sx, sy - sj, feather ? featherCol : lightFill);
            }
        }
        // The deck crosses the path 20% of the way from the horizon to the bottom.
        final int moonY = roundToInt(lerp(horizon, height, 0.2));
        final double jxAtMoonY = horizonHeight(moonY, width, horizon, height);
        final double ryAtMoonY = ridgeHeight(moonY, horizon, height, width);
        // The deck reaches 12 pixels past the path edge on each side.
        final double moonR = ryAtMoonY + 12;
        final int moonRim = blendColor(0.35, 0x3A2A22, s.tintColor);
        final int moonFill = blendColor(0.30, 0x6A4A3A, s.tintColor);
        for (double mx = -moonR; mx <= moonR; mx += 1.0) {
            final double r2 = moonR * moonR;
            final double inner = Math.max(0.0, 1 - mx * mx / r2);
            // The deck arches up to 7 pixels at the path centre, falling to 0 at its ends,
            // following a half-ellipse.
            int halfC = roundToInt(Math.sqrt(inner) * 7);
            final int xx = (int) (jxAtMoonY + mx);
            final int deckY = moonY - halfC;
            fb.setPixel(xx, deckY, moonFill);
            fb.setPixel(xx, MathHelpers.plotAndAdvance(deckY, 1, fb, xx, moonRim, deckY, 2), moonRim);
            // Rail uprights every 4 columns, plus a top rail row 4 pixels above the deck on every
            // column.
            if (roundToInt(mx) % 4 == 0) fb.fillRect(xx, deckY - 4, 1, 4, moonRim);
            fb.setPixel(xx, deckY - 4, moonRim);
            // Support posts fall at the columns within one pixel of 55% of the half span on each
            // side.
            if (Math.abs(Math.abs(mx) - moonR * 0.55) < 1.0) {
                halfC += 3;
                // support post below the deck
                for (int ty = 0; ty < halfC; ty = MathHelpers.plotAndAdvance(deckY + 3, ty, fb, xx, moonRim, ty, 1)) {
                }
            }
        }
        // Four lamp posts stand on the deck, each swaying up to 2 pixels with its own sine phase.
        for (int vi = 0; vi < 4; vi++) {
            final double vx = ArithOps.mulAdd(vi, moonR, 0.4, jxAtMoonY - moonR * 0.6);
            final double wobble = Math.sin(dayNightLerp * 0.2 + vi) * 2;
            final double vX = wobble + vx;
            final double fromCenter = vX - jxAtMoonY;
            // The square-root term is the same arch profile as the deck, so each post follows the
            // deck height at its wobbled x.
            final int baseY = MathHelpers.scaledOffset(Math.sqrt(Math.max(0.0, 1 - fromCenter * fromCenter / (moonR * moonR))), 7, moonY);
            final int vyi = (int) vX;
            // A 2-pixel post six rows tall, a two-pixel cap above it, and a lamp glow 3 pixels to
            // the right.
            fb.fillRect(vyi, baseY - 7, 2, 6, 0x10141C);
            fb.setPixel(vyi, baseY - 8, 0x10141C);
            fb.setPixel(vyi + 1, baseY - 8, 0x10141C);
            final double lampX = vX + 3;
            final double lampY = baseY - 1 - 3.0;
            fb.drawSoftCircle(lampX, lampY, 5.0, 0.6, 0xFFB347);
            fb.plot(lampX, lampY, 0xFFE2A0);
        }
        // The trunk rises from the bottom row at 10% of the width.
        final int trunkX = roundToInt(widthD * 0.1);
        final int trunkY = roundToInt(heightD * 0.6);
        // tapering trunk
        for (int ry = 0; ry < 0.42 * heightD; ry++) {
            // The plotted row is height - ry, so the trunk climbs from the bottom over 42% of the
            // height, swaying 3 pixels either way.
            final double tx = Math.sin(ry * 0.05) * 3 + trunkX;
            // Width tapers from 4 pixels at the bottom to 1 near the top.
            for (int rx = 0; rx < 4 - ry / (0.14 * heightD); rx++) {
                fb.plot(tx + rx, heightD * 0.4 + trunkY - ry, pillarCol);
            }
        }
        final int tfade = blendColor(glowAlpha, 0x4A6A3A, s.tintColor);
        final int nfc = blendColor(nightGlow + 0.35, 0x2A4426, s.tintColor);
        // hanging strands
        for (int ni = 0; ni < 46; ni++) {
            // Strand tops are scattered in a 58 by 16 box around the trunk point; each strand is
            // 30 to 30 + 20% of the height long.
            final double nx = gridNoise(ni, 31) * 58 + (trunkX - 14);
            final double ny = gridNoise(ni, 32) * 16 + (trunkY - 12);
            final double firstLen = gridNoise(ni, 33) * heightD * 0.2 + 30;
            final double flowr = ni * 0.7 + dayNightLerp * 0.9;
            for (int sk = 0; sk < firstLen; sk++) {
                // Sway grows with distance from the top, so the top stays fixed and the tip swings
                // up to 5 pixels.
                final double drift = sk / firstLen * Math.sin(sk * 0.05 + flowr) * 5 + nx;
                final double yy = ny + sk;
                fb.plot(drift, yy, sk % 5 == 4 ? tfade : nfc);
            }
        }
        final ArrayList<CloudSpec> cloudData = new ArrayList<CloudSpec>(22);
        // Near lanterns keep fixed levels and phases; the distant ones below drift with time.
        final int nearCount = Math.min(14, this.starCount);
        for (int ci = 0; ci < nearCount; ci++) {
            final double e = MathHelpers.noiseLevel(0.2, 0.04, ci, 41);
            final double off = gridNoise(ci, 42) * 1.4 - 0.7;
            final double ph = gridNoise(ci, 43) * 9;
            cloudData.add(new CloudSpec(e, off, ph));
        }
        final int distCount = 7;
        for (int ci = 0; ci < distCount; ci++) {
            // The level slowly decreases as dayNightLerp grows and wraps within 0.8.
            final double ef = (gridNoise(ci, 51) * 0.8 + 1 - (gridNoise(ci, 52) + 0.6) * (0.004 * dayNightLerp)) % 0.8;
            // Java's % keeps the sign of a negative input, so the value is shifted by 0.8 and
            // wrapped again before the 0.05 offset, giving a level in [0.05, 0.85).
            final double e = (ef + 0.8) % 0.8 + 0.05;
            final double off = gridNoise(ci, 53) * 1.3 - 0.65;
            final double ph = ci * 3.0;
            cloudData.add(new CloudSpec(e, off, ph));
        }
        // The comparator's order sets which lanterns overlap which.
        if (cloudData.size() > 1) CollectionsKt.sortWith(cloudData, new QuestComparator(13));
        for (CloudSpec cl : cloudData) {
            // Level maps to a row from 2 below the horizon to the bottom, and size grows from 0.12
            // to about 0.9.
            final double cy = lerp(horizon + 2.0, heightD, cl.level);
            final double jx = horizonHeight(cy, width, horizon, height);
            final double ry = ridgeHeight(cy, horizon, height, width);
            final double along = ArithOps.mulAdd(ry, cl.offset, 0.8, jx);
            final double cx = MathHelpers.sinShiftedLinear(cl.phase, dayNightLerp * 0.4, 1.5, along);
            final double cs = cl.level * 0.9 + 0.12;
            final double cgw = cl.phase + dayNightLerp;
            drawCloud(fb, cx, cy, cs, cgw, 1.0, false);
        }
        // The progress-driven lantern is drawn last, over every other lantern.
        if (dnl != null) {
            // Its level falls from 0.9 at progress 0 to 0.03 at 1, fastest at the start; e.g.
            // progress 0.5 gives about 0.30, so it climbs toward the horizon.
            final double ch = lerp(0.9, 0.03, 1 - Math.pow(1 - dnl, 1.7));
            final double cy = lerp(horizon + 2.0, heightD, ch);
            final double jx = horizonHeight(cy, width, horizon, height);
            final double ry = ridgeHeight(cy, horizon, height, width);
            final double cx = ry * Math.sin(dayNightLerp * 0.35) * 0.2 + jx;
            final double cgw = dayNightLerp;
            // Past progress 0.96 the light flickers and fades linearly to 0 at 1; e.g. at 0.98 it
            // lies between 0.1 and 0.5, and once it is at or below 0.02 drawCloud drops the glow
            // and trail.
            final double storm = dnl > 0.96 ? (Math.sin(17 * dayNightLerp) * 0.4 + 0.6) * Math.max(0.0, 1 - (dnl - 0.96) / 0.04) : 1.0;
            drawCloud(fb, cx, cy, ch * 1.5 + 0.2, cgw, storm, true);
        }
        // Fireflies appear only when the night amount exceeds 0.5.
        if (s.nightAmount > 0.5) {
            final int starN = 12;
            for (int hi = 0; hi < starN; hi++) {
                final double sx = MathHelpers.wobbleOffset(hi * 7.1, dayNightLerp * 0.2, widthD, 0.9, widthD * 0.05, 61);
                final double sy = MathHelpers.wobbleOffset(3.7 * hi, dayNightLerp * 0.17, heightD, 0.42, heightD * 0.55, 62);
                final double halo = Math.abs(sx - horizonHeight(sy, width, horizon, height));
                // Drawn only off the path, more than 90% of the half width from its centre, and
                // only while their own sine blink exceeds 0.1.
                if (halo > ridgeHeight(sy, horizon, height, width) * 0.9 && Math.sin(2.4 * hi + (gridNoise(hi, 63) + 1.2) * dayNightLerp) > 0.1) {
                    fb.drawSoftCircle(sx, sy, 4.0, s.nightAmount * 0.5, 0xD8FF7A);
                    fb.plot(sx, sy, 0xF4FFB0);
                }
            }
        }
        // Fog builds from zero strength at progress 0.8 to full at 1.
        if (dnl != null && dnl > 0.8) {
            final int fogC = blendColor(
                    0.35,
                    fogNear,
                    0xFFFFFF
            );
            final double str = clamp01((dnl - 0.8) / 0.2);
            final double fw = heightD * 0.15;
            final int fogEnd = (int) (heightD * 0.2 + horizon);
            for (int fy = horizon - 6; fy < fogEnd; fy++) {
                // Weight peaks at 5% of the height below the horizon and falls linearly to zero
                // 15% of the height away on either side.
                final double l = 1 - Math.abs(fy - (heightD * 0.05 + horizon)) / fw;
                if (l <= 0) continue;
                for (int fx = 0; fx < width; fx++) {
                    // The noise row changes every 4 canvas rows, giving stacked bands that drift
                    // slowly with time.
                    final double row = smoothNoise(64, (fy >> 2) * 0.7 + (dayNightLerp * 0.04 + fx * 0.018));
                    // Opacity is rounded to thirds, which gives stepped fog bands rather than a
                    // smooth gradient.
                    final double band = roundToInt((row + 0.5) * l * 3) / 3.0;
                    final double a = band * 0.16 * str;
                    if (a > 0) fb.blendPixel(a, fx, fy, fogC);
                }
            }
        }
    }
}
