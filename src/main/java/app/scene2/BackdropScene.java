/*
 * Paints a layered pixel-art backdrop into a PixelCanvas on each render call, back to front, so
 * later layers overwrite earlier ones: sky, hills, ground, path, bushes, building, cart, walking
 * figure, clouds, lamps, sparkles and birds. Public fields drive the content: itemCount fills the
 * shelves, slotCount loads sacks and sets the walker going, and brightness lights the lamps unless
 * render is given its own value. Of the DrawOps callbacks besides render, only moveTo does
 * anything; it records a time and an x position that start a short sparkle burst in later renders.
 * Sky colours come from the Sky state for the time of day, and most colours are pulled toward its
 * fog colour by a damped glow.
 */
package app.scene2;

import app.text2.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.components3.WaveMath;

import app.scene.Sky;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.code.ui.PixelCanvas;
import app.overlay.OverlayUtilsKt;
import app.math.UiUtilsKt;
import app.lists.ListUtils;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import tuples.Triple;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Pixel-art backdrop: sky, distant hills, a banded ground with a path, bushes,
 * a stone building with shelved items, a cart, a walking figure, clouds,
 * three lamps casting light beams, and a few birds.
 */
public final class BackdropScene implements DrawOps {
    /**
     * Number of shelf items; only the first 33 (three rows of eleven) are drawn, and any beyond
     * that appear as a label under the opening.
     */
    public int itemCount;
    /**
     * Sack count on the cart, capped at six when drawn; any value above zero also makes the figure
     * walk the path.
     */
    public int slotCount;
    /**
     * Time of the last moveTo call; the start value keeps the sparkle burst hidden for every
     * render time above -96.8 until moveTo is called.
     */
    public double eventTime = -99.0;
    /**
     * Horizontal centre of the sparkle burst, set together with eventTime.
     */
    public double anchorX;
    /**
     * Fallback lamp and ground brightness used when render gets a null brightness; it is clamped
     * to 0..1 before use.
     */
    public double brightness = 1.0;

    /**
     * The remaining DrawOps callbacks are accepted and ignored; only moveTo changes state.
     */
    @Override
    public final void quadTo(double x, double y, double progress) {}

    @Override
    public final void curveTo(double duration, double opacity, double r, double g, double b) {}

    @Override
    public final void setWidth(double intensity) {}

    @Override
    public final void setAlpha(double intensity) {}

    @Override
    public final void addArc(double x, double y, double blockId) {}

    @Override
    public final void addCurve(double x, double y, double radius) {}

    /**
     * progress becomes the start time compared against render's time, and x the burst centre; y is
     * unused.
     */
    @Override
    public final void moveTo(double x, double y, double progress) {
        this.eventTime = progress;
        this.anchorX = x;
    }

    /**
     * Mixes a colour with the sky's fog colour, using glow as the blend weight; render passes the
     * damped glow g everywhere.
     */
    public static int shadeColor(double glow, int color, Sky sk) {
        return PixelScene.blendColor(glow * 1.0, color, sk.fogColor);
    }

    /**
     * Ground surface row per column: a sine swell of amplitude 5 plus smoothNoise scaled by 3,
     * subtracted from the baseline 214, so larger values raise the ground.
     */
    public static final int groundY(int x) {
        return 214 - PixelScene.roundToInt(5 * Math.sin(x * 0.021 + 0.6) + PixelScene.smoothNoise(35, x * 0.06) * 3);
    }

    /**
     * Maps a screen row to the path's centre column. t runs from 0 at row 213 to 1 at row h; at
     * t=0.5 the result is round(88 + 35 + 22*sin(2.1)) = round(141.98) = 142. The walking figure
     * uses it too, so it stays on the path.
     */
    public static final int ridgeHeight(int h, int y) {
        double t = (double) (y - 213) / (h - 213);
        // Straight ridge line from x=88 (top) to x=158 (bottom), plus small ruggedness.
        return PixelScene.roundToInt(88 + 70 * t + 22 * Math.sin(t * 4.2));
    }

