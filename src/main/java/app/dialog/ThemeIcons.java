/*
 * Turns a name into a small pixel-art scene icon and, separately, derives one muted accent colour
 * from a packed RGB pixel array. resolveThemeKeyword lowercases the name and picks a theme key
 * from keywordLists by substring match; a name with no hit falls back to a theme chosen from the
 * name's hash. renderIcon seeds a BallTask canvas and a NoiseSampler with hashName, branches on
 * the theme key, and layers sky, scenery and small figures before returning the canvas pixels. The
 * drawing code addresses columns and rows 0 to 63. The palettes and keyword table are built once
 * in the static initializer, and this class only reads them afterwards. findMostSaturated feeds
 * recolorByHue, which turns the chosen pixel's hue into a darker, less saturated colour.
 */
package app.dialog;

import app.motion.Easing;
import app.core.threads.NoiseSampler;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.scene.PixelScene;
import app.ui.components3.WaveMath;
import com.google.mediapipe.tasks.components.containers.a_2;
import app.util.Pair2;
import tuples.Triple;

import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * All members are static, so the single INSTANCE holds no state of its own, and the private
 * constructor stops further instances.
 */
public final class ThemeIcons {
    public static final ThemeIcons INSTANCE = new ThemeIcons();

    // Theme key paired with the words that select it.
    public static final List keywordLists;
    /**
     * These six palettes are shared by every renderIcon call; a scene picks one, sometimes by a
     * sampler value, and reads its tones and its night flag.
     */
    public static final Palette clearPalette;
    public static final Palette warmPalette;
    public static final Palette dustPalette;
    public static final Palette nightPalette;
    public static final Palette brightPalette;
    public static final Palette dimPalette;

    static {
        // Twelve themes in priority order. Every word is lowercase, which matters because matching
        // compares them against the lowercased name without ignoring case.
        Pair2[] themes = new Pair2[12];
        themes[0] = new Pair2("rain", CollectionsKt.listOf(new String[]{"rain", "tears", "grey", "gray", "sad", "mist",
                "fog", "cry"}));
        themes[1] = new Pair2("blossom", CollectionsKt.listOf(new String[]{"sakura", "spring", "flower", "love", "rose",
                "japan", "bloom", "kyoto", "petal"}));
        themes[2] = new Pair2("fjord", CollectionsKt.listOf(new String[]{"north", "aurora", "cold", "ice", "snow",
                "winter", "quiet", "still", "frozen"}));
        themes[3] = new Pair2("camp", CollectionsKt.listOf(new String[]{"night", "moon", "star", "midnight", "sleep",
                "camp", "luna", "galaxy"}));
        themes[4] = new Pair2("lighthouse", CollectionsKt.listOf(new String[]{"light", "lost", "alone", "harbor",
                "harbour", "storm", "find", "guide"}));
        themes[5] = new Pair2("city", CollectionsKt.listOf(new String[]{"city", "street", "neon", "tokyo", "lagos",
                "town", "club", "lights", "late"}));
        themes[6] = new Pair2("train", CollectionsKt.listOf(new String[]{"train", "travel", "journey", "leave", "goodbye",
                "station", "rail", "far"}));
        themes[7] = new Pair2("sail", CollectionsKt.listOf(new String[]{"sea", "ocean", "wave", "island", "tide", "blue",
                "water", "sail", "shore", "beach", "drift"}));
        themes[8] = new Pair2("dunes", CollectionsKt.listOf(new String[]{"desert", "sand", "dust", "gold", "heat", "sun",
                "summer", "sahara", "fire"}));
        themes[9] = new Pair2("peaks", CollectionsKt.listOf(new String[]{"mountain", "peak", "climb", "high", "cloud",
                "above", "rise", "discipline", "consistency", "growth", "self"}));
        themes[10] = new Pair2("balloons", CollectionsKt.listOf(new String[]{"fly", "float", "air", "dream", "feather",
                "wing", "balloon", "morning", "dawn", "hope"}));
        themes[11] = new Pair2("road", CollectionsKt.listOf(new String[]{"road", "drive", "highway", "home", "away",
                "gone", "ride", "miles", "west", "run", "free"}));
        // Wrapping the array in a list is what lets resolveThemeKeyword and heldByLongerHit
        // iterate it and what the hash fallback indexes into.
        keywordLists = CollectionsKt.listOf(themes);
        // Each palette gets six packed integers and a flag; the night and dim palettes pass true,
        // the other four pass false.
        clearPalette = new Palette(3820170, 13144240, 16763040, 16773328, 14723248, 2761792, false);
        warmPalette = new Palette(4880576, 15773824, 16767120, 16774344, 15775880, 3810352, false);
        dustPalette = new Palette(1841738, 9058938, 16747098, 16765088, 12610170, 1708072, false);
        nightPalette = new Palette(329752, 1317444, 2767466, 15921636, 2765926, 461334, true);
        brightPalette = new Palette(3832536, 9093360, 14216952, 16777215, 11061472, 2767432, false);
        dimPalette = new Palette(663600, 1727082, 10145984, 15794160, 5937818, 530464, true);
    }

    /**
     * Private so the class is used only through its static members and INSTANCE.
     */
    private ThemeIcons() {
    }