    /**
     * Paints one bush standing on groundTop: a trunk of height floor(0.9*size) (8 for size 9),
     * then six leaf clusters whose offsets come from hashToUnit of keys derived from seed.
     */
    public static final void drawBush(double glow, double size, int x, int groundTop, int seed, PixelCanvas fb, Sky sk) {
        int h = (int) (0.9 * size);
        // Trunk (a couple of sticks sticking out of the grass).
        fb.fillRect(x, groundTop - h, 2, h, PixelScene.blendColor(glow * 1.0, 5917240, sk.fogColor));
        fb.setPixel(x - 1, groundTop - 2, PixelScene.blendColor(glow * 1.0, 5917240, sk.fogColor));
        fb.setPixel(x + 2, groundTop - 3, PixelScene.blendColor(glow * 1.0, 5917240, sk.fogColor));
        // Clusters of pixel "leaves".
        for (int i = 0; i < 6; i++) {
            double ox = (PixelScene.hashToUnit(seed + i) - 0.5) * size * 1.6;
            double oy = -size - PixelScene.hashToUnit(seed + i * 3) * size * 0.7;
            // Each cluster draws a dark disc shifted down-right, a mid disc, then a small light
            // disc shifted up-left; later discs sit on top, suggesting light from the upper left.
            fb.fillCircle(x + ox + 1, groundTop + oy + 1, size * 0.55, PixelScene.blendColor(glow * 1.0, 4872762, sk.fogColor)); // dark
            fb.fillCircle(x + ox, groundTop + oy, size * 0.5, PixelScene.blendColor(glow * 1.0, 8030810, sk.fogColor)); // mid green
            fb.fillCircle(x + ox - 1.2, groundTop + oy - 1.2, size * 0.22, PixelScene.blendColor(glow * 1.0, 10529920, sk.fogColor)); // light
        }
    }

    /**
     * Draws a rectangle given in a figure's local units around origin (a, b) at scale s: with s=2,
     * offset (-2,-7) and size 5x5 land at (a-4, b-14) as a 10x10 block.
     */
    public static final void fillScaledRect(PixelCanvas fb, int a, int s, int b, int wx, int wy, int w, int h, int color) {
        fb.fillRect(a + wx * s, b + wy * s, w * s, h * s, color);
    }

    /**
     * time animates flicker, drift and movement; timeOfDayT selects the sky state; a non-null
     * brightness overrides the field for ground tint and lamps.
     */
    @Override
    public final void render(PixelCanvas fb, double time, double timeOfDayT, Double brightness) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        Sky sk = PixelScene.skyStateAt(timeOfDayT);
        double b = PixelScene.clamp01(brightness != null ? brightness.doubleValue() : this.brightness);
        int w = fb.width;
        int h = fb.height;
        int skyBottom = 204;
        // Sky gradient, stars and sun or moon.
        PixelScene.drawSkyGradient(fb, sk, skyBottom, 14);
        PixelScene.drawStars(time, 0.012, 156, 21, fb, sk);
        PixelScene.drawSunOrMoon(fb, sk, 196, 5);
        double glow = sk.glow;
        // g damps the sky glow so fog mixing stays partial; it is the weight passed to nearly all
        // shading below.
        double g = glow * 0.62;
        // Two layers of distant hills.
        for (int x = 0; x < w; x++) {
            double u = x * 0.018;
            int hillY = WaveMath.mapToRange(PixelScene.smoothNoise(31, u), 22, 150);
            for (int y = hillY; y < 230; y++) {
                fb.setPixel(x, y, PixelScene.blendColor(0.5, PixelScene.blendColor(1.0 * g, 10133688, sk.fogColor), sk.mistColor));
            }
            // Each layer fills from its hill line down to row 230; the second, faster-varying
            // layer is painted after the first so it overlaps it, and gets less mist (0.28 against
            // 0.5).
            double u2 = x * 0.035 + 2;
            int hillY2 = WaveMath.mapToRange(PixelScene.smoothNoise(33, u2), 14, 172);
            for (int y2 = hillY2; y2 < 230; y2++) {
                fb.setPixel(x, y2, PixelScene.blendColor(0.28, PixelScene.blendColor(1.0 * g, 9083498, sk.fogColor), sk.mistColor));
            }
        }
        // Ground colours blend between two palettes by brightness b, then toward the fog by g.
        int groundTop = PixelScene.blendColor(g * 1.0, PixelScene.blendColor(b, 9087064, 14727248), sk.fogColor);
        int groundMid = PixelScene.blendColor(g * 1.0, PixelScene.blendColor(b, 6192704, 11569716), sk.fogColor);
        int dirtOutline = shadeColor(g, PixelScene.blendColor(b, 11586680, 16638090), sk);
        for (int x2 = 0; x2 < w; x2++) {
            int gy = groundY(x2);
            for (int y3 = gy; y3 < h; y3++) {
                double band = y3 - gy;
                double column = x2;
                // The band index grows more slowly with depth because the divisor widens: band 0
                // gives 0, band 30 gives floor(30/3.9) = 7, so stripes get thicker lower down.
                double b2 = (int) (band / (0.03 * band + 3.0));
                // The band index is combined with a wave in column and time and masked to 0..3 to
                // pick one of four treatments; the top row of each column always takes the outline
                // colour.
                int variant = (int) (b2 * 2.3 + OverlayUtilsKt.affineScale(band, 0.012, 0.5,
                        Math.sin(b2 * 0.7 + (column * 0.09 + time * 1.6)), column)) & 3;
                int px;
                if (y3 == gy) {
                    px = dirtOutline;
                } else if (variant == 0) {
                    px = groundMid;
                } else if (variant == 3 && PixelScene.gridNoise(x2 >> 1, y3) > 0.6) {
                    px = dirtOutline;
                } else {
                    // Remaining pixels blend groundTop and groundMid with a weight that grows with
                    // depth, capped at 0.5 from 400 rows below the surface.
                    double t = PixelScene.clamp01(band / 400);
                    px = PixelScene.blendColor(t * 0.5, groundTop, groundMid);
                }
                // Writes straight into the row-major pixel array at index y*w + x.
                fb.pixels[y3 * w + x2] = px;
            }
        }
        // Path winding down from the ridge.
        for (int y4 = 213; y4 < h; y4++) {
            int rx = ridgeHeight(h, y4);
            // Half width grows by one pixel every 34 rows below row 213; at row 281 it is 4,
            // giving a 9-pixel strip. Noise above 0.86 picks the darker pebble colour.
            int half = 2 + ((y4 - 213) / 34);
            for (int dx = -half; dx <= half; dx++) {
                int px2 = PixelScene.gridNoise(rx + dx, y4) > 0.86 ? 11048046 : 13284490;
                fb.setPixel(rx + dx, y4, shadeColor(g, px2, sk));
            }
        }
        // Each bush sits on groundY of its own column, pushed down 1 to 3 pixels so the trunk
        // sinks into the grass.
        drawBush(g, 9.0, 22, groundY(22) + 2, 3, fb, sk);
        drawBush(g, 11.0, 196, groundY(196) + 3, 17, fb, sk);
        drawBush(g, 7.0, 176, groundY(176) + 1, 29, fb, sk);
        int stoneMid = shadeColor(g, 13945008, sk);
        int stoneShade = shadeColor(g, 11049600, sk);
        int stoneLight = shadeColor(g, 15656140, sk);
        // The wall spans columns 70..153 and rows 168..213, ending just above the 214 ground
        // baseline.
        fb.fillRect(70, 168, 84, 46, stoneMid);
        for (int y5 = 168; y5 < 214; y5++) {
            for (int x4 = 70; x4 < 154; x4++) {
                // Every fourth row from the top is a horizontal mortar line; vertical joints come
                // from lcgNext, with the course parity as input.
                boolean mortar = OverlayUtilsKt.lcgNext((y5 - 168) / 4 & 1, 5, x4, 10) == 0 || (y5 - 168) % 4 == 0; // offset every other course
                if (mortar) {
                    fb.setPixel(x4, y5, stoneShade);
                } else if (PixelScene.gridNoise(x4, y5) > 0.93) {
                    fb.setPixel(x4, y5, stoneLight);
                }
            }
        }
        // Stepped roof.
        for (int o = 0; o < 12; o++) {
            // Row o rises one pixel and shrinks one pixel per side: o=0 spans 65..158 on row 167,
            // o=11 spans 76..147 on row 156; every third row takes the darker colour.
            fb.fillRect(65 + o, 167 - o, 94 - o * 2, 1, shadeColor(g, o % 3 == 2 ? 6965808 : 9068608, sk));
        }
        fb.fillRect(64, 168, 96, 2, shadeColor(g, 5913124, sk)); // roof edge
        fb.fillRect(104, 174, 44, 39, shadeColor(g, 3812386, sk)); // dark opening
        // lightGlow keeps interior lights at 0.45 when glow is zero, rising to 1.0 at glow 1.
        double lightGlow = 0.45 + glow * 0.55;
        fb.drawSoftCircle(104 + 44 / 2.0, 174 + 10.0, 26.0, 0.55 * lightGlow, 16764794); // glow bloom
        // Items on the shelves inside the opening, one per counted item.
        for (int row = 0; row < 3; row++) {
            int y6 = 184 + row * 11;
            fb.fillRect(105, y6, 42, 1, shadeColor(g, 9069632, sk)); // shelf
            for (int col = 0; col < 11; col++) {
                int idx = row * 11 + col;
                if (idx >= this.itemCount) {
                    break;
                }
                // Items sit 4 columns apart and rows 11 apart; each is a 3x4 block one pixel below
                // iy, a one-pixel top at ix+1, and a lighter corner pixel.
                int ix = 106 + col * 4;
                int iy = 179 + row * 11;
                // idx*7 % 5 is zero exactly when idx is a multiple of 5, so items 0, 5, 10 and so
                // on take the first colour.
                int itemColor = idx * 7 % 5 == 0 ? 12611642 : 11558970;
                int shaded = shadeColor(g, itemColor, sk);
                fb.fillRect(ix, iy + 1, 3, 4, shaded);
                fb.setPixel(ix + 1, iy, shaded);
                fb.setPixel(ix, iy + 1, PixelScene.blendColor(0.35, shaded, 16769200));
                // The newest item, at itemCount-1, gets an extra bright pixel.
                if (idx == this.itemCount - 1) {
                    fb.setPixel(ix + 2, iy + 2, 16770720);
                }
            }
        }
        // Overflow label for items past the 33 slots, right-aligned to column 148 at 4 pixels per
        // character; a 2-character label starts at 140.
        if (this.itemCount > 33) {
            String more = Strings.countLabel(this.itemCount - 33, "+");
            PixelScene.drawTextSmall(fb, more, 148 - (more.length() * 4), 206, shadeColor(g, 16769184, sk));
        }
        // Pillars framing the opening: light on the left, shaded on the right.
        fb.fillRect(102, 170, 2, 44, stoneLight);
        fb.fillRect(148, 170, 2, 44, stoneShade);
        // Door block covers columns 86..97 and rows 198..213; the loop sets stone pixels on two
        // diagonals from (86,195) and (97,195) down to (89,198) and (94,198), and the row-197
        // lintel then overwrites the middle pair.
        fb.fillRect(86, 198, 12, 16, shadeColor(g, 5913124, sk));
        for (int k = 0; k < 4; k++) {
            int yy = 198 - (3 - k);
            fb.setPixel(86 + k, yy, stoneMid);
            fb.setPixel(97 - k, yy, stoneMid);
        }
        fb.fillRect(86, 197, 12, 1, shadeColor(g, 4860954, sk));
        fb.setPixel(95, 206, 14725200);
        // Small lantern beside the door, with a soft glow centred on (83, 200) scaled by
        // lightGlow.
        fb.fillRect(82, 199, 2, 3, 16767120);
        fb.drawSoftCircle(92 - 9.0, 214 - 14.0, 9.0, 0.8 * lightGlow, 16762992); // faint glow
        fb.fillRect(84, 213, 16, 1, stoneLight);
        fb.fillRect(82, 178, 4, 5, glow > 0.3 ? 16767120 : shadeColor(g, 3812386, sk)); // small window, lit when bright
        // Cart body and wheels.
        fb.fillRect(44, 216, 22, 3, shadeColor(g, 8016948, sk));
        fb.fillRect(44, 215, 22, 1, shadeColor(g, 10121288, sk));
        fb.drawLine(66, 217, 74, 214, shadeColor(g, 6965804, sk));
        // Two wheels on row 220 at columns 48 and 61: an outer disc of radius 3.4, an inner disc
        // of radius 2 and a dark centre pixel.
        for (Number number : (List<Number>) ListUtils.asList(new Integer[]{48, 61})) {
            int cx = number.intValue();
            int cs = shadeColor(g, 4862496, sk);
            fb.fillCircle(cx + 0.5, 220 + 0.5, 3.4, cs);
            fb.fillCircle(cx + 0.5, 220 + 0.5, 2.0, shadeColor(g, 9069632, sk)); // hub hole
            fb.setPixel(cx, 220, shadeColor(g, 3810324, sk));
        }
        // Sacks on the cart, up to six.
        int drawn = Math.min(this.slotCount, 6);
        // Sacks stack three per row, 7 pixels apart, each new row 5 pixels higher, so sack 4 sits
        // at (52, 206). Zero or negative slotCount draws none.
        for (int i = 0; i < drawn; i++) {
            int ox2 = 45 + (7 * (i % 3));
            int oy2 = 211 - (5 * (i / 3));
            fb.fillRect(ox2, oy2, 6, 5, shadeColor(g, 15260864, sk));
            fb.fillRect(ox2 + 1, oy2 - 1, 4, 1, shadeColor(g, 15260864, sk));
            fb.fillRect(ox2 + 2, oy2 - 2, 2, 1, shadeColor(g, 12101768, sk));
            fb.fillRect(ox2, oy2 + 4, 6, 1, shadeColor(g, 12628112, sk));
            fb.setPixel(ox2 + 1, oy2 + 1, shadeColor(g, 16774364, sk));
        }
        // A figure walking the path: up to the building with a load, back down without.
        if (this.slotCount > 0) {
            // The walk loops every 16 time units. Below phase 0.55, moving falls from 1 to 0
            // (walking up); from 0.55 to 0.62 the figure is hidden; above 0.62 it rises from 0 to
            // 1 (walking down). Both legs meet at 0, so the figure vanishes and reappears in the
            // same place. Time 20 gives phase 0.25 and moving 1 - 0.25/0.55 ≈ 0.545.
            double phase = time % 16.0 / 16.0;
            boolean approaching = phase < 0.55;
            double moving = approaching ? 1.0 - (phase / 0.55) : (phase - 0.62) / 0.38;
            if (phase < 0.55 || phase > 0.62) {
                // moving is mapped to a screen row, ridgeHeight gives the matching path column,
                // and rows past 283 draw the figure at double scale.
                int cart = WaveMath.mapToRange(PixelScene.clamp01(moving), Math.min(h - 40, 333) - 213, 213);
                int ry = ridgeHeight(h, cart);
                int sz = cart > 283 ? 2 : 1;
                // bob toggles with sin(7*time), lengthening one leg while shortening the other to
                // suggest steps.
                int bob = Math.sin(time * 7.0) > 0.0 ? 1 : 0;
                fillScaledRect(fb, ry, sz, cart, -1, -10, 3, 3, shadeColor(g, 4861984, sk)); // head
                fillScaledRect(fb, ry, sz, cart, -2, -7, 5, 5, shadeColor(g, 15261900, sk)); // body
                fillScaledRect(fb, ry, sz, cart, -2, -2, 1, 2 + bob, shadeColor(g, 3811872, sk)); // leg
                fillScaledRect(fb, ry, sz, cart, 2, -2, 1, 3 - bob, shadeColor(g, 3811872, sk)); // leg
                // Only the upward walk carries the load above the head.
                if (approaching) {
                    fillScaledRect(fb, ry, sz, cart, -4, -12, 6, 5, shadeColor(g, 14733480, sk)); // cargo load
                    fillScaledRect(fb, ry, sz, cart, -3, -13, 4, 1, shadeColor(g, 12101768, sk)); // cargo load
                }
            }
        }
        // Clouds: a row of drifting puffs (x, y, radius).
        IntRange range = UiUtilsKt.until(0, 16);
        // Sixteen puffs: x drifts with time around a per-index slot; y is 50 plus 14 times a hash
        // value, lifted by 8 for indices 1, 4, 7 and so on; the radius is 15 plus 9 times a hash
        // value.
        ArrayList<Triple> puffs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = ((Iterable) range).iterator();
        while (iterator.hasNext()) {
            int a = ((IntIterator) iterator).nextInt();
            Double puffX = WaveMath.drift(time * 0.05, a, 1.5, (PixelScene.hashToUnit(a * 5 + 1) - 0.5) * 8 + (a * 16 - 10));
            Double puffY = PixelScene.hashToUnit(a * 3 + 2) * 14 + 50 - (a % 3 == 1 ? 8.0 : 0.0);
            Double puffR = PixelScene.hashToUnit(a * 7 + 3) * 9 + 15;
            puffs.add(new Triple(puffX, puffY, puffR));
        }
        // Cloud palette: highlight, mid and shade, each tinted by sky colours; mid leans toward
        // the shadow colour by dim = 0.4*g.
        int highlight = PixelScene.blendColor(0.15, PixelScene.blendColor(0.25, 16775920, sk.lightColor()), sk.haloColor());
        int baseTint = PixelScene.blendColor(0.35, 14473958, sk.ambientColor());
        int shadow = sk.shadowColor();
        double dim = 0.4 * g;
        int cloudMid = PixelScene.blendColor(dim, baseTint, shadow);
        int cloudShade = PixelScene.blendColor(g * 0.6, PixelScene.blendColor(0.5, 11052732, sk.ambientColor()), sk.shadowColor());
        // Per column, the cloud top is the highest puff edge, each puff being a dome flattened to
        // 0.8 of its radius; top starts at 86, and best stays 0 when no puff covers the column.
        for (int x5 = 0; x5 < w; x5++) {
            Iterator puffIterator = puffs.iterator();
            double top = 86;
            int index = 0;
            int best = 0;
            // Topmost puff edge over this column.
            while (puffIterator.hasNext()) {
                Triple puff = (Triple) puffIterator.next();
                double dx = x5 + 0.5 - ((Number) puff.first).doubleValue();
                if (Math.abs(dx) < ((Number) puff.getThird()).doubleValue()) {
                    double r = ((Number) puff.getThird()).doubleValue();
                    double edge = ((Number) puff.second).doubleValue() - Math.sqrt(r * r - dx * dx) * 0.8;
                    if (edge < top) {
                        top = edge;
                        best = index;
                    }
                }
                index++;
            }
            double column = x5;
            // The underside comes from noise plus an occasional 2-pixel dip; where top is not
            // above bottom, the column gets no cloud.
            int bottom = WaveMath.mapToBand(PixelScene.smoothNoise(43, column * 0.09 + 3), 6, 86)
                    + (Math.sin(column * 0.35 + 1) > 0.7 ? 2 : 0);
            Triple puff = (Triple) puffs.get(best);
            for (int y = Math.max(0, PixelScene.roundToInt(top)); y < bottom; y++) {
                double yd = y;
                // Light falls off to the right of and below the chosen puff's centre (weights 0.35
                // and 0.55 per radius), losing up to 0.7 more in the 14 rows above the bottom. At
                // the centre column, 10 rows above the bottom and level with the centre, it is
                // 0.62 - 0.7*4/14 = 0.42.
                double light = PixelScene.clamp01(PixelScene.clamp01(0.62
                        - (column + 0.5 - ((Number) puff.first).doubleValue()) / ((Number) puff.getThird()).doubleValue() * 0.35
                        - (yd - ((Number) puff.second).doubleValue()) / ((Number) puff.getThird()).doubleValue() * 0.55)
                        - PixelScene.clamp01((yd - (bottom - 14.0)) / 14.0) * 0.7);
                int color;
                // The first 1.2 rows under the top edge and any light above 0.66 take the
                // highlight; 0.38..0.66 dithers highlight over mid; below 0.38 dithers mid over
                // shade. Light 0.42 gives dither weight (0.42-0.38)/0.28 ≈ 0.14.
                if (!(yd - top < 1.2) && !(light > 0.66)) {
                    if (light > 0.38) {
                        color = PixelScene.dither((light - 0.38) / 0.28, x5, y) ? highlight : cloudMid;
                    } else if (!PixelScene.dither(light / 0.38, x5, y)) {
                        color = cloudShade;
                    } else {
                        color = cloudMid;
                    }
                } else {
                    color = highlight;
                }
                // Cloud pixels are written straight into the pixel array, replacing the hills and
                // sky behind them.
                fb.getPixels()[y * w + x5] = color;
            }
        }
        // Three lamps; brightness lights them one after another.
        int[] lampXs = {48, 108, 168};
        for (int lamp = 0; lamp < 3; lamp++) {
            int lampX = lampXs[lamp];
            double steps = 3;
            // Brightness lights the lamps in turn: level = clamp01(3b - lamp), so b=0.5 gives
            // levels 1, 0.5 and 0.
            double level = PixelScene.clamp01(b * steps - lamp);
            double halfW = 18 / 2.0;
            // The lamp body covers 20 columns (-10..9) and 24 rows starting at row 54.
            for (int row = 0; row < 24; row++) {
                for (int col = -10; col <= 9; col++) {
                    double rowD = row;
                    double fromTop = rowD - 3.0;
                    double colD = col + 0.5;
                    // Rounded top.
                    if (row < 4) {
                        // Rows 0..3 keep only points inside an ellipse around row 3 with vertical
                        // radius 4 and horizontal radius halfW (9).
                        double dy = 3.0 - rowD;
                        if (!(dy * dy / 16.0 + colD * colD / (halfW * halfW) <= 1.0)) {
                            continue;
                        }
                    }
                    boolean frame;
                    // Frame pixels are the outer columns where |colD| exceeds 7.8, the bottom row
                    // 23, and, in the top rows, the ring outside a smaller ellipse with radii 3
                    // and 8.
                    if (!(Math.abs(colD) > halfW - 1.2) && row != 23) {
                        if (row < 4) {
                            double inner = halfW - 1;
                            double dy = 3.0 - rowD;
                            frame = dy * dy / 9.0 + colD * colD / (inner * inner) > 1.0;
                        } else {
                            frame = false;
                        }
                    } else {
                        frame = true;
                    }
                    // Glass colour is a vertical gradient pulled toward a dark colour by 1 -
                    // level; frame pixels replace it.
                    int color = PixelScene.blendColor(1 - level, PixelScene.blendColor(fromTop / 22, 16773824, 16767088), 2761792);
                    if (frame) {
                        color = PixelScene.blendColor(dim, 16052452, sk.fogColor);
                    }
                    fb.setPixel(lampX + col, 54 + row, color);
                }
            }
            // Shutters closing in from both sides as the lamp dims.
            int shutter = PixelScene.roundToInt((1.0 - level) * halfW);
            for (int row = 4; row < 23; row++) {
                for (int k = 0; k < shutter; k++) {
                    int y = 54 + row;
                    int last = shutter - 1;
                    fb.setPixel(lampX - 9 + k, y, shadeColor(g, k == last ? 6965808 : 10121288, sk));
                    fb.setPixel(lampX + 8 - k, y, k == last ? shadeColor(g, 6965808, sk) : shadeColor(g, 9068608, sk));
                }
            }
            // Beam, ground pool and motes are skipped for lamps at level 0.05 or below.
            if (level > 0.05) {
                double lx = lampX;
                fb.drawSoftCircle(lx + 0.0, 54 + 12.0, 22.0, level * 0.5, 16769162);
                // Light beam widening towards the ground.
                for (int y = 78; y < 214; y++) {
                    // t goes from about 0.014 at row 78 to about 0.993 at row 213; the half width
                    // grows from 8 by 22*t, and slant shifts the outer beams by up to ±10 pixels
                    // while the middle one stays upright.
                    double t = (double) (y - 76) / 138;
                    double halfBeam = 22 * t + (halfW - 1.0);
                    double fade = WaveMath.fadeBand(t, 0.2, 0.32, level);
                    // A slow flicker scales alpha between 0.7 and 1.0 times fade; the lamp index
                    // offsets its phase.
                    double alpha = (Math.sin(0.9 * time + lamp * 2) * 0.15 + 0.85) * fade;
                    double slant = t * (lamp - 1) * 10;
                    int x0 = PixelScene.roundToInt(lx - halfBeam + slant);
                    int x1 = PixelScene.roundToInt(lx + halfBeam + slant);
                    for (int x = x0; x <= x1; x++) {
                        // The dither weight drops linearly from the beam axis to its edge and is
                        // scaled by 1.6, so it stays at or above 1 within the inner 37.5% of the
                        // half width.
                        if (PixelScene.dither((1.0 - Math.abs(x - (lx + slant)) / halfBeam) * 1.6, x, y)) {
                            fb.blendPixel(alpha, x, y, 16773296);
                        }
                    }
                }
                // Pool of light on the ground.
                for (int dy = 0; dy < 14; dy++) {
                    for (int dx = -26; dx < 27; dx++) {
                        // Elliptical pool with radii 26 by 14 below row 214; the shift (lamp-1)*10
                        // matches the beam's slant at the ground.
                        double falloff = 1.0 - dx * dx / 676.0 - dy * dy / 196.0;
                        if (falloff > 0.0) {
                            int px = (lamp - 1) * 10 + (lampX + dx);
                            int py = 214 + dy;
                            if (PixelScene.dither(falloff, px, py)) {
                                fb.blendPixel(level * 0.18, px, py, 16773296);
                            }
                        }
                    }
                }
                // Motes drifting down the beam.
                for (int m = 0; m < 9; m++) {
                    // Each mote loops over its own cycle length, offset by noise, so q runs from 0
                    // toward 1 as it falls from row 76 toward 224 and fades out near the end;
                    // every third mote gets a dimmer pixel above it.
                    double cycle = WaveMath.cycleLength(steps, 5.0, m, lamp);
                    double q = (PixelScene.gridNoise(m, lamp + 9) * cycle + time) % cycle / cycle;
                    double my = 148 * q + 76;
                    double mx = (lamp - 1) * q * 10 + OverlayUtilsKt.affineScale(q, 34, 8, PixelScene.gridNoise(m, lamp + 3) - 0.5, lx);
                    double fadeOut = (1.0 - q) * level;
                    fb.plotBlend(mx, my, fadeOut * 0.95, 16773808);
                    if (m % 3 == 0) {
                        fb.plotBlend(mx, my - 1.0, fadeOut * 0.5, 16773808);
                    }
                }
            }
        }
        // Sparkles rising from the burst position for 2.2 time units.
        double sinceAction = time - this.eventTime;
        // The burst lasts 2.2 time units after eventTime; q2 runs 0..1, moving 14 particles down
        // from around row 86 by up to 128 pixels while alpha fades from 0.9 to 0, spread across
        // columns around anchorX by 30 times a centred noise value.
        if (0.0 <= sinceAction && sinceAction <= 2.2) {
            double q2 = sinceAction / 2.2;
            for (int particle = 0; particle < 14; particle++) {
                int o2 = particle;
                double ox3 = this.anchorX + ((PixelScene.gridNoise(o2, 77) - 0.5) * 30);
                double oy3 = 86 + (128 * q2) + (20 * PixelScene.gridNoise(o2, 78));
                fb.plotBlend(ox3, oy3, (1 - q2) * 0.9, 16773808);
            }
        }
        // Birds circling above.
        for (int i2 = 0; i2 < 4; i2++) {
            // Four birds loop around column 108 with radii 60, 68, 76 and 84; the vertical sine
            // runs 1.4 times faster, bending the loop, and blink flips the wing tips above or
            // below the body.
            double ang = (1.6 * i2) + (0.45 * time);
            double bx = 108 + (Math.cos(ang) * (60 + (8 * i2)));
            double by = 108 + (Math.sin(1.4 * ang) * 10) + (5 * i2);
            int blink = Math.sin((8.0 * time) + i2) > 0.0 ? 1 : 0;
            fb.plot(bx, by, 16777215);
            fb.plot(bx - 1, by + (blink != 0 ? -1 : 1), 15658734); // wing tip
            fb.plot(bx + 1, by + (blink != 0 ? -1 : 1), 15658734); // wing tip
        }
    }
}