    // Samples every 29th pixel and returns the one with the highest value * chroma.
    public static int findMostSaturated(int[] px) {
        // Value returned when the loop samples nothing, which happens only for an empty array.
        int best = 8023295;
        double bestScore = -1.0d;
        // Stride 29 starting at index 0: a 30-element array samples indices 0 and 29 only. With
        // length 0 the bound is -1, so the loop body never runs.
        for (int i = 0; i <= px.length - 1; i += 29) {
            int p = px[i];
            // Shifts and masks keep only the low 24 bits, so any alpha byte in the pixel is
            // ignored.
            int r = (p >> 16) & 255;
            int g = (p >> 8) & 255;
            int b = p & 255;
            int mx = Math.max(r, Math.max(g, b));
            int mn = Math.min(r, Math.min(g, b));
            // Score is brightness times spread, both in 0..1. Example: (255,0,0) scores 1.0, while
            // (200,100,100) scores about 0.784 × 0.392 ≈ 0.31 and a grey scores 0.
            double score = (mx / 255.0d) * ((mx - mn) / 255.0d);
            // bestScore starts at -1, so the first sampled pixel always wins even if it is grey.
            // The strict comparison keeps the earliest of tied pixels.
            if (score > bestScore) {
                best = p;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Every themed branch returns its own finished canvas. A key with no matching case, such as
     * "blossom", which keywordLists contains but the switch does not, drops out of the switch to
     * the tree-and-path scene at the end.
     */
    public static int[] renderIcon(String name) {
        Palette clear = clearPalette;
        // The seed comes from the lowercased name, so names that differ only in case get the same
        // sampler values and the same picture.
        int seed = hashName(name);
        BallTask p = new BallTask(seed);
        NoiseSampler n = new NoiseSampler(p);
        // resolveThemeKeyword also lowercases the name, so the theme, like the seed, ignores case.
        String key = resolveThemeKeyword(name);
        Palette warm = warmPalette;
        Palette dust = dustPalette;
        // Each case compares the key's String hash first and then confirms with equals; a key
        // whose hash matches but whose text differs breaks out to the fallback scene.
        switch (key.hashCode()) {
            case -1914629596:
                if (key.equals("balloons")) {
                    Palette sky = clear;
                    // The sky is clear only when the sampler value is strictly above 0.5; a value
                    // of exactly 0.5 gives the warm palette.
                    if (!(((Number) n.invoke(1)).doubleValue() > 0.5d)) {
                        sky = warm;
                    }
                    p.fillSky(sky, 64);
                    p.drawSun(((Number) n.invoke(2)).doubleValue() * 14 + 40, 40.0d, 6.0d, sky, false);
                    // Three ridges drawn far to near: each lower base row and larger last-but-two
                    // argument overpaints the one behind it.
                    BallTask.drawRidgeDefault(p, 42.0d, 6.0d, 0.1d, 20, 0.8d, sky, false, 192);
                    BallTask.drawRidgeDefault(p, 48.0d, 7.0d, 0.12d, 22, 0.5d, sky, false, 192);
                    BallTask.drawRidgeDefault(p, 56.0d, 6.0d, 0.15d, 24, 0.15d, sky, false, 192);
                    int[] ck = {15223370, 15777856, 4885224, 5947530, 15235776, 15764026};
                    // Seven balloons with s = i/7 from 0 to 6/7. Later balloons get a smaller
                    // radius (5.5 down to about 2.41), sit lower (base row 10 + 26s) and blend
                    // further toward the dark tone (fade up to about 0.51).
                    for (int i = 0; i < 7; i++) {
                        double s = i / 7.0d;
                        double rad = 5.5d - 3.6d * s;
                        double cx = ((Number) n.invoke(i + 30)).doubleValue() * 52 + 6;
                        double cy = ((Number) n.invoke(i + 40)).doubleValue() * 6 + (26 * s + 10);
                        // The % 6 keeps the index within the six colours even if the scaled sample
                        // reaches 6.
                        int balloonColor = ck[(int) (((Number) n.invoke(i + 50)).doubleValue() * 6) % 6];
                        double fade = s * 0.6d;
                        int col = PixelScene.blendColor(fade, balloonColor, sky.darkTone());
                        int top = (int) (cy - rad);
                        int bottom = (int) (1.1d * rad + cy);
                        // Rows run from cy - rad down to cy + 1.1·rad. The lower taper would reach
                        // zero width at 1.3·rad, so the balloon is cut off while about 0.15·rad of
                        // half-width remains.
                        for (int y = top; y <= bottom; y++) {
                            int left = (int) (cx - rad);
                            int right = (int) (cx + rad);
                            for (int x = left; x <= right; x++) {
                                double dy = y + 0.5d - cy;
                                double w;
                                // Above the centre the half-width follows a circle; below it, it
                                // shrinks linearly, giving a rounded top and a pointed bottom.
                                if (dy < 0.0d) {
                                    w = Math.sqrt(Math.max(0.0d, 1 - Math.pow(dy / rad, 2))) * rad;
                                } else {
                                    w = (1 - dy / (1.3d * rad)) * rad;
                                }
                                if (Math.abs(x + 0.5d - cx) <= w) {
                                    int stripe;
                                    // Vertical stripes by column offset from the truncated centre,
                                    // in bands max(1, rad/2) wide. Integer division rounds toward
                                    // zero, so for rad 5.5 (band width 2) offsets -1, 0 and 1 all
                                    // give 0 and form a three-column plain centre stripe; offsets
                                    // -2 and -3 give -1, whose remainder -1 selects the lighter
                                    // colour.
                                    if ((x - (int) cx) / Math.max(1, (int) (rad / 2)) % 2 == 0) {
                                        stripe = col;
                                    } else {
                                        stripe = PixelScene.blendColor(0.3d, col, 16777215);
                                    }
                                    p.setPixel(x, y, stripe);
                                }
                            }
                        }
                        // The integer division happens before the value becomes a double: rad 5.5
                        // gives max(1, 2) / 2 = 1, and any rad below 5 gives max(1, 0 or 1) / 2 =
                        // 0, a one-pixel basket.
                        double basketHalf = Math.max(1, (int) (rad * 0.4d)) / 2;
                        int basketLeft = (int) (cx - basketHalf);
                        int basketRight = (int) (cx + basketHalf);
                        for (int x = basketLeft; x <= basketRight; x++) {
                            // The basket row sits at cy + 1.5·rad, below the last drawn balloon
                            // row at 1.1·rad, leaving a gap under the envelope.
                            int basketY = (int) (1.5d * rad + cy);
                            p.setPixel(x, basketY, PixelScene.blendColor(fade, 4860442, sky.darkTone()));
                        }
                    }
                    return p.pixels();
                }
                break;
            case -200388662:
                if (key.equals("lighthouse")) {
                    Palette pal = dust;
                    // Unlike the city scene, a value above 0.5 here selects the night palette.
                    if (((Number) n.invoke(1)).doubleValue() > 0.5d) {
                        pal = nightPalette;
                    }
                    p.fillSky(pal, 42);
                    // Stars are added only when the selected palette has its night flag set.
                    if (pal.night) {
                        BallTask.drawStars(p, 36, 34);
                    }
                    p.drawSun(((Number) n.invoke(2)).doubleValue() * 20 + 12, 12.0d, 4.0d, pal, pal.night);
                    p.drawWater(42, pal, 660516);
                    // Columns 30 to 63 form the headland. flare adds 0.9 per column left of x=40
                    // (39 at x=30, 30 from x=40 on) to the value passed to a_2.b, which gives each
                    // column's top row.
                    for (int x = 30; x < 64; x++) {
                        double flare = Math.max(0.0d, (40 - x) * 0.9d) + 30;
                        double fx = x;
                        int top = (int) a_2.b(fx, 0.7d, 0.8d, flare);
                        for (int y = top; y < 64; y++) {
                            int dy = y - top;
                            // Lit area boundary moves right by one column every three rows down,
                            // using integer division: at dy=6 columns below 40 are lit.
                            boolean lit = x < dy / 3 + 38;
                            int col;
                            // The first two rows under each column's top get a fixed edge colour;
                            // deeper rows are either wave-shaded (lit) or a darkened mid-tone.
                            if (dy < 2) {
                                col = 2767402;
                            } else if (lit) {
                                col = PixelScene.blendColor(WaveMath.wave(y * 0.9d, fx, 0.15d, 0.25d), pal.midTone(),
                                        pal.darkTone());
                            } else {
                                col = PixelScene.blendColor(0.25d, pal.midTone(), 0);
                            }
                            p.setPixel(x, y, col);
                        }
                        // Written after the column fill so the top pixel ends with this blended
                        // highlight instead of the edge colour.
                        p.setPixel(x, top, PixelScene.blendColor(0.25d, 4876874, pal.lightTone()));
                    }
                    // Faint diagonal hatching over columns 28-39, rows 40-63: a pixel is lightened
                    // where (column + row) is a multiple of 5, so the marks run diagonally.
                    for (int row = 40; row < 64; row++) {
                        for (int column = 28; column < 40; column++) {
                            if ((column + row) % 5 == 0) {
                                p.blendPixel(0.25d, column, row, 16777215);
                            }
                        }
                    }
                    // The tower widens by one pixel per side every six rows: columns 44-48 for
                    // rows 16-21, 43-49 for rows 22-27, and 42-50 for rows 28-29. Its two colours
                    // alternate every three rows.
                    for (int y = 16; y < 30; y++) {
                        int inset = (y - 16) / 6;
                        for (int x = 46 - (inset + 2); x <= inset + 48; x++) {
                            p.setPixel(x, y, y / 3 % 2 == 0 ? 15789280 : 13122106);
                        }
                    }
                    p.setPixel(45, 15, 2760740);
                    p.setPixel(46, 14, 2760740);
                    p.setPixel(47, 15, 2760740);
                    // Row 15 across 45-47 is overwritten here, so of the three pixels just set
                    // only (46,14) keeps the darker colour.
                    for (int x = 45; x <= 47; x++) {
                        p.setPixel(x, 15, 16773280);
                    }
                    // The beam runs from x=44 leftward to x=-1. It drops one row every ten steps
                    // from row 15, and its vertical spread is ±(step/6), for example 7 rows tall
                    // at step 18.
                    for (int step = 0; step < 46; step++) {
                        int spread = step / 6;
                        for (int offset = -step / 6; offset <= spread; offset++) {
                            p.blendPixel(OverlayUtilsKt.scaledDifference(step, 46.0d, 1, 0.42d), 44 - step,
                                    step / 10 + (offset + 15), 16773296);
                        }
                    }
                    // Drawn last so the lamp disc covers the tower cap pixels around (46,15).
                    p.fillCircle(46, 15.0d, 2.2d, 16774344);
                    return p.pixels();
                }
                break;
            case 3046017:
                if (key.equals("camp")) {
                    Palette pal = nightPalette;
                    p.fillSky(pal, 44);
                    // 200 faint points with x = 64a and a base row of 40 - 34a, jittered by ±7
                    // rows. Because the row falls as x grows, they form a band rising from lower
                    // left to upper right.
                    for (int i = 0; i < 200; i++) {
                        double a = ((Number) n.invoke(i + 500)).doubleValue();
                        double starY = (((Number) n.invoke(i + 800)).doubleValue() - 0.5d) * 14 + (40 - a * 34);
                        p.blendPixel(((Number) n.invoke(i + 900)).doubleValue() * 0.4d + 0.25d, (int) (64 * a),
                                (int) starY, 13156607);
                    }
                    BallTask.drawStars(p, 70, 40);
                    BallTask.drawRidgeDefault(p, 38.0d, 8.0d, 0.1d, 20, 0.6d, pal, true, 64);
                    // The near ridge's returned array is used as a per-column row value, so the
                    // fire and tent sit on that ridge line.
                    int[] ridge = BallTask.drawRidgeDefault(p, 48.0d, 3.0d, 0.08d, 22, 0.0d, pal, false, 192);
                    int gx = (int) (((Number) n.invoke(3)).doubleValue() * 12 + 26);
                    int gy = ridge[gx];
                    for (int y = 0; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            // The vertical distance is scaled by 1.6, which makes the glow an
                            // ellipse flatter than it is wide, and rows more than ten above the
                            // ground are skipped. Strength is 0.55·(1 - gd/20)²: 0.55 at the fire
                            // and about 0.14 at gd=10.
                            double gd = Math.hypot(x - gx + 0.5d, (y - gy) * 1.6d);
                            if (gd < 20.0d && y > gy - 10) {
                                p.blendPixel(Math.pow(1 - gd / 20, 2) * 0.55d, x, y, 16751162);
                            }
                        }
                    }
                    p.setPixel(gx, gy - 1, 16765562);
                    p.setPixel(gx - 1, gy - 1, 16742954);
                    p.setPixel(gx + 1, gy - 1, 16742954);
                    p.setPixel(gx, gy - 2, 16769184);
                    p.setPixel(gx, gy - 3, 16751162);
                    int tx = 6 + gx;
                    // Tent triangle six columns right of the fire: row r spans tx±r, from gy-8
                    // down to gy-1. Columns left of tx get a darkened colour, the rest a lighter
                    // one.
                    for (int row = 0; row < 8; row++) {
                        for (int x = tx - row; x <= tx + row; x++) {
                            p.setPixel(x, gy - 8 + row, x < tx ? PixelScene.blendColor(0.2d, 14715450, 0) : 8010266);
                        }
                    }
                    // Two dark pixels in the tent's centre column at the base, drawn over the
                    // triangle fill.
                    p.setPixel(tx, gy - 1, 1706504);
                    p.setPixel(tx, gy - 2, 1706504);
                    BallTask.drawFigure(p, gx - 4, gy, 2757656);
                    return p.pixels();
                }
                break;
            case 3053931:
                if (key.equals("city")) {
                    Palette pal = dust;
                    // The city uses dust only above 0.5 and is otherwise at night, the opposite
                    // mapping from the lighthouse.
                    if (!(((Number) n.invoke(1)).doubleValue() > 0.5d)) {
                        pal = nightPalette;
                    }
                    p.fillSky(pal, 40);
                    // Stars are drawn whatever palette was chosen; in a day sky they depend on
                    // drawStars and the fill.
                    BallTask.drawStars(p, 24, 20);
                    p.drawSun(((Number) n.invoke(2)).doubleValue() * 36 + 14, 12.0d, 4.0d, pal, pal.night);
                    // Three skyline layers back to front: frac is 1, 0.5 and 0, so the back layer
                    // blends 0.6 toward the palette's dark tone and the front layer not at all.
                    for (int layer = 0; layer < 3; layer++) {
                        double frac = 1 - layer / 2.0d;
                        int x = -2;
                        int building = 0;
                        // Buildings start at x=-2 and advance at least 4 pixels each, so a layer
                        // has at most 17 buildings. Indices offset+100+building therefore stay
                        // below offset+130, and width and height samples never share an index.
                        while (x < 64) {
                            int offset = layer * 40;
                            int extraWidth = (int) (((Number) n.invoke(offset + 100 + building)).doubleValue() * 5);
                            int width = extraWidth + 3;
                            double heightNoise = ((Number) n.invoke(offset + 130 + building)).doubleValue();
                            int base = layer * 6;
                            int col = PixelScene.blendColor(frac * 0.6d, 657944, pal.darkTone());
                            // Top row is 36 + 6·layer - (int(noise·(6·layer+10)) + 4). For
                            // example, layer 0 tops fall between rows 23 and 32, and layer 2 tops
                            // between 23 and 44.
                            for (int y = 36 + base - ((int) (heightNoise * (base + 10)) + 4); y < 64; y++) {
                                int right = x + width;
                                for (int bx = x; bx < right; bx++) {
                                    int windowColor;
                                    // A window needs an even column, an even row and a sample
                                    // above 0.55. Its colour cycles through three choices by (bx +
                                    // y) % 3 and is dimmed toward the dark tone by frac·0.4.
                                    if (bx % 2 == 0 && y % 2 == 0
                                            && ((Number) n.invoke(y * 7 + bx * 31 + layer)).doubleValue() > 0.55d) {
                                        windowColor = PixelScene.blendColor(frac * 0.4d,
                                                ((Number) CollectionsKt.listOf(new Integer[]{16765562, 9101567, 16747208})
                                                        .get((bx + y) % 3)).intValue(), pal.darkTone());
                                    } else {
                                        windowColor = col;
                                    }
                                    p.setPixel(bx, y, windowColor);
                                }
                            }
                            // Advancing by extraWidth + 4 while the width is extraWidth + 3 leaves
                            // a one-column gap between neighbouring buildings.
                            x += extraWidth + 4;
                            building++;
                        }
                    }
                    // Street rows 52-63 overwrite the lower parts of all layers; row 52 gets its
                    // own colour as an edge line.
                    for (int y = 52; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            p.setPixel(x, y, y == 52 ? 3814468 : 1315356);
                        }
                    }
                    BallTask.drawFigure(p, 22, 52, 328712);
                    p.setPixel(21, 52, 328712);
                    p.setPixel(23, 53, 328712);
                    p.setPixel(22, 53, 328712);
                    return p.pixels();
                }
                break;
            case 3492756:
                if (key.equals("rain")) {
                    // This palette is built on each call rather than shared.
                    Palette pal = new Palette(2765892, 4872296, 9083048, 16769184, 8030360, 1054238, true);
                    p.fillSky(pal, 64);
                    // Four bands of eight upright triangles, each ending at row 49. A shape is 18
                    // + 8·band + up to 10 rows tall and widens from half-width 1 at the tip to
                    // about 5 at its base. Band tone moves from 0.8 mid-tone (band 0) to the pure
                    // dark tone (band 3).
                    for (int band = 0; band < 4; band++) {
                        int tone = PixelScene.blendColor((1 - band / 3.0d) * 0.8d, pal.midTone(), pal.darkTone());
                        for (int k = 0; k < 8; k++) {
                            int offset = band * 10;
                            double cx = ((Number) n.invoke(offset + 100 + k)).doubleValue() * 70 - 3;
                            double length = ((Number) n.invoke(offset + 140 + k)).doubleValue() * 10 + (band * 8 + 18);
                            int rows = (int) length;
                            for (int yy = 0; yy < rows; yy++) {
                                double fy = yy;
                                double hw = (int) (fy / length * 4 + 1);
                                int left = (int) (cx - hw);
                                int right = (int) (hw + cx);
                                for (int xx = left; xx <= right; xx++) {
                                    p.setPixel(xx, (int) (50 - length + fy), tone);
                                }
                            }
                        }
                        // After each band, rows from 50-band down are half-blended with that
                        // band's tone. Rows 50-63 are later overwritten by the ground loop, so
                        // this only leaves a visible result on rows 47-49.
                        for (int y = 50 - band; y < 64; y++) {
                            for (int x = 0; x < 64; x++) {
                                p.blendPixel(0.5d, x, y, tone);
                            }
                        }
                    }
                    for (int y = 50; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            // Ground rows replace everything below row 50. Pixels where lcgNext
                            // gives 0 get 0.45 of the ground colour instead of 0.15, which
                            // speckles the surface.
                            p.setPixel(x, y, PixelScene.blendColor(
                                    (OverlayUtilsKt.lcgNext(y, 3, x, 17) == 0 ? 0.3d : 0.0d) + 0.15d, 2764856,
                                    pal.darkTone()));
                        }
                    }
                    // Post at column 44 from row 50 up to row 29, with one arm pixel at (43,28)
                    // and the lamp at (42,29).
                    for (int k = 0; k < 22; k++) {
                        p.setPixel(44, 50 - k, 1316894);
                    }
                    p.setPixel(43, 28, 1316894);
                    p.setPixel(42, 29, 16769184);
                    for (int y = 29; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            // Light cone under the lamp, centred on column 42: half-width 1 +
                            // 0.45·(y-29), so about 16.3 at row 63. Strength comes from
                            // scaledDifference of the distance against that width.
                            double widthAt = (y - 29) * 0.45d + 1;
                            double dx = Math.abs(x - (44 - 2.0d));
                            if (dx < widthAt) {
                                p.blendPixel(OverlayUtilsKt.scaledDifference(dx, widthAt, 1, 0.28d), x, y, 16769184);
                            }
                        }
                    }
                    BallTask.drawFigure(p, 30, 54, 1316894);
                    // Seven-pixel arc over the figure at rows 49-50: columns 29-31 sit on row 49
                    // and the outer columns on row 50 because |x-30|/2 truncates.
                    for (int x = 27; x < 34; x++) {
                        p.setPixel(x, Math.abs(x - 30) / 2 + 49, 13122122);
                    }
                    // 90 two-pixel streaks, the upper pixel at 0.45 and the one below at 0.3,
                    // spread across the whole canvas.
                    for (int j = 0; j < 90; j++) {
                        double a = ((Number) n.invoke(j + 200)).doubleValue();
                        int dropY = (int) (((Number) n.invoke(j + 300)).doubleValue() * 64);
                        int dropX = (int) (a * 64);
                        p.blendPixel(0.45d, dropX, dropY, 13689072);
                        p.blendPixel(0.3d, dropX, dropY + 1, 13689072);
                    }
                    return p.pixels();
                }
                break;
            case 3505952:
                if (key.equals("road")) {
                    Palette tod = warm;
                    // Above 0.5 the dust palette replaces warm.
                    if (((Number) n.invoke(1)).doubleValue() > 0.5d) {
                        tod = dust;
                    }
                    p.fillSky(tod, 34);
                    double sunX = ((Number) n.invoke(2)).doubleValue() * 24 + 20;
                    double horizon = 34;
                    p.drawSun(sunX, horizon - 6.0d, 6.0d, tod, false);
                    p.drawClouds(8, 3, tod, 1.0d);
                    for (int h = 0; h < 3; h++) {
                        // Three hills on the horizon: left edge hx (0-53), base width 6-15 and
                        // height 4-8. The right edge moves out by one pixel every two rows down,
                        // slanting that side.
                        int hx = (int) (((Number) n.invoke(h + 60)).doubleValue() * 54);
                        int hw = (int) (((Number) n.invoke(h + 63)).doubleValue() * 10) + 6;
                        int hh = (int) (((Number) n.invoke(h + 66)).doubleValue() * 5) + 4;
                        for (int y = 34 - hh; y < 34; y++) {
                            int right = (y - 34 + hh) / 2 + (hx + hw);
                            for (int x = hx; x < right; x++) {
                                p.setPixel(x, y, PixelScene.blendColor(0.55d - h * 0.1d, tod.midTone(), tod.darkTone()));
                            }
                        }
                    }
                    // Ground rows 34-63 fade from a darkened mid-tone at the horizon (t=0) to
                    // almost pure mid-tone at row 63 (t=29/30).
                    for (int y = 34; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            p.setPixel(x, y, PixelScene.blendColor((y - 34) / 30.0d,
                                    PixelScene.blendColor(0.45d, tod.midTone(), tod.darkTone()), tod.midTone()));
                        }
                    }
                    for (int y = 34; y < 64; y++) {
                        double t = (double) (y - 34) / 30;
                        // Road half-width is 0.6 + 22t. At row 34 that covers columns 31-32 only;
                        // at row 63 (t≈0.967, half-width ≈21.9) it covers columns 10-53.
                        double hw = 22 * t + 0.6d;
                        double center = 32;
                        int left = (int) (center - hw);
                        int right = (int) (center + hw);
                        for (int x = left; x <= right; x++) {
                            p.setPixel(x, y, PixelScene.blendColor((1 - t) * 0.35d, 2762288, tod.darkTone()));
                        }
                        // Centre dashes light two rows out of every four. The t > 0.05 test skips
                        // rows 34 and 35 (t 0 and about 0.033), so dashes start at row 36.
                        if (y % 4 < 2 && t > 0.05d) {
                            p.setPixel(32, y, 15786144);
                        }
                    }
                    // A small shape on the road centre: bright pixels at columns 31 and 33 of row
                    // 40, a blended pixel between them, and a dark three-pixel row above at 39.
                    p.setPixel(31, 40, 16726586);
                    p.setPixel(33, 40, 16726586);
                    p.blendPixel(0.4d, 32, 40, 16726586);
                    p.setPixel(31, 39, 1709080);
                    p.setPixel(32, 39, 1709080);
                    p.setPixel(33, 39, 1709080);
                    int prevX = -1;
                    int prevY = -1;
                    int seg = 0;
                    // Five poles along a quadratic curve from the horizon toward the lower right:
                    // shift = 26·(seg/5)², so pole 1 lands at (35,36) with height 3 and pole 5 at
                    // (60,61) with height 19. The horizon value 34 is also the x base here.
                    while (seg < 5) {
                        seg++;
                        double tt = seg / 5.0d;
                        double tt2 = tt * tt;
                        double shift = 26 * tt2;
                        int poleX = (int) (horizon + shift);
                        int poleY = (int) (35 + shift);
                        int poleHeight = (int) (tt2 * 16 + 3);
                        for (int k = 0; k < poleHeight; k++) {
                            p.setPixel(poleX, poleY - k, 1709080);
                        }
                        // Crossarm half-width is poleHeight/6 but never below 1, so short poles
                        // still get a three-pixel bar.
                        int arm = Math.max(1, poleHeight / 6);
                        for (int x = poleX - arm; x <= arm + poleX; x++) {
                            p.setPixel(x, poleY - poleHeight + 1, 1709080);
                        }
                        // prevX starts at -1, so no wire is drawn before the first pole. Later
                        // wires run from the previous pole top to this one, with the row passed
                        // through a_2.b together with the straight-line interpolation between the
                        // two tops.
                        if (prevX >= 0 && prevX <= poleX) {
                            for (int wx = prevX; wx <= poleX; wx++) {
                                double ft = (double) (wx - prevX) / Math.max(1, poleX - prevX);
                                p.setPixel(wx, (int) a_2.b(ft, 3.141592653589793d, 1.5d,
                                        (poleY - poleHeight + 1 - prevY) * ft + prevY),
                                        PixelScene.blendColor(0.3d, 1709080, tod.darkTone()));
                            }
                        }
                        prevY = poleY - poleHeight + 1;
                        prevX = poleX;
                    }
                    return p.pixels();
                }
                break;
            case 3522545:
                if (key.equals("sail")) {
                    // One of four palettes, chosen by truncating the sample times 4.
                    Palette pal = (Palette) CollectionsKt.listOf(new Palette[]{warm, dust, brightPalette, clear})
                            .get((int) (((Number) n.invoke(1)).doubleValue() * 4));
                    p.fillSky(pal, 40);
                    p.drawClouds(6, 4, pal, 1.2d);
                    p.drawSun(((Number) n.invoke(2)).doubleValue() * 36 + 14, 40 - 8.0d, 5.5d, pal, false);
                    // Headland on the left over rows 37-39: its right edge is 19, 16 and 13,
                    // narrowing toward the water.
                    for (int y = 37; y < 40; y++) {
                        int right = (40 - y) * 3 + 10;
                        for (int x = 4; x < right; x++) {
                            p.setPixel(x, y, PixelScene.blendColor(0.75d, pal.midTone(), pal.darkTone()));
                        }
                    }
                    BallTask.drawSea(p, pal);
                    // The mast column is 16-45. Each sail row r puts a left sail of int(0.55r)
                    // pixels at row 35+r and a shorter right sail of int(0.3r) pixels, starting
                    // one column right of the mast, at row 38+r.
                    int mx = (int) (((Number) n.invoke(3)).doubleValue() * 30 + 16);
                    for (int row = 0; row < 11; row++) {
                        double fr = row;
                        for (int x = mx - (int) (0.55d * fr); x < mx; x++) {
                            p.setPixel(x, 35 + row, 16051936);
                        }
                        int start = mx + 1;
                        int end = (int) (fr * 0.3d) + start;
                        for (int x = start; x < end; x++) {
                            p.setPixel(x, 38 + row, 14735560);
                        }
                    }
                    // Mast rows 34-46, hull rows 47 and 48 one pixel narrower on each side, and a
                    // faint lightened row at 50 below the hull.
                    for (int k = 0; k < 13; k++) {
                        p.setPixel(mx, 34 + k, 2760740);
                    }
                    for (int x = mx - 6; x < mx + 5; x++) {
                        p.setPixel(x, 47, 2760740);
                    }
                    for (int x = mx - 5; x < mx + 4; x++) {
                        p.setPixel(x, 48, 1709080);
                    }
                    for (int x = mx - 7; x < mx + 6; x++) {
                        p.blendPixel(0.15d, x, 50, 16777215);
                    }
                    return p.pixels();
                }
                break;
            case 95946603:
                if (key.equals("dunes")) {
                    Palette pal = warm;
                    // Warm needs a sample strictly above 0.5, otherwise dust.
                    if (!(((Number) n.invoke(1)).doubleValue() > 0.5d)) {
                        pal = dust;
                    }
                    p.fillSky(pal, 40);
                    // A large sun of radius 11 centred on row 30, with its column kept within 7 of
                    // the centre.
                    p.drawSun((((Number) n.invoke(2)).doubleValue() - 0.5d) * 14 + 32, 30.0d, 11.0d, pal, false);
                    // Three dune layers. The crest is sin(6·wave + phase) scaled by 4, 6 and 8
                    // around rows 36, 44 and 52. frac is 1, 0.62 and 0.24, so nearer layers blend
                    // more toward the dark tone.
                    for (int layer = 0; layer < 3; layer++) {
                        double fl = layer;
                        double frac = 1 - 0.38d * fl;
                        int col = PixelScene.blendColor(frac * 0.6d, 13138490, pal.darkTone());
                        int shade = PixelScene.blendColor(frac * 0.5d, 8010282, pal.darkTone());
                        for (int x = 0; x < 64; x++) {
                            double phase = Easing.phaseOffset(fl, 0.03d, 0.07d, x);
                            int noiseIndex = layer + 20;
                            double wave = ((Number) n.invoke(noiseIndex)).doubleValue();
                            int crest = (int) (Math.sin(wave * 6 + phase) * (layer * 2 + 4) + (layer * 8 + 36));
                            // Cosine of the same angle is the sine's slope, so columns where the
                            // crest curve is rising (cos > 0.1) get the light colour and the rest
                            // the shaded one.
                            double lit = Math.cos(((Number) n.invoke(noiseIndex)).doubleValue() * 6 + phase);
                            for (int y = crest; y < 64; y++) {
                                p.setPixel(x, y, lit > 0.1d ? col : shade);
                            }
                            // Drawn after the column fill so each crest pixel ends as a lightened
                            // highlight.
                            p.setPixel(x, crest, PixelScene.blendColor(0.4d, col, 16773312));
                        }
                    }
                    // Four silhouettes seven columns apart, starting at column 10-27. Their rows
                    // use sampler index 20, the same value layer 0's crests use, though with their
                    // own phase term.
                    int scx = (int) (((Number) n.invoke(3)).doubleValue() * 18 + 10);
                    for (int k = 0; k < 4; k++) {
                        int cx = k * 7 + scx;
                        int cy = (int) (Math.sin(((Number) n.invoke(20)).doubleValue() * 6 + cx * 0.07d) * 4 + 36);
                        for (int d = -2; d < 3; d++) {
                            p.setPixel(cx + d, cy - 3, 2757656);
                        }
                        p.setPixel(cx, cy - 4, 2757656);
                        p.setPixel(cx - 1, cy - 4, 2757656);
                        p.setPixel(cx + 3, cy - 5, 2757656);
                        p.setPixel(cx + 3, cy - 4, 2757656);
                        p.setPixel(cx + 2, cy - 4, 2757656);
                        p.setPixel(cx - 2, cy - 2, 2757656);
                        p.setPixel(cx - 2, cy - 1, 2757656);
                        p.setPixel(cx + 2, cy - 2, 2757656);
                        p.setPixel(cx + 2, cy - 1, 2757656);
                        // Only the first silhouette gets a figure beside it.
                        if (k == 0) {
                            BallTask.drawFigure(p, cx - 4, cy, 2757656);
                        }
                    }
                    return p.pixels();
                }
                break;
            case 97467293:
                if (key.equals("fjord")) {
                    Palette pal = dimPalette;
                    p.fillSky(pal, 42);
                    BallTask.drawStars(p, 40, 30);
                    // Two bands of 14-row streaks. The top row follows a sine around rows 12 and
                    // 19. Strength is (0.6 + 0.4·sin(0.4x + band)) × fade(k), and the first three
                    // rows use a separate colour from the rest of the band.
                    for (int band = 0; band < 2; band++) {
                        for (int x = 0; x < 64; x++) {
                            double fx = x;
                            double base = Math.sin(((Number) n.invoke(5)).doubleValue() * 6 + (0.11d * fx + band * 2))
                                    * 5 + (band * 7 + 12);
                            for (int k = 0; k < 14; k++) {
                                double fk = k;
                                double fade = OverlayUtilsKt.scaledDifference(fk, 14.0d, 1, 0.55d);
                                p.blendPixel((Math.sin(fx * 0.4d + band) * 0.4d + 0.6d) * fade, x, (int) (fk + base),
                                        k < 3 ? 11075532 : band == 1 ? 7012272 : 9075455);
                            }
                        }
                    }
                    p.drawRidge(36.0d, 14.0d, 0.08d, 20, 0.55d, pal, true, true);
                    p.drawRidge(42.0d, 10.0d, 0.12d, 24, 0.1d, pal, true, true);
                    p.drawWater(42, pal, 397336);
                    // Cabin block at columns bx to bx+5, rows 38-41. The roof line spans bx-1 to
                    // bx+6, peaking at row 37 over bx+3 and dropping to row 38 at the ends.
                    int bx = (int) (((Number) n.invoke(6)).doubleValue() * 10 + 8);
                    for (int y = 38; y < 42; y++) {
                        for (int x = bx; x < bx + 6; x++) {
                            p.setPixel(x, y, 1708560);
                        }
                    }
                    for (int x = bx - 1; x < bx + 7; x++) {
                        p.setPixel(x, Math.abs(x - bx - 3) / 3 + 37, 2759188);
                    }
                    p.setPixel(bx + 2, 40, 16762976);
                    p.setPixel(bx + 3, 40, 16762976);
                    // Reflection under the window pixels: column bx+2, rows 43-49, strength
                    // falling from 0.36 to 0.12 in steps of 0.04.
                    for (int k = 1; k < 8; k++) {
                        p.blendPixel(0.4d - k * 0.04d, bx + 2, 42 + k, 16762976);
                    }
                    return p.pixels();
                }
                break;
            case 106539892:
                if (key.equals("peaks")) {
                    // One of three palettes, chosen by truncating the sample times 3.
                    Palette pal = (Palette) CollectionsKt.listOf(new Palette[]{clear, warm, brightPalette})
                            .get((int) (((Number) n.invoke(1)).doubleValue() * 3));
                    p.fillSky(pal, 64);
                    p.drawSun(((Number) n.invoke(2)).doubleValue() * 36 + 14, 14.0d, 4.5d, pal, false);
                    p.drawRidge(30.0d, 16.0d, 0.07d, 20, 0.7d, pal, true, true);
                    for (int y = 32; y < 46; y++) {
                        for (int x = 0; x < 64; x++) {
                            double fx = x;
                            double fy = y;
                            // Snow band over rows 32-45, limited per pixel by WaveMath.wave. Its
                            // blend toward white is 0.25 + 0.02·(y-32), plus 0.1 where a diagonal
                            // sine exceeds 0.6.
                            if (fy >= WaveMath.wave(fx * 0.3d, fy, 1.5d, 34)) {
                                p.setPixel(x, y, PixelScene.blendColor((y - 32) * 0.02d + 0.25d
                                        + (Math.sin(fy * 0.8d + fx * 0.5d) > 0.6d ? 0.1d : 0.0d), 16777215,
                                        pal.darkTone()));
                            }
                        }
                    }
                    int[] ridge = p.drawRidge(50.0d, 14.0d, 0.06d, 24, 0.0d, pal, true, true);
                    // Finds the smallest row value in columns 8-55, the highest point of the front
                    // ridge. Starting at 0 means column 0 serves only as the first comparison;
                    // columns 1-7 are never candidates.
                    int summit = 0;
                    for (int x = 8; x < 56; x++) {
                        if (ridge[x] < ridge[summit]) {
                            summit = x;
                        }
                    }
                    // summit stays 0 only when no column in 8-55 lies strictly above column 0; the
                    // figure is then placed at the middle column 32.
                    if (summit == 0) {
                        summit = 32;
                    }
                    p.drawFigureFacing(summit, ridge[summit], true, 1709080);
                    // Flag two columns right of the figure: one coloured pixel at six rows above
                    // the ridge and a dark pole on the five rows below it.
                    int flagX = summit + 2;
                    p.setPixel(flagX, ridge[summit] - 6, 16734794);
                    for (int k = 1; k < 6; k++) {
                        p.setPixel(flagX, ridge[summit] - 6 + k, 1709080);
                    }
                    return p.pixels();
                }
                break;
            case 110621192:
                if (key.equals("train")) {
                    Palette pal = dust;
                    // This scene switches to night above 0.4 rather than 0.5.
                    if (((Number) n.invoke(1)).doubleValue() > 0.4d) {
                        pal = nightPalette;
                    }
                    p.fillSky(pal, 40);
                    if (pal.night) {
                        BallTask.drawStars(p, 50, 30);
                    } else {
                        p.drawClouds(10, 3, pal, 1.0d);
                    }
                    double sunX = ((Number) n.invoke(2)).doubleValue() * 10 + 46;
                    p.drawSun(sunX, 12.0d, 4.5d, pal, pal.night);
                    p.drawRidge(30.0d, 8.0d, 0.09d, 20, 0.85d, pal, true, true);
                    BallTask.drawRidgeDefault(p, 38.0d, 6.0d, 0.13d, 23, 0.6d, pal, false, 192);
                    // Rows 38-45 are darkened, from 0.5 at row 38 down to 0.15 at row 45, before
                    // the viaduct is drawn.
                    for (int y = 38; y < 46; y++) {
                        for (int x = 0; x < 64; x++) {
                            p.blendPixel(0.5d - (y - 38) * 0.05d, x, y, pal.darkTone());
                        }
                    }
                    for (int x = 0; x < 64; x++) {
                        p.setPixel(x, 34, PixelScene.blendColor(0.25d, pal.midTone(), pal.darkTone()));
                        p.setPixel(x, 35, PixelScene.blendColor(0.2d, pal.midTone(), pal.darkTone()));
                    }
                    // Six piers 12 pixels apart, each painted over 12 columns from archX-2. A
                    // pixel stays unpainted inside a circle of radius 4.6 around (archX+4, 44),
                    // with rows scaled by 0.9, or below row 44 within 4.6 columns of that centre,
                    // giving a rounded opening with straight sides.
                    for (int arch = 0; arch < 6; arch++) {
                        int archX = arch * 12;
                        int left = archX - 2;
                        for (int y = 36; y < 64; y++) {
                            int right = archX + 10;
                            for (int x = left; x < right; x++) {
                                double dx = x - (left + 6.0d);
                                if (!(Math.hypot(dx, (y - (34 + 10.0d)) * 0.9d) < 4.6d)
                                        && (y <= 44 || !(Math.abs(dx) < 4.6d))) {
                                    p.setPixel(x, y, PixelScene.blendColor(0.18d, pal.midTone(), pal.darkTone()));
                                }
                            }
                        }
                    }
                    // The train body starts at column 6-19 and is 40 pixels long on rows 29-33.
                    int lx = (int) (((Number) n.invoke(3)).doubleValue() * 14 + 6);
                    int bodyEnd = 40 + lx;
                    for (int x = lx; x < bodyEnd; x++) {
                        for (int y = 29; y < 34; y++) {
                            p.setPixel(x, y, 1053728);
                        }
                        int rel = x - lx;
                        // Window pattern per nine columns: offsets 1, 3, 4, 6 and 7 are lit, while
                        // multiples of 9 and offsets ≡2 mod 3 stay dark. Each lit window also
                        // casts a faint pixel on row 36.
                        if (rel % 9 != 0 && rel % 3 != 2) {
                            p.setPixel(x, 31, 16765562);
                            p.blendPixel(0.25d, x, 36, 16765562);
                        }
                    }
                    int noseEnd = lx + 44;
                    // Nose over the next four columns: its top row is x-lx-11, giving rows 29 to
                    // 32 and a sloping front.
                    for (int x = bodyEnd; x < noseEnd; x++) {
                        for (int y = x - lx - 11; y < 34; y++) {
                            p.setPixel(x, y, 1053728);
                        }
                    }
                    p.setPixel(lx + 43, 32, 16773312);
                    // Six puffs trailing up and left from the rear, each 2.5 columns further left
                    // and 1.2 rows higher. Radius grows from 1.5 to 3.5, and each puff blends
                    // further toward the soft tone (0.2 to 0.8).
                    for (int k = 0; k < 6; k++) {
                        double fk = k;
                        p.fillCircle(lx - 2.0d - 2.5d * fk, 34 - 7.0d - 1.2d * fk, fk * 0.4d + 1.5d,
                                PixelScene.blendColor(fk * 0.12d + 0.2d, 9079456, pal.softTone()));
                    }
                    // A final 0.15 dark wash over rows 46-63, over the lower pier parts.
                    for (int y = 46; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            p.blendPixel(0.15d, x, y, pal.darkTone());
                        }
                    }
                    return p.pixels();
                }
                break;
            default:
                break;
        }
        // Fallback scene: a path between blossoming trees.
        Palette sky = clear;
        // Clear needs a sample strictly above 0.5, otherwise the bright palette.
        if (!(((Number) n.invoke(1)).doubleValue() > 0.5d)) {
            sky = brightPalette;
        }
        p.fillSky(sky, 64);
        p.drawRidge(30.0d, 8.0d, 0.08d, 20, 0.8d, sky, true, true);
        BallTask.drawRidgeDefault(p, 42.0d, 4.0d, 0.1d, 22, 0.45d, sky, false, 192);
        // Ground rows 42-63 blend between two fixed greens by (hy-42)/22, reaching about 0.95 at
        // row 63, so the palette does not affect the ground.
        for (int hy = 42; hy < 64; hy++) {
            for (int wx = 0; wx < 64; wx++) {
                p.setPixel(wx, hy, PixelScene.blendColor((hy - 42) / 22.0d, 5933658, 2771514));
            }
        }
        for (int ry = 42; ry < 64; ry++) {
            // Path half-width grows as 1 + 0.45·(row-42), reaching columns 21-42 at row 63. Rows
            // divisible by 3 and columns divisible by 4 use the darker colour, forming a grid.
            double rw = (ry - 42) * 0.45d + 1;
            double center = 32;
            int left = (int) (center - rw);
            int right = (int) (center + rw);
            for (int rx = left; rx <= right; rx++) {
                p.setPixel(rx, ry, ry % 3 != 0 && rx % 4 != 0 ? 12103848 : 9079434);
            }
        }
        // Frame over the path: crossbars on rows 35 (columns 28-36) and 36 (29-35), and posts at
        // columns 30 and 34 down to row 41.
        for (int x = 29; x < 36; x++) {
            p.setPixel(x, 36, 13122106);
        }
        for (int x = 28; x < 37; x++) {
            p.setPixel(x, 35, 2757656);
        }
        for (int k = 0; k < 6; k++) {
            int y = k + 36;
            p.setPixel(30, y, 13122106);
            p.setPixel(34, y, 13122106);
        }
        for (Object item : CollectionsKt.listOf(new Integer[]{-1, 1})) {
            int side = ((Number) item).intValue();
            for (int tier = 0; tier < 3; tier++) {
                // Trees mirror around column 32 at offsets 10, 19 and 28 (columns 22/42, 13/51,
                // 4/60), sitting on rows 40, 48 and 56. Trunks are 8, 11 and 14 pixels long.
                double treeX = 32 + (double) side * (tier * 9 + 10);
                double treeY = tier * 8 + 40.0d;
                int trunk = tier * 3 + 8;
                for (int k = 0; k < trunk; k++) {
                    p.setPixel((int) treeX, (int) (treeY + 4 + k - tier), 4860458);
                }
                for (int j = 0; j < 14; j++) {
                    int offset = tier * 20;
                    double angle = 2 * (((Number) n.invoke((side + 1) * 100 + (offset + 300 + j))).doubleValue()
                            * 3.141592653589793d);
                    double radius = ((Number) n.invoke(offset + 400 + j)).doubleValue() * (tier * 2 + 5);
                    p.fillCircle(WaveMath.polarX(angle, radius, treeX), WaveMath.polarY(angle, radius, 0.7d, treeY),
                            tier * 0.4d + 2.0d, j % 3 == 0 ? 16765148 : 16754880);
                }
            }
        }
        // Twenty loose pixels scattered over the whole canvas, positioned by samples 500-519 and
        // 520-539.
        for (int k = 0; k < 20; k++) {
            double a = ((Number) n.invoke(k + 500)).doubleValue();
            p.setPixel((int) (a * 64), (int) (((Number) n.invoke(k + 520)).doubleValue() * 64), 16761040);
        }
        BallTask.drawFigure(p, 32, 50, 2757656);
        return p.pixels();
    }

    /**
     * Polynomial hash of the lowercased name: start at 17, then h = 31·h + char for each
     * character, wrapping on int overflow. Empty input gives 17; "ab" gives (17·31 + 97)·31 + 98 =
     * 19442.
     */
    public static int hashName(String name) {
        String s = name.toLowerCase(Locale.ROOT);
        int h = 17;
        for (int i = 0; i < s.length(); i++) {
            h = (h * 31) + s.charAt(i);
        }
        return h;
    }

    // Maps the most saturated sampled color to a muted color of the same hue.
    public static int recolorByHue(int[] px) {
        // The hue comes from the most saturated sampled pixel, so an empty array uses
        // findMostSaturated's default colour.
        int c = findMostSaturated(px);
        double r = ((c >> 16) & 255) / 255.0d;
        double g = ((c >> 8) & 255) / 255.0d;
        double b = (c & 255) / 255.0d;
        double mx = Math.max(r, Math.max(g, b));
        double delta = mx - Math.min(r, Math.min(g, b));
        // A boxed zero, so Triple receives the same boxed type as the two computed channels.
        Double zero = 0.0d;
        double h;
        if (delta == 0.0d) {
            h = 0.0d;
        } else if (mx == r) {
            h = ((g - b) / delta) % 6.0d;
            if (h != 0.0d && Math.signum(h) != Math.signum(6.0d)) {
                h += 6.0d;
            }
        } else if (mx == g) {
            h = ((b - r) / delta) + 2;
        } else {
            h = ((r - g) / delta) + 4;
        }
        double hue = h * 60;
        // Saturation is clamped to 0.45..0.75 and scaled by 0.42. Because m = 0.42 - chroma below,
        // the result always has a top channel of 0.42: same hue, darker and moderately saturated.
        double chroma = UiUtilsKt.coerceInDouble(mx == 0.0d ? 0.0d : delta / mx, 0.45d, 0.75d) * 0.42d;
        double sector = hue / 60;
        // Position within the current 120° pair of sectors, wrapped to be non-negative like the
        // hue above, so x rises and falls between 0 and chroma.
        double h2m = sector % 2.0d;
        if (h2m != 0.0d && Math.signum(h2m) != Math.signum(2.0d)) {
            h2m += 2.0d;
        }
        double x = (1 - Math.abs(h2m - 1)) * chroma;
        double m = 0.42d - chroma;
        int sectorIndex = (int) sector;
        Triple rgb;
        // Each 60° sector orders chroma, x and zero into red, green and blue. Any index above 4
        // takes the last arrangement.
        if (sectorIndex == 0) {
            rgb = new Triple(chroma, x, zero);
        } else if (sectorIndex == 1) {
            rgb = new Triple(x, chroma, zero);
        } else if (sectorIndex == 2) {
            rgb = new Triple(zero, chroma, x);
        } else if (sectorIndex == 3) {
            rgb = new Triple(zero, x, chroma);
        } else if (sectorIndex == 4) {
            rgb = new Triple(x, zero, chroma);
        } else {
            rgb = new Triple(chroma, zero, x);
        }
        double red = ((Number) rgb.first).doubleValue();
        double green = ((Number) rgb.second).doubleValue();
        double blue = ((Number) rgb.third).doubleValue();
        // Blue goes in the low byte, red is shifted by 16 and green by 8, and the top byte stays
        // zero. Example: pure red gives chroma 0.315 and m 0.105, so (0.42, 0.105, 0.105)·255
        // truncates to (107, 26, 26).
        return (int) ((blue + m) * 255)
                | ((int) ((red + m) * 255) << 16 | (int) ((green + m) * 255) << 8);
    }

    public static String resolveThemeKeyword(String name) {
        // Lowercased once here; the keywords are lowercase too, so the case-sensitive contains
        // checks below behave as case-insensitive matching.
        String lower = name.toLowerCase(Locale.ROOT);
        List themes = keywordLists;
        Object match = null;
        outer:
        for (Object theme : themes) {
            List words = (List) ((Pair2) theme).second;
            // A theme with an empty word list is skipped.
            if (words != null && words.isEmpty()) {
                continue;
            }
            for (Object word : words) {
                // A hit that is only part of a longer keyword in the name ("rain" in "train") is
                // left to that keyword.
                if (StringsKt.contains(lower, (String) word, false) && !heldByLongerHit(themes, lower, (String) word)) {
                    match = theme;
                    break outer;
                }
            }
        }
        Pair2 pair = (Pair2) match;
        if (pair != null) {
            String str = (String) pair.first;
            if (str != null) {
                return str;
            }
        }
        // With no hit, a theme is picked from the hash of the name. The sign bit is cleared so the
        // value given to cyclicGet is never negative, and every name therefore gets some theme
        // key.
        return (String) ((Pair2) OverlayUtilsKt.cyclicGet(hashName(name) & 0x7fffffff, themes)).first;
    }

    // Whether a longer keyword of any theme that holds word also appears in the name.
    public static boolean heldByLongerHit(List themes, String lower, String word) {
        // Scans every theme, not only the theme that holds word, because the longer keyword may
        // belong to another theme ("train" versus "rain"). It is true as soon as any different
        // keyword contains word and also appears in the name.
        for (Object theme : themes) {
            for (Object other : (List) ((Pair2) theme).second) {
                if (!other.equals(word) && ((String) other).contains(word) && StringsKt.contains(lower, (String) other, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
