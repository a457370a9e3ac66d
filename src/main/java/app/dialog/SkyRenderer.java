/*
 * Draws one animated pixel-art frame per render call into a PixelCanvas. The layers go in order:
 * sky and clouds, a shaded band below horizonBase, a noisy ellipse centred at x 108 and horizonY
 * with a rim and ring, then a list of draw tasks sorted by a y key, then optional overlays.
 * drawAtmosphere runs last, and only when moonProximity is set. The fields dawnBlend, nightBlend,
 * skyAlpha and moonProximity pick the day value d and the darkening d2 that select which tasks and
 * overlays appear. Every layer shares the reusable scratch grid canvas: it clears the grid, sets
 * colorFn, draws, then blends into the target. render recomputes horizonY before anything reads it
 * through toScreenY, ridgeHeight, normalizedDistance or terrainHeight.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.dashboard.DispatchLambda;
import kotlin.jvm.functions.Function0;
import app.anim.Lerp;
import app.celestial.Anchor;
import app.math.UiUtilsKt;
import app.motion.Easing;
import app.overlay.OverlayUtilsKt;
import app.scene.Brush;
import app.scene.DrawOps;
import app.scene.Palette2;
import app.scene.PixelScene;
import app.scene.Sky;
import app.scene.SignalState;
import app.scene3.ActorDrawTask;
import app.scene3.SceneContext;
import app.text.Oscillator;
import app.util.Pair2;
import app.ui.components3.WaveMath;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SkyRenderer implements DrawOps {
    /**
     * Ascending stage boundaries scanned in order by starVisibility. A value at or past entry k
     * selects stage k+1, and stage 7 is the last.
     */
    public final double[] dayThresholds;
    /**
     * Used as the day value d when moonProximity is set and below 0.9. In the d2 > 0.55 branch it
     * is also compared with d through maxDouble.
     */
    public volatile double dawnBlend;
    /**
     * Used as the day value d when moonProximity is null.
     */
    public volatile double nightBlend;
    /**
     * Fixed angles in radians. orbitPoint turns them into screen positions at set radii inside the
     * ellipse.
     */
    public final double orbitAngleA;
    public final double orbitAngleB;
    public final double orbitAngleC;
    /**
     * Null selects the normal scene. When set, values of 0.9 or more force d to 0 and d2 to 1,
     * values from 0.25 to 4 shake the horizon, and any value triggers drawAtmosphere.
     */
    public volatile Double moonProximity;
    /**
     * Used as d2 unless moonProximity is at least 0.9. d2 darkens the ellipse fill and chooses
     * between the two task branches at the 0.55 cutoff.
     */
    public volatile double skyAlpha;
    /**
     * Added to both horizonY and horizonBase at the start of each render, shifting the whole lower
     * scene vertically.
     */
    public volatile double scrollOffset;
    /**
     * Stars in the ellipse's normalized space, mapped to pixels by toScreenX and toScreenY. Their
     * thresholds rise from 10 to 240, so each larger d unlocks more of them in starVisibility.
     */
    public final List<Star> celestialBodies = CollectionsKt.listOf(new Star[]{new Star(-0.2d, 0.18d, 10.0d, 1, false), new Star(0.02d, -0.22d, 30.0d, 2, false), new Star(0.24d, 0.1d, 30.0d, 3, false), new Star(-0.34d, -0.36d, 45.0d, 4, false), new Star(0.34d, -0.4d, 60.0d, 5, false), new Star(-0.56d, -0.02d, 90.0d, 6, false), new Star(0.56d, -0.12d, 90.0d, 7, true), new Star(-0.06d, -0.62d, 120.0d, 8, false), new Star(-0.48d, 0.36d, 150.0d, 9, true), new Star(0.44d, 0.34d, 180.0d, 10, false), new Star(0.24d, -0.7d, 200.0d, 11, false), new Star(-0.3d, -0.7d, 240.0d, 12, false)});
    /**
     * Created once and handed to every frame's SceneContext, so it outlives single frames.
     */
    public final SignalState cloudCache = new SignalState();
    /**
     * Scratch grid reused by every layer and by drawRock and drawBush. render reallocates it only
     * when the target size changes, and each user clears it before drawing.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);
    /**
     * Default only; render overwrites it from scrollOffset plus the shake term before any geometry
     * helper reads it.
     */
    public double horizonY = 214.0d;
    public int horizonBase = 128;
    public static final SkyConstants Companion = new SkyConstants();
    /**
     * Shade tables indexed by position. groundShades and hillShades fill the ellipse, sunrayShades
     * feed drawCells and drawRock, shrubShades feed drawBush, dunePalette feeds drawHills and
     * horizonShades feeds the drawBuilding roof.
     */
    public static final int[] groundShades = {3045948, 4626506, 6468694, 9097328};
    public static final int[] shrubShades = {1727028, 2521664, 3971660, 7128164};
    public static final int[] treeShades = {1993268, 3115584, 4762190, 8048744};
    public static final int[] roofShades = {6965802, 9069112};
    public static final int[] hillShades = {15785648, 14467722, 15126684, 16774360};
    public static final int[] waveShades = {9068090, 7227950, 5519396};
    public static final int[] sunrayShades = {11050124, 8747632, 6708310, 4866624, 3024936};
    public static final int[] mountainShades = {13148272, 11042896, 8806970, 5914148};
    public static final int[] dunePalette = {14201952, 12096584, 10517044, 8018468};
    public static final int[] horizonShades = {11029040, 13656638, 12080184, 8007712};
    public static final int[][] cityTints = {new int[]{15788252, 14208184, 11050120}, new int[]{15260880, 13150344, 9992288}, new int[]{14739180, 12108492, 8949920}};
    public static final int[][] forestTints = {new int[]{14674162, 9088720, 4747932}, new int[]{15262940, 12630188, 9077880}, new int[]{13955308, 6995124, 3112056}, new int[]{15790324, 10134200, 5660280}, new int[]{16050392, 13673592, 10121288}};

    public SkyRenderer() {
        // Must stay ascending with seven entries, because starVisibility's linear scan and its
        // checks against 7 rely on both.
        this.dayThresholds = new double[]{10.0d, 30.0d, 90.0d, 180.0d, 365.0d, 730.0d, 1095.0d};
        this.orbitAngleA = 2.1907963267948967d;
        this.orbitAngleB = 1.6307963267948966d;
        this.orbitAngleC = 0.9907963267948966d;
    }

    /**
     * Draws a box centred on x i and standing on baseline i2, with width i3, height i4 and a
     * slanted side face i5 pixels deep. iArr gives three shades: edge, fill and side/roof. Windows
     * are not drawn here; each slot is appended to arrayList with a seed built from i6.
     */
    public static void drawVillage(PixelGrid pixelGrid, int i, int i2, int i3, int i4, int i5, int[] iArr, int i6, ArrayList<WindowSlot> arrayList) {
        pixelGrid.fillRect(i - (i3 / 2), i2 - i4, i3, i4, iArr[1]);
        // Two-pixel edge strip drawn over the left of the fill.
        pixelGrid.fillRect(i - (i3 / 2), i2 - i4, 2, i4, iArr[0]);
        // Side face columns rise by one row every two columns (i7 / 2), which makes the slanted
        // edge.
        for (int i7 = 0; i7 < i5; i7++) {
            for (int i8 = 0; i8 < i4; i8++) {
                pixelGrid.setPixel(i - (i3 / 2) + i3 + i7, (i2 - i8) - (i7 / 2), iArr[2]);
            }
        }
        // Three-row roof band across the front and side. On the side it follows the same half-step
        // slant, and the top row uses shade 2.
        for (int i9 = 0; i9 < i3 + i5; i9++) {
            for (int i10 = 0; i10 < 3; i10++) {
                int iFloorDiv = i - (i3 / 2);
                int i11 = i2 - i4;
                int i12 = i9 >= i3 ? (i9 - i3) / 2 : 0;
                pixelGrid.setPixel(iFloorDiv + i9, (i11 - i10) - i12, i10 == 0 ? iArr[2] : iArr[0]);
            }
        }
        // Small block centred above the roof, one third of the width wide.
        pixelGrid.fillRect((i - (i3 / 2)) + (i3 / 3), (i2 - i4) - 6, i3 / 3, 3, 12107464);
        // Window grid: one row per 6 pixels of height after an 8-pixel margin, one column per 4
        // pixels of width after 4. For example, width 20 and height 32 give 4 rows by 4 columns,
        // so 16 slots.
        int i13 = (i4 - 8) / 6;
        for (int i14 = 0; i14 < i13; i14++) {
            int i15 = (i3 - 4) / 4;
            for (int i16 = 0; i16 < i15; i16++) {
                // The seed 31*i6 + row*7 + column keeps slots from different calls apart while
                // staying deterministic.
                arrayList.add(new WindowSlot((i - (i3 / 2)) + 3 + (i16 * 4), (i2 - 12) - (i14 * 6), 2, 31 * i6 + (i14 * 7) + i16));
            }
        }
        // Door centred on x. The loop below lays alternating pixels one row above it, from x-4 to
        // x+4.
        pixelGrid.fillRect(i - 2, i2 - 6, 4, 6, 2764864);
        for (int i17 = -4; i17 < 5; i17++) {
            pixelGrid.setPixel(i + i17, i2 - 7, i17 % 2 == 0 ? 14174778 : 15790320);
        }
    }

    /**
     * Draws an i4-storey block centred on x i with its base at i2. Parity of i3 picks one of two
     * palettes, and i3 also seeds the two window slots appended per floor. Windows are only queued
     * in arrayList, not drawn.
     */
    public static void drawBuilding(PixelGrid pixelGrid, int i, int i2, int i3, int i4, ArrayList<WindowSlot> arrayList) {
        // Ten pixels per floor plus one, so 3 floors give 31 pixels of height.
        int i5 = (i4 * 10) + 1;
        int[] iArr = i3 % 2 == 0 ? new int[]{16183008, 15129284, 12562062} : new int[]{15917778, 14731440, 12097656};
        pixelGrid.fillRect(i - 8, i2 - i5, 16, i5, iArr[1]);
        pixelGrid.fillRect(i - 8, i2 - i5, 2, i5, iArr[0]);
        // Right shade strip starts at i+8, just past the 16-pixel front fill.
        pixelGrid.fillRect(i + 8, i2 - i5, 4, i5, iArr[2]);
        pixelGrid.fillRect(i - 2, i2 - 6, 4, 6, 5913122);
        pixelGrid.fillRect(i - 3, i2 - 7, 6, 1, iArr[2]);
        // Window rows sit 8 pixels above each floor's base. The left and right slot seeds differ
        // by 3 so they vary independently.
        for (int i6 = 0; i6 < i4; i6++) {
            int i7 = (i6 * 10) + 8;
            arrayList.add(new WindowSlot(i - 6, i2 - i7, 3, (i3 * 7) + i6));
            arrayList.add(new WindowSlot(i + 3, i2 - i7, 3, (i3 * 7) + i6 + 3));
            if (i6 > 0) {
                // floor separator line
                pixelGrid.fillColumns(i - 8, i + 7, i2 - (i6 * 10), iArr[2]);
            }
        }
        // stepped roof
        for (int i8 = 0; i8 < 8; i8++) {
            // Row k of the roof spans x-(10-k) to x+9-k, narrowing by two pixels per row over 8
            // rows. Even rows use one shade; odd rows mix two shades by (column+row) % 3.
            for (int i9 = -(10 - i8); i9 < 10 - i8; i9++) {
                pixelGrid.setPixel(i + i9, ((i2 - i5) - 1) - i8, i8 % 2 == 0 ? horizonShades[1] : (i9 + i8) % 3 == 0 ? horizonShades[0] : horizonShades[2]);
            }
        }
        // Four-pixel diagonal edge down the right of the roof. The last two pixels of each step
        // drop one row.
        for (int i10 = 0; i10 < 8; i10++) {
            for (int i11 = 0; i11 < 4; i11++) {
                pixelGrid.setPixel((i + 10) - i10 + i11, (((i2 - i5) - 1) - i10) + (i11 > 1 ? 1 : 0), horizonShades[3]);
            }
        }
    }

    /**
     * Fills a disc of radius d3 at (d, d2) with three shades. d4 blends each shade between its two
     * endpoints, and d5 is the opacity. Blobs smaller than 0.8 or fainter than 0.02 are skipped.
     */
    public static void drawCloudBlob(PixelCanvas pixelCanvas, double d, double d2, double d3, double d4, double d5) {
        if (d3 < 0.8d || d5 <= 0.02d) {
            return;
        }
        int iBlendColor = PixelScene.blendColor(d4, 1972762, 8006162);
        int iBlendColor2 = PixelScene.blendColor(d4, 3814450, 14178330);
        int iBlendColor3 = PixelScene.blendColor(d4, 6971998, 16756800);
        // Scan half-size is the rounded radius plus one, so the square fully covers the disc.
        int iRoundToInt = PixelScene.roundToInt(d3) + 1;
        for (int i = -iRoundToInt; i < iRoundToInt + 1; i++) {
            for (int i2 = -iRoundToInt; i2 < iRoundToInt + 1; i2++) {
                double dHypot = Math.hypot(i2, i) / d3;
                if (dHypot <= 1.0d) {
                    // Light score is the upward offset plus a quarter of the leftward offset, both
                    // in radius units, so the upper-left reads as lit.
                    double d6 = ((-i2) / d3) * 0.25d;
                    double i3 = ((-i) / d3) + d6;
                    // A score above 0.5 outside the inner 45% of the radius gets the third shade,
                    // a score below -0.55 gets the first, and everything else gets the second. For
                    // example, r=4 at offset (0,-3) gives distance 0.75 and score 0.75, so the
                    // third shade.
                    int i4 = (i3 <= 0.5d || dHypot <= 0.45d) ? i3 < -0.55d ? iBlendColor : iBlendColor2 : iBlendColor3;
                    // Nearly opaque blobs are written straight to rounded pixels. Others go
                    // through plotBlend at fractional positions.
                    if (d5 >= 0.98d) {
                        pixelCanvas.setPixel(PixelScene.roundToInt(d) + i2, PixelScene.roundToInt(d2) + i, i4);
                    } else {
                        pixelCanvas.plotBlend(i2 + d, i + d2, d5, i4);
                    }
                }
            }
        }
    }

    /**
     * Maps normalized x to pixels using the ellipse's half-width 92 and centre 108, so -1..1
     * becomes 16..200. For example, 0.86 gives 187.12.
     */
    public static double toScreenX(double d) {
        return (d * 92.0d) + 108.0d;
    }

    /**
     * Stacks i4 rows upward from baseline i2. Row r spans half-width i3-r, so the shape narrows
     * into a triangle. The base row takes the fourth shade; other pixels take a speckle shade when
     * lcgNext returns 0, otherwise the left or right shade by side.
     */
    public static void drawHills(PixelGrid pixelGrid, int i, int i2, int i3, int i4) {
        for (int i5 = 0; i5 < i4; i5++) {
            for (int i6 = -(i3 - i5); i6 <= i3 - i5; i6++) {
                pixelGrid.setPixel(i + i6, i2 - i5, i5 == 0 ? dunePalette[3] : OverlayUtilsKt.lcgNext(i5, 2, i6, 4) == 0 ? dunePalette[2] : i6 < 0 ? dunePalette[0] : dunePalette[1]);
            }
        }
        // Three-pixel edge along the right diagonal. The third pixel of each step sits one row
        // lower.
        for (int i7 = 0; i7 < i4; i7++) {
            for (int i8 = 1; i8 < 4; i8++) {
                pixelGrid.setPixel((i + i3) - i7 + i8, (i2 - i7) + (i8 != 3 ? 0 : 1), dunePalette[3]);
            }
        }
    }

    @Override
    public final void curveTo(double d, double d2, double d3, double d4, double d5) {
    }

    @Override
    public final void moveTo(double d, double d2, double d3) {
    }

    @Override
    public final void quadTo(double d, double d2, double d3) {
    }

    @Override
    public final void render(PixelCanvas target, double progress, double scrollX, Double moonPhase) {
        // All sky colours come from the state for scrollX. The fourth SceneContext argument maps
        // brightness through clamp01((b-0.1)*1.6), so brightness 0.6 gives 0.8 and anything at or
        // below 0.1 gives 0.
        Sky skyStateAt = PixelScene.skyStateAt(scrollX);
        Palette2 palette2 = new Palette2(skyStateAt);
        double brightness = skyStateAt.brightness;
        SceneContext sceneContext = new SceneContext(target, palette2, progress, PixelScene.clamp01((brightness - 0.1d) * 1.6d), brightness, this.cloudCache);
        // Size mismatch is the only reason to reallocate. Otherwise the same scratch pixels are
        // reused each frame.
        if (this.canvas.width != target.width || this.canvas.height != target.height) {
            this.canvas = new PixelGrid(target.width, target.height);
        }
        Double dValueOf = this.moonProximity;
        // Three cases for the day value d: proximity below 0.9 uses dawnBlend, proximity 0.9 or
        // above uses 0, and no proximity uses nightBlend.
        double d = dValueOf != null && dValueOf.doubleValue() < 0.9d ? this.dawnBlend : dValueOf != null ? 0.0d : this.nightBlend;
        // Proximity of 0.9 or more forces full darkening, which also sends the task selection into
        // the d2 > 0.55 branch.
        double d2 = (dValueOf != null && dValueOf.doubleValue() >= 0.9d) ? 1.0d : this.skyAlpha;
        double dDoubleValue = 0.0d;
        // Shake amplitude falls linearly from 3 at proximity 0.25 to 0 at 4. For example, 2.125
        // gives (1-0.5)*3 = 1.5. Outside that range it stays 0.
        if (dValueOf != null && dValueOf.doubleValue() >= 0.25d && dValueOf.doubleValue() <= 4.0d) {
            dDoubleValue = (1 - ((dValueOf.doubleValue() - 0.25d) / 3.75d)) * 3.0d;
        }
        // The noise key is round(progress*30), so the jitter holds steady between steps of 1/30 in
        // progress.
        double dGridNoise = PixelScene.gridNoise(PixelScene.roundToInt(progress * 30), 2);
        // The noise is centred by subtracting 0.5 and doubled, then scaled by the shake amplitude
        // before being added to the base 214 plus scroll.
        this.horizonY = this.scrollOffset + 214.0d + (dGridNoise - 0.5d) * 2 * dDoubleValue;
        // The integer row where the sky ends and the lower band begins. Stars, sun/moon, clouds
        // and birds are all placed relative to it.
        int iRoundToInt = PixelScene.roundToInt(this.scrollOffset) + 128;
        this.horizonBase = iRoundToInt;
        Brush brush = new Brush(palette2, 2);
        // The sun/moon anchor can be null. Its x, when present, places the reflection column
        // further down.
        PixelScene.drawSkyGradient(target, skyStateAt, iRoundToInt, 16);
        PixelScene.drawStars(progress, 0.014d, this.horizonBase, 5, target, skyStateAt);
        Anchor anchorDrawSunOrMoon = PixelScene.drawSunOrMoon(target, skyStateAt, this.horizonBase, 6);
        // Four cloud shades blend between two sets by brightness*0.8, so clouds track sky
        // brightness without reaching the far end of the blend.
        int[] iArr = new int[4];
        double d3 = brightness * 0.8d;
        iArr[0] = PixelScene.blendColor(d3, 12109020, 2764880);
        iArr[1] = PixelScene.blendColor(d3, 14213358, 3817568);
        iArr[2] = PixelScene.blendColor(d3, 15659768, 4870256);
        iArr[3] = PixelScene.blendColor(d3, 16777215, 5922944);
        PixelCanvas fb = sceneContext.canvas;
        // Four cloud groups. Each x wraps over width+70 and is shifted left by 35, so clouds leave
        // and re-enter off screen. Heights come out as 30, 53, 64 and 87, and main radii as 6,
        // 7.5, 9 and 6.
        for (int i3 = 0; i3 < 4; i3++) {
            double fAffineScale = OverlayUtilsKt.affineScale(i3, 0.25d, 1.1d, progress, i3 * 67);
            double cloudX = (fAffineScale % (fb.width + 70)) - 35;
            double cloudY = (i3 * 17) + 30.0d + ((i3 % 2) * 6);
            PixelGrid pixelGrid = this.canvas;
            DispatchLambda colorMapper = new DispatchLambda(29);
            // Clear before setting colorFn and drawing, so leftovers from the previous layer never
            // get blended in.
            pixelGrid.clear();
            pixelGrid.colorFn = colorMapper;
            double scale = ((i3 % 3) * 1.5d) + 6.0d;
            int seedBase = i3 * 7;
            // One main blob plus two smaller ones, 9 pixels right and 8 left and 2 rows lower.
            // Their seeds 7i+3 to 7i+5 keep each group's shape fixed.
            DialogRenderer.drawBlobs(pixelGrid, cloudX, cloudY, scale, iArr, seedBase + 3, 4);
            double d6 = cloudY + 2;
            DialogRenderer.drawBlobs(pixelGrid, cloudX + 9, d6, 4.5d, iArr, seedBase + 4, 3);
            DialogRenderer.drawBlobs(pixelGrid, cloudX - 8, d6, 4.0d, iArr, seedBase + 5, 3);
            // Each group is blended at 0.18, so overlapping groups build up density.
            PixelGrid.blendInto(pixelGrid, fb, 0.18d);
        }
        int tint = skyStateAt.tint;
        Integer sunX = anchorDrawSunOrMoon != null ? Integer.valueOf(anchorDrawSunOrMoon.x) : null;
        int height = fb.height;
        // Fills every row from horizonBase to the bottom. The colour moves from a tint-mixed start
        // to a fixed end over 220 rows, using t^0.8; for example, row offset 55 gives t=0.25 and
        // weight about 0.33.
        for (int i8 = this.horizonBase; i8 < height; i8++) {
            double dClamp01 = PixelScene.clamp01((i8 - this.horizonBase) / 220.0d);
            int iBlendColor = PixelScene.blendColor(Math.pow(dClamp01, 0.8d), PixelScene.blendColor(0.7d, tint, 3842248), 801386);
            int[] pixels = fb.pixels;
            int width = fb.width;
            for (int i9 = 0; i9 < width; i9++) {
                pixels[(width * i8) + i9] = sceneContext.colorOf(iBlendColor);
            }
            // Streak pattern grows with depth: on-length i12 = offset/22+2, gap i13 = offset/6+9.
            // The horizontal shift of offset*37 plus a wave keeps streaks from lining up between
            // rows.
            int i10 = i8 - this.horizonBase;
            int i11 = i10 / 22;
            int i13 = (i10 / 6) + 9;
            int i12 = i11 + 2;
            int iRoundToInt2 = (i10 * 37) + PixelScene.roundToInt(Easing.wave(i10, 0.04d, 2.0d, progress));
            // highlight streaks on every few rows
            if (i10 % ((i10 / 40) + 2) == 0) {
                for (int i14 = 0; i14 < width; i14++) {
                    int i15 = i14 + iRoundToInt2;
                    int i16 = i12 + i13;
                    // Adding the period before the second modulo keeps the remainder non-negative
                    // when i15 is negative. For example, at offset 12 the period is 13 and 2 of
                    // every 13 pixels qualify, then noise per cell (i15 / period) thins them out.
                    if ((((i15 % i16) + i12) + i13) % i16 < i12 && PixelScene.gridNoise(i10, i15 / i16) > 0.45d) {
                        pixels[(i8 * width) + i14] = sceneContext.colorOf(PixelScene.blendColor(0.22d - (dClamp01 * 0.1d), iBlendColor, 16777215));
                    }
                }
            }
        }
        // Reflection column under the sun/moon anchor, only when an anchor exists. It covers every
        // other row for up to 80 rows, clipped at the bottom.
        if (sunX != null) {
            int iMin = Math.min(fb.height, this.horizonBase + 80);
            for (int i19 = this.horizonBase + 1; i19 < iMin; i19 += 2) {
                int i20 = i19 - this.horizonBase;
                // Horizontal scatter grows with depth, 4 + 0.3 pixels per row, and the opacity
                // fades linearly to 0 at 80 rows.
                double d9 = (i20 * 0.3d) + 4;
                double phase = sceneContext.phase;
                // A phase above 0.5 switches to the fainter 0.35 cap and the second colour.
                double d10 = (1 - (i20 / 80.0d)) * (phase > 0.5d ? 0.35d : 0.5d);
                // One extra dash per 16 rows of depth. Each dash's length comes from
                // scaledIndexOffset on noise.
                int count = (i20 / 16) + 1;
                for (int i21 = 0; i21 < count; i21++) {
                    double gridNoise = (PixelScene.gridNoise(i19, WaveMath.scaledIndexOffset(progress, 1.5d, i21)) - 0.5d) * 2 * d9;
                    int scaledIndexOffset = WaveMath.scaledIndexOffset(PixelScene.gridNoise(i21, i19), 3, 2);
                    for (int i22 = 0; i22 < scaledIndexOffset; i22++) {
                        fb.plotBlend(sunX.intValue() + gridNoise + i22, i19, d10, phase > 0.5d ? 14214399 : 16774872);
                    }
                }
            }
        }
        // Column range 15..201 covers the ellipse span 16..200 with one pixel of margin. iMax
        // collects the deepest rounded terrain height, skipping NaN columns outside the ellipse.
        int iRoundToInt3 = PixelScene.roundToInt(16.0d) - 1;
        int iRoundToInt4 = PixelScene.roundToInt(200.0d) + 1;
        int iMax;
        if (iRoundToInt3 <= iRoundToInt4) {
            iMax = 0;
            for (int i23 = iRoundToInt3; i23 < iRoundToInt4 + 1; i23++) {
                double fTerrainHeight = terrainHeight(i23);
                if (!Double.isNaN(fTerrainHeight)) {
                    iMax = Math.max(iMax, PixelScene.roundToInt(fTerrainHeight));
                }
            }
        } else {
            iMax = 0;
        }
        PixelGrid pixelGrid2 = this.canvas;
        pixelGrid2.clear();
        pixelGrid2.colorFn = brush;
        int iRoundToInt5 = PixelScene.roundToInt(this.horizonY);
        // Draws the ground cells between the column range, the rounded horizon row and the deepest
        // terrain row, using sunrayShades and the shared x centre 108.
        DialogRenderer.drawCells(pixelGrid2, iRoundToInt3, iRoundToInt5, iRoundToInt4, iMax, 17, 10.0d, sunrayShades, 108.0d, new app.ui.screens3.DispatchLambda(this, 10));
        // Rim: three pixels under each defined ridge point. The first takes one hill shade and the
        // next two another.
        if (iRoundToInt3 <= iRoundToInt4) {
            int i24 = iRoundToInt3;
            while (true) {
                double fRidgeHeight = ridgeHeight(i24);
                if (!Double.isNaN(fRidgeHeight)) {
                    for (int i25 = 1; i25 < 4; i25++) {
                        pixelGrid2.setPixel(i24, PixelScene.roundToInt(fRidgeHeight) + i25, i25 == 1 ? hillShades[1] : hillShades[2]);
                    }
                }
                if (i24 == iRoundToInt4) {
                    break;
                } else {
                    i24++;
                }
            }
        }
        // Layer is blended at half strength over the frame.
        PixelGrid.blendInto(pixelGrid2, fb, 0.5d);
        // Fills each column between ridge+2 and terrain+1 with a vertical gradient over 88.2 rows.
        // The blend weight rises from 0.5 to 0.98; for example, 44.1 rows down gives t=0.5 and
        // weight 0.74.
        for (int i26 = iRoundToInt3; i26 < iRoundToInt4 + 1; i26++) {
            double fRidgeHeight2 = ridgeHeight(i26);
            double fTerrainHeight2 = terrainHeight(i26);
            if (!Double.isNaN(fRidgeHeight2)) {
                // An empty range when the terrain is shallower than the ridge offset just skips
                // the column.
                for (int iRoundToInt6 = PixelScene.roundToInt(fRidgeHeight2) + 2; iRoundToInt6 <= PixelScene.roundToInt(fTerrainHeight2) + 1; iRoundToInt6++) {
                    if (iRoundToInt6 >= 0 && iRoundToInt6 < fb.height) {
                        // Rows outside the frame are skipped by the check above, since the index
                        // into pixels would otherwise be invalid.
                        double dClamp012 = PixelScene.clamp01((iRoundToInt6 - fRidgeHeight2) / 88.2d);
                        int iWidth = (fb.width * iRoundToInt6) + i26;
                        int[] pixels = fb.pixels;
                        pixels[iWidth] = PixelScene.blendColor((dClamp012 * 0.48d) + 0.5d, pixels[iWidth], sceneContext.colorOf(PixelScene.blendColor(dClamp012, 2792120, 801386)));
                    }
                }
            }
        }
        // Five small four-pixel marks move around x 108 under the ellipse top, each 11 rows lower
        // than the last.
        for (int i27 = 0; i27 < 5; i27++) {
            double time = (sceneContext.time * 0.25d) + (i27 * 1.7d);
            double fOscillate = Oscillator.oscillate(i27 * 3, 64.39999999999999d, Math.sin(time), 108.0d);
            double fSinShiftedLinear = WaveMath.sinShiftedLinear(sceneContext.time * 0.9d, i27, 2.0d, this.horizonY + 30.0d + 18 + (i27 * 11));
            // The sign of cos(time) sets which side the trailing pixels fall on, so the shape
            // flips with its direction of travel.
            int i28 = Math.cos(time) > 0.0d ? 1 : -1;
            int iColorOf = sceneContext.colorOf(i27 % 2 == 0 ? 15769664 : 15266036);
            fb.plotBlend(fOscillate, fSinShiftedLinear, 0.6d, iColorOf);
            fb.plotBlend(fOscillate - i28, fSinShiftedLinear, 0.5d, iColorOf);
            fb.plotBlend(fOscillate - (i28 * 2), fSinShiftedLinear - 1, 0.35d, iColorOf);
            fb.plotBlend(fOscillate - (i28 * 2), fSinShiftedLinear + 1, 0.35d, iColorOf);
        }
        // The ring band is limited to rows from horizonY-45 to horizonY+48, clamped to horizonBase
        // and the frame.
        int iMax2 = Math.max(this.horizonBase, PixelScene.roundToInt(this.horizonY - 45.0d));
        int iMin2 = Math.min(fb.height - 1, PixelScene.roundToInt(this.horizonY + 48.0d));
        if (iMax2 <= iMin2) {
            int i29 = iMax2;
            while (true) {
                for (int i30 = 0; i30 < fb.width; i30++) {
                    double dT = normalizedDistance(i30 + 0.5d, i29 + 0.5d);
                    // ring just outside the ellipse
                    if (!(dT <= 1.0d) && !(dT > 1.32d)) {
                        int width = (fb.width * i29) + i30;
                        fb.pixels[width] = PixelScene.blendColor(((1.32d - dT) / 0.32d) * 0.55d, fb.pixels[width], sceneContext.colorOf(7266516));
                        // A moving line at 1.03 ± 0.03·sin(1.2·progress), broken up by noise.
                        if (Math.abs(dT - (1.03d + (Math.sin(1.2d * progress) * 0.03d))) < 0.018d && PixelScene.gridNoise(i30 / 2, WaveMath.scaledIndexOffset(progress, 2.0d, i29)) > 0.3d) {
                            fb.pixels[width] = sceneContext.colorOf(16055295);
                        }
                        // A fixed line at 1.006, written after the moving one so it wins where
                        // they overlap.
                        if (Math.abs(dT - 1.006d) < 0.012d) {
                            fb.pixels[width] = sceneContext.colorOf(15268856);
                        }
                    }
                }
                if (i29 == iMin2) {
                    break;
                } else {
                    i29++;
                }
            }
        }
        // Ellipse interior drawn into the scratch grid. The row range extends 2 pixels past the
        // ±30 radius and the columns 2 past 16..200, to catch the noisy edge.
        PixelGrid pixelGrid3 = this.canvas;
        pixelGrid3.clear();
        pixelGrid3.colorFn = brush;
        int iRoundToInt7 = PixelScene.roundToInt(this.horizonY - 30.0d) - 2;
        int iRoundToInt8 = PixelScene.roundToInt(this.horizonY + 30.0d) + 2;
        if (iRoundToInt7 <= iRoundToInt8) {
            int i31 = iRoundToInt7;
            while (true) {
                int iRoundToInt9 = PixelScene.roundToInt(16.0d) - 2;
                int iRoundToInt10 = PixelScene.roundToInt(200.0d) + 2;
                if (iRoundToInt9 <= iRoundToInt10) {
                    int i32 = iRoundToInt9;
                    while (true) {
                        if (normalizedDistance(i32 + 0.5d, i31 + 0.5d) <= 1.0d) {
                            double dT2 = normalizedDistance(i32 + 0.5d, i31 + 0.5d);
                            double dGridNoise2 = PixelScene.gridNoise((i32 * 3) + 5, i31 * 7);
                            // z marks the outer band, beyond about 0.74 of the distance with a
                            // ±0.05 angular wobble. It gets hill shades, with the outermost past
                            // 0.95 in a fixed shade.
                            boolean z = dT2 > 0.74d + ((PixelScene.smoothNoise(29, Math.atan2(i31 - this.horizonY, i32 - 108.0d) * 3.0d) - 0.5d) * 0.1d);
                            // For inner pixels, a point 2 rows up that falls outside the ellipse
                            // marks the top edge, which gets the last ground shade. Otherwise
                            // shades are chosen by distance and noise.
                            int i33 = z ? dT2 > 0.95d ? hillShades[1] : dGridNoise2 > 0.9d ? hillShades[2] : dGridNoise2 < 0.05d ? hillShades[3] : hillShades[0] : normalizedDistance(i32 + 0.5d, (i31 - 2) + 0.5d) <= 1.0d ? dT2 > 0.7d ? groundShades[0] : dGridNoise2 > 0.88d ? groundShades[3] : dGridNoise2 < 0.1d ? groundShades[1] : groundShades[2] : groundShades[3];
                            // Positive d2 pulls every pixel toward one of two dark shades chosen
                            // by noise, weighted 0.6*d2 in the outer band and 0.9*d2 inside.
                            if (d2 > 0.0d) {
                                i33 = PixelScene.blendColor((z ? 0.6d : 0.9d) * d2, i33, dGridNoise2 > 0.5d ? 2761762 : 1841175);
                            }
                            pixelGrid3.setPixel(i32, i31, i33);
                        }
                        if (i32 == iRoundToInt10) {
                            break;
                        } else {
                            i32++;
                        }
                    }
                }
                if (i31 == iRoundToInt8) {
                    break;
                } else {
                    i31++;
                }
            }
        }
        // Sprinkles appear only while d2 is between 0 and 0.6. A candidate is kept when its noise
        // is at most 1-d2; for example, d2=0.4 keeps those with noise up to 0.6.
        if (d2 > 0.0d && d2 < 0.6d) {
            for (int i34 = 0; i34 < 50; i34++) {
                double gridNoise3 = PixelScene.gridNoise(i34, 3) * 3.141592653589793d * 2.0d;
                double dSqrt = Math.sqrt(PixelScene.gridNoise(i34, 4)) * 0.7d;
                if (!(PixelScene.gridNoise(i34, 5) > 1 - d2)) {
                    // Polar placement with radius sqrt(noise)*0.7, so points spread evenly over
                    // the disc rather than bunching at the centre.
                    int iRoundToInt11 = PixelScene.roundToInt(toScreenX(Math.cos(gridNoise3) * dSqrt));
                    int iRoundToInt12 = PixelScene.roundToInt(toScreenY(Math.sin(gridNoise3) * dSqrt));
                    pixelGrid3.setPixel(iRoundToInt11, iRoundToInt12, 7327840);
                    pixelGrid3.setPixel(iRoundToInt11, iRoundToInt12 - 1, 9431160);
                    pixelGrid3.setPixel(iRoundToInt11 + 1, iRoundToInt12 - 2, 9431160);
                }
            }
        }
        // The fill layer is blended at 0.4.
        PixelGrid.blendInto(pixelGrid3, fb, 0.4d);
        // Each entry pairs a y key with a Function0 task. They are sorted by that key at the end,
        // so adding order does not matter.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Stars already visible at d, used below to keep other tasks away from them.
        ArrayList<Star> arrayList3 = new ArrayList<>();
        for (Star star : this.celestialBodies) {
            if (((Number) starVisibility(star, d).first).intValue() > 0) {
                arrayList3.add(star);
            }
        }
        // 26 candidate positions from fixed noise. The first 9 are front candidates, placed by
        // noiseOffset; the rest use sqrt(noise)*0.66.
        for (int i35 = 0; i35 < 26; i35++) {
            double gridNoise4 = PixelScene.gridNoise(i35, 61) * 3.141592653589793d * 2.0d;
            boolean front = i35 < 9;
            double dSqrt2 = front ? WaveMath.noiseOffset(0.08d, 0.8d, i35, 62) : Math.sqrt(PixelScene.gridNoise(i35, 62)) * 0.66d;
            double dCos = Math.cos(gridNoise4) * dSqrt2;
            double dSin = Math.sin(gridNoise4) * dSqrt2;
            // Skips the lower-middle region where dSin > 0.55 and |dCos| < 0.6.
            if (dSin > 0.55d && Math.abs(dCos) < 0.6d) {
                continue;
            }
            // keep clear of visible tiles
            boolean blocked = false;
            for (Star star : arrayList3) {
                // The y gap is weighted by 1.4, so the exclusion zone is narrower vertically than
                // horizontally.
                if (Math.hypot(star.x - dCos, (star.y - dSin) * 1.4d) < 0.3d) {
                    blocked = true;
                    break;
                }
            }
            if (blocked) {
                continue;
            }
            // Front candidates are always kept. Back candidates are dropped once d reaches 365 if
            // their noise is below 0.7.
            if (front || !(d >= 365.0d) || !(PixelScene.gridNoise(i35, 63) < 0.7d)) {
                double screenX = toScreenX(dCos);
                double screenY = toScreenY(dSin);
                // Variant 0, 1 or 2 for back candidates by two noise draws. Front candidates
                // always use 0.
                int iGridNoise = !front ? PixelScene.gridNoise(i35, 64) < 0.45d ? 0 : PixelScene.gridNoise(i35, 65) < 0.75d ? 1 : 2 : 0;
                arrayList2.add(new Pair2(Double.valueOf(screenY), new TreeDrawTask(d2, iGridNoise, this, sceneContext, brush, screenX, screenY, i35, progress)));
            }
        }
        arrayList.addAll(arrayList2);
        // Lighter scenes (d2 at most 0.55) queue the d-dependent tasks. Darker ones take the else
        // branch, which queues only RowDrawTasks.
        if (d2 <= 0.55d) {
            ArrayList arrayList4 = new ArrayList();
            Pair2 pairOrbitPoint = orbitPoint(this.orbitAngleA, 0.87d);
            double dDoubleValue2 = ((Number) pairOrbitPoint.first).doubleValue();
            double dDoubleValue3 = ((Number) pairOrbitPoint.second).doubleValue();
            // At orbit A, d below 30 queues a MapTileRenderer. Otherwise a BuildingDrawTask is
            // keyed 30 below its y, so it sorts after anything up to 30 rows lower.
            if (d < 30.0d) {
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue3), new MapTileRenderer(this, sceneContext, brush, dDoubleValue2, dDoubleValue3, 2)));
            } else {
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue3 + 30.0d), new BuildingDrawTask(this, sceneContext, brush, dDoubleValue2, dDoubleValue3, d, progress)));
            }
            Pair2 pairOrbitPoint2 = orbitPoint(this.orbitAngleB, 0.8d);
            double dDoubleValue4 = ((Number) pairOrbitPoint2.first).doubleValue();
            double dDoubleValue5 = ((Number) pairOrbitPoint2.second).doubleValue();
            // At orbit B, d below 90 queues a FaceDrawer, otherwise MapTileRenderer variant 3.
            if (d < 90.0d) {
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue5), new FaceDrawer(this, sceneContext, brush, dDoubleValue4, dDoubleValue5, progress, 3)));
            } else {
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue5), new MapTileRenderer(this, sceneContext, brush, dDoubleValue4, dDoubleValue5, 3)));
            }
            // For d from 3 to 10, an extra tile at the same point keyed 2 rows higher, so it draws
            // just before the orbit B task.
            if (3.0d <= d && d <= 10.0d) {
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue5 - 2.0d), new MapTileRenderer(this, sceneContext, brush, dDoubleValue4, dDoubleValue5, 0)));
            }
            // Below d 7, an orbit C tile keyed 3 rows above its position.
            if (d < 7.0d) {
                Pair2 pairOrbitPoint3 = orbitPoint(this.orbitAngleC, 0.84d);
                double dDoubleValue6 = ((Number) pairOrbitPoint3.first).doubleValue();
                double dDoubleValue7 = ((Number) pairOrbitPoint3.second).doubleValue();
                arrayList4.add(new Pair2(Double.valueOf(dDoubleValue7 - 3), new MapTileRenderer(this, sceneContext, brush, dDoubleValue6, dDoubleValue7, 1)));
            }
            // Fixed FaceDrawers appear by d: one for 10..180, one from 180 up, one for 90..365.
            // Their ranges overlap, so several can show at once.
            if (10.0d <= d && d <= 180.0d) {
                double screenX2 = toScreenX(-0.02d);
                double screenY2 = toScreenY(0.32d);
                arrayList4.add(new Pair2(Double.valueOf(screenY2), new FaceDrawer(this, sceneContext, brush, screenX2, screenY2, d, 0)));
            }
            if (d >= 180.0d) {
                double screenX3 = toScreenX(0.86d);
                double screenY3 = toScreenY(-0.08d);
                arrayList4.add(new Pair2(Double.valueOf(screenY3), new FaceDrawer(this, sceneContext, brush, screenX3, screenY3, d, progress)));
            }
            if (90.0d <= d && d <= 365.0d) {
                double screenX4 = toScreenX(-0.78d);
                double screenY4 = toScreenY(0.12d);
                arrayList4.add(new Pair2(Double.valueOf(screenY4), new FaceDrawer(this, sceneContext, brush, screenX4, screenY4, progress, 2)));
            }
            arrayList.addAll(arrayList4);
            // Every star with a nonzero stage gets a tile task with its stage and in-stage
            // fraction, keyed by its rounded screen y.
            for (Star star : this.celestialBodies) {
                Pair2 pairStarVisibility2 = starVisibility(star, d);
                int iIntValue = ((Number) pairStarVisibility2.first).intValue();
                double dDoubleValue8 = ((Number) pairStarVisibility2.second).doubleValue();
                if (iIntValue != 0) {
                    int tileX = PixelScene.roundToInt(toScreenX(star.x));
                    int tileY = PixelScene.roundToInt(toScreenY(star.y));
                    arrayList.add(new Pair2(Double.valueOf(tileY), new TileDrawTask(this, sceneContext, brush, star, tileX, tileY, iIntValue, dDoubleValue8, d, progress)));
                }
            }
        } else {
            for (Star star2 : this.celestialBodies) {
                // Stars visible at the larger of dawnBlend and d, plus the four stars with
                // thresholds below 60, are always queued here.
                if (((Number) starVisibility(star2, UiUtilsKt.maxDouble(this.dawnBlend, d)).first).intValue() > 0 || star2.threshold < 60.0d) {
                    int tileX = PixelScene.roundToInt(toScreenX(star2.x));
                    int tileY = PixelScene.roundToInt(toScreenY(star2.y));
                    arrayList.add(new Pair2(Double.valueOf(tileY), new RowDrawTask(this, sceneContext, brush, tileX, tileY, star2)));
                }
            }
        }
        // The moon actor is queued only in the lighter case. Its sort key is moonPosition's y.
        if (d2 <= 0.55d) {
            Object moonY = moonPosition(d, progress).second;
            arrayList.add(new Pair2(moonY, new ActorDrawTask(this, sceneContext, d, progress, 1)));
        }
        // draw back to front, ordered by screen y
        for (Pair2 pair : (List<Pair2>) CollectionsKt.sortedWith(arrayList, new ValueComparator(0))) {
            ((Function0) pair.second).invoke();
        }
        // Overlays run only without moonProximity and with d2 below 0.3.
        if (dValueOf == null && d2 < 0.3d) {
            // From d 1095 a shape travels right at 3.5 pixels per progress unit, wrapping over
            // width+80 starting at -40, and bobs 3 pixels around horizonBase-50.
            if (d >= 1095.0d) {
                double dWrapX = ((3.5d * progress) + 150) % (fb.width + 80) - 40;
                double dSin2 = Math.sin(progress * 0.5d) * 3 + (this.horizonBase - 50);
                PixelGrid pixelGrid4 = this.canvas;
                ColorLookupFunction colorLookupFunction = new ColorLookupFunction(sceneContext, 0);
                pixelGrid4.clear();
                pixelGrid4.colorFn = colorLookupFunction;
                for (int i37 = -5; i37 < 6; i37++) {
                    for (int i38 = -13; i38 < 14; i38++) {
                        // Ellipse with half-axes 13 and 5. Rows above -2, between -2 and 2, and
                        // below 2 take three shades.
                        if ((((i37 * i37) / 25.0d) + ((i38 * i38) / 169.0d)) <= 1.0d) {
                            pixelGrid4.setPixel(PixelScene.roundToInt(dWrapX) + i38, PixelScene.roundToInt(dSin2) + i37, i37 < -2 ? 16052456 : i37 < 2 ? 14209734 : 11577496);
                        }
                    }
                }
                pixelGrid4.fillRect(PixelScene.roundToInt(dWrapX) - 4, PixelScene.roundToInt(dSin2) + 6, 8, 3, 4866104);
                PixelGrid.blendInto(pixelGrid4, fb, 0.68d);
                // Single pixel at the right tip, lit only when the phase exceeds 0.45 and
                // sin(4·progress) is positive.
                if (sceneContext.phase > 0.45d && Math.sin(4 * progress) > 0.0d) {
                    fb.setPixel(PixelScene.roundToInt(dWrapX) + 13, PixelScene.roundToInt(dSin2), 16728128);
                }
            }
            // From d 200 and phase at least 0.45, two opposite beams rotate about a point 48 rows
            // above the (0.86,-0.08) face position.
            if (d >= 200.0d && !(sceneContext.phase < 0.45d)) {
                double screenX5 = toScreenX(0.86d) + 0.5d;
                double screenY5 = toScreenY(-0.08d) - 48;
                double time2 = progress * 0.9d;
                for (int i39 = 0; i39 < 2; i39++) {
                    double d13 = (i39 * 3.141592653589793d) + time2;
                    for (int i40 = 3; i40 < 81; i40++) {
                        int i41 = (-i40) / 9;
                        int i42 = i40 / 9;
                        for (int i43 = i41; i43 <= i42; i43++) {
                            double dCos2 = Math.cos(d13);
                            double d14 = i40;
                            double dSin3 = Math.sin(d13);
                            double d15 = i43;
                            // Each beam point is (length, spread) rotated by the beam angle, with
                            // y squashed to 0.35. Spread grows to ±length/9.
                            double dCos3 = ((Math.cos(d13) * d15) + (Math.sin(d13) * d14)) * 0.35d + screenY5;
                            // Opacity comes from scaledDifference against the 80-pixel beam
                            // length.
                            double dScaledDifference = OverlayUtilsKt.scaledDifference(d14, 80.0d, 1, 0.2d);
                            fb.plotBlend((dCos2 * d14) + screenX5 - (dSin3 * d15), dCos3, dScaledDifference, 16773808);
                        }
                    }
                }
            }
            // Phase at most 0.6 draws three small moving marks near horizonBase-30.
            if (!(sceneContext.phase > 0.6d)) {
                int birdX;
                int birdY;
                // The counter advances by whatever WaveMath.plotAndAdvance returns, which also
                // plots as a side effect.
                for (int i44 = 0; i44 < 3; i44 = WaveMath.plotAndAdvance(birdX, 2, fb, birdY, 14737632, i44, 1)) {
                    birdX = PixelScene.roundToInt(Math.sin((progress * 0.3d) + i44) * 22 + ((i44 * 60) + 40));
                    birdY = PixelScene.roundToInt(Math.cos((progress * 0.4d) + (i44 * 2)) * 6 + ((i44 * 9) + (this.horizonBase - 30)));
                    // The sign of sin(5·progress+i) flips the wing pixel up or down.
                    boolean z2 = Math.sin((progress * 5.0d) + i44) > 0.0d;
                    fb.setPixel(birdX, birdY, 16777215);
                    int wingX = WaveMath.plotAndShift(birdY, z2 ? -1 : 1, fb, birdX - 1, 16777215, birdX, 1);
                    fb.setPixel(wingX, (z2 ? -1 : 1) + birdY, 16777215);
                    fb.setPixel(birdX - 2, birdY, 14737632);
                }
            }
            // Below d 90, a 50-step trail rises from the orbit B point.
            if (d < 90.0d) {
                Pair2 pairOrbitPoint4 = orbitPoint(this.orbitAngleB, 0.8d);
                double dDoubleValue9 = ((Number) pairOrbitPoint4.first).doubleValue();
                double dDoubleValue10 = ((Number) pairOrbitPoint4.second).doubleValue();
                for (int i45 = 0; i45 < 50; i45++) {
                    double d18 = i45 / 49.0d;
                    // x drifts 10 pixels right over the trail, with sway up to 2.5 pixels that
                    // grows toward the top.
                    double dSin4 = (10 * d18) + ((Math.sin((progress * 0.7d) + (5 * d18)) * 2.5d * d18) + dDoubleValue9);
                    // Rises 70 rows above a start 4 above the point, while opacity falls from 0.5
                    // to 0.
                    double d19 = dDoubleValue10 - 4 - (70 * d18);
                    double d20 = 1;
                    double d21 = d20 - d18;
                    fb.plotBlend(dSin4, d19, d21 * 0.5d, 15263982);
                    // A second column on the upper 70% widens the trail.
                    if (d18 > 0.3d) {
                        fb.plotBlend(dSin4 + d20, d19, d21 * 0.35d, 15263982);
                    }
                }
            }
        }
        // Runs when d2 exceeds 0.2, with either no proximity or proximity above 3.
        if (d2 > 0.2d && (dValueOf == null || dValueOf.doubleValue() > 3.0d)) {
            drawStars(sceneContext, progress, d2);
        }
        // Centred 6 rows above horizonY, driven by the proximity value and progress.
        if (dValueOf != null) {
            drawAtmosphere(target, this.horizonY - 6, dValueOf.doubleValue(), progress);
        }
    }

    @Override
    public final void setAlpha(double d) {
    }

    @Override
    public final void addArc(double d, double d2, double d3) {
    }

    @Override
    public final void addCurve(double d, double d2, double d3) {
    }

    @Override
    public final void setWidth(double d) {
    }

    /**
     * Polar to screen: cos and sin times the radius in normalized space, then toScreenX and
     * toScreenY. Angle 0 with radius 0.8 gives (181.6, horizonY).
     */
    public final Pair2 orbitPoint(double d, double d2) {
        return new Pair2(Double.valueOf(toScreenX(Math.cos(d) * d2)), Double.valueOf(toScreenY(Math.sin(d) * d2)));
    }

    /**
     * NaN outside the ellipse, as from ridgeHeight. Otherwise the ridge plus a depth of at least 5
     * pixels.
     */
    public final double terrainHeight(int x) {
        double dRidgeHeight = ridgeHeight(x);
        if (Double.isNaN(dRidgeHeight)) {
            return dRidgeHeight;
        }
        double d = x;
        // Dome depth is 84*(1-|u|)^0.7, using the same normalized column as ridgeHeight. It gives
        // 84 at the centre and drops to 0 at the edges.
        double d2 = Math.pow(1 - Math.abs(WaveMath.shiftAndDivide(d, 0.5d, 108.0d, 92.0d)), 0.7d) * 84.0d;
        // Smooth noise adds up to ±10.5 around the dome, and groups of 4 columns whose noise
        // exceeds 0.8 drop an extra 12.6.
        return Math.max(5.0d, (PixelScene.smoothNoise(41, d * 0.23d) - 0.5d) * 84.0d * 0.25d + (PixelScene.gridNoise(x / 4, 43) > 0.8d ? 12.6d : 0.0d) + d2) + dRidgeHeight;
    }

    /**
     * Stamps a small block of three shades at (x, y) through the shared scratch grid, blended at
     * 0.68. It wipes whatever the grid held, so nothing unblended may be left there.
     */
    public final void drawRock(SceneContext sceneContext, Brush brush, int x, int y) {
        PixelGrid pixelGrid = this.canvas;
        pixelGrid.clear();
        pixelGrid.colorFn = brush;
        // Main body starts 3 rows above y and spans 7 by 4 pixels. A lighter top row and a darker
        // right block overlay it.
        int top = y - 3;
        int[] shades = sunrayShades;
        pixelGrid.fillRect(x - 3, top, 7, 4, shades[1]);
        int left = x - 2;
        pixelGrid.fillRect(left, y - 4, 5, 1, shades[0]);
        pixelGrid.fillRect(x + 1, y - 2, 3, 3, shades[2]);
        pixelGrid.setPixel(left, top, shades[0]);
        PixelGrid.blendInto(pixelGrid, sceneContext.canvas, 0.68d);
    }

    /**
     * One blob group of shrub shades, 4 rows above (x, y), through the scratch grid at 0.68. The
     * radius grows from 5 by twice gridNoise(seed, 3).
     */
    public final void drawBush(SceneContext sceneContext, Brush brush, double x, double y, int seed) {
        PixelGrid pixelGrid = this.canvas;
        pixelGrid.clear();
        pixelGrid.colorFn = brush;
        DialogRenderer.drawBlobs(pixelGrid, x, y - 4, 5.0d + PixelScene.gridNoise(seed, 3) * 2, shrubShades, seed, 4);
        PixelGrid.blendInto(pixelGrid, sceneContext.canvas, 0.68d);
    }

    /**
     * Plots 16 fixed points inside radius 0.75 of the ellipse. Points flicker, and the first few
     * also get rising trails; alpha scales both.
     */
    public final void drawStars(SceneContext ctx, double time, double alpha) {
        for (int i = 0; i < 16; i++) {
            double gridNoise = PixelScene.gridNoise(i, 31) * 3.141592653589793d * 2;
            double dSqrt = Math.sqrt(PixelScene.gridNoise(i, 32)) * 0.75d;
            double screenX = toScreenX(Math.cos(gridNoise) * dSqrt);
            double screenY = toScreenY(Math.sin(gridNoise) * dSqrt);
            double d4 = 6;
            // Noise is keyed on round(time*6), so lit points change six times per time unit. A
            // point is lit when its noise is below alpha/2.
            if (PixelScene.gridNoise(i, PixelScene.roundToInt(time * d4)) < alpha * 0.5d) {
                int color = PixelScene.gridNoise(i, 3) < 0.5d ? 16742954 : 16760896;
                ctx.canvas.setPixel(PixelScene.roundToInt(screenX), PixelScene.roundToInt(screenY), color);
            }
            double d5 = i;
            // rising smoke trail
            if (d5 < d4 * alpha) {
                for (int i2 = 0; i2 < 10; i2++) {
                    // Ten particles per trail, phases spaced 0.1 apart and wrapped with period 1,
                    // so they cycle continuously.
                    double dStarTwinkle = WaveMath.wrapModulo(i2, 0.1d, PixelScene.gridNoise(i, 5) + (0.35d * time), 1.0d);
                    double d6 = dStarTwinkle * d4 + d5;
                    double d7 = 4;
                    double smokeX = Lerp.scaleAdd(Math.sin(d6), d7, dStarTwinkle, screenX);
                    // Each particle rises 50 pixels over its cycle while sway grows up to ±4 and
                    // opacity falls with 1 minus its phase.
                    double smokeY = screenY - 50 * dStarTwinkle;
                    double d10 = 1 - dStarTwinkle;
                    ctx.canvas.plotBlend(smokeX, smokeY, 0.34d * d10 * alpha, 3814964);
                    double d11 = Math.sin(d6) * d7 * dStarTwinkle + screenX + 1;
                    ctx.canvas.plotBlend(d11, smokeY, d10 * 0.2d * alpha, 3814964);
                }
            }
        }
    }

    /**
     * Layers several effects by the intensity d1 around centre y d and x 108, animated by d2. Each
     * block has its own d1 window, so the mix changes as d1 grows.
     */
    public final void drawAtmosphere(PixelCanvas target, double d, double d1, double d2) {
        double d3 = 1.0d;
        // Full-screen tint ramps in from d1 0.6 to 3.6. Rows below horizonBase get 0.6 of the
        // weight and a second colour.
        if (d1 > 0.6d) {
            double d4 = PixelScene.smoothstep((d1 - 0.6d) / 3.0d) * 0.5d;
            int height = target.height;
            for (int i = 0; i < height; i++) {
                for (int i1 = 0; i1 < target.width; i1++) {
                    int i2 = this.horizonBase;
                    target.blendPixel(d4 * (i < i2 ? 1.0d : 0.6d), i1, i, i < i2 ? 5910050 : 2759712);
                }
            }
        }
        // expanding rings
        if (0.3d <= d1 && d1 <= 5.0d) {
            // Two rings, the second starting 0.5 later. They grow 58 pixels per unit of d1, and
            // the first is 3 pixels thick versus 2.
            for (int i = 0; i < 2; i++) {
                double d4 = d1 - 0.3d - i * 0.5d;
                if (!(d4 < 0.0d)) {
                    double d5 = d4 * 58;
                    // Opacity 0.6 fades to 0 at 4.2 units past the ring's start; for example, d1
                    // 1.3 gives 0.6*(1-1/4.2) ≈ 0.46.
                    double d6 = PixelScene.clamp01(1 - d4 / 4.2d) * 0.6d;
                    // 720 steps of half a degree keep large rings gap-free. ellipseY flattens them
                    // to 0.36 around d+10.
                    for (int i1 = 0; i1 < 720; i1++) {
                        double d7 = i1 * 3.141592653589793d / 360;
                        int i2 = 2 - i;
                        for (int i3 = 0; i3 <= i2; i3++) {
                            double d8 = d5 + i3;
                            target.plotBlend(Math.cos(d7) * d8 + 108.0d, WaveMath.ellipseY(d7, d8, 0.36d, d + 10), d6, 16777215);
                        }
                    }
                }
            }
        }
        // A central disc covers d1 from 0.25 to 7.
        if (0.25d <= d1 && d1 <= 7.0d) {
            double p = PixelScene.smoothstep((d1 - 0.25d) / 1.6d);
            double b = PixelScene.clamp01((d1 - 2.2d) / 4.5d);
            // Radius eases from 10 to 54 by d1 1.85, then shrinks by up to 14 as b climbs from d1
            // 2.2 to 6.7.
            double d4 = p * 44 + 10 - 14 * b;
            // The centre rises up to 46 pixels as d1 goes from 1 to 6.
            double d5 = d - PixelScene.clamp01((d1 - 1.0d) / 5.0d) * 46;
            int i = PixelScene.roundToInt(d4) + 3;
            for (int i2 = -i; i2 <= i; i2++) {
                for (int i3 = -i; i3 <= i; i3++) {
                    double d6 = i2;
                    double d7 = i3;
                    double atan2 = Math.atan2(d6, d7);
                    // Angular waves and per-cell noise shift the normalized distance, so the disc
                    // edge is ragged and animated.
                    double a = WaveMath.waveOffset(d2 * 2.2d, atan2 * 7, 0.06d);
                    double d8 = Math.sin(atan2 * 13 - 3.1d * d2) * 0.04d + a;
                    double d9 = (PixelScene.gridNoise(WaveMath.scaledIndexOffset(d2, 6, i3 * 3), i2 * 5) - 0.5d) * 0.1d + d8;
                    double d10 = Math.hypot(d7, d6 * 1.08d) / d4 + d9;
                    if (!(d10 > 1.0d)) {
                        // Shade index comes from the remaining distance minus 0.75b. Eight bands
                        // run from the centre shade outward, and a larger b pushes pixels into
                        // outer shades.
                        double d11 = 1 - d10 - 0.75d * b;
                        int i4 = d11 > 0.62d ? 16777215
                                : d11 > 0.44d ? 16773280
                                : d11 > 0.28d ? 16760896
                                : d11 > 0.12d ? 16747042
                                : d11 > -0.05d ? 15224858
                                : d11 > -0.3d ? 9054740 : d11 > -0.55d ? 3810850 : 2367006;
                        target.setPixel(PixelScene.roundToInt(108.0d) + i3, PixelScene.roundToInt(d5) + i2, i4);
                    }
                }
            }
            // Halo reaches 2.6 times the disc radius.
            double d6 = d4 * 2.6d;
            int l = PixelScene.roundToInt(d6);
            double d7 = 1;
            double d8 = (d7 - b) * 0.5d;
            // Halo strength 0.5(1-b) is skipped once it falls to 0.02 or less.
            if (d8 > 0.02d) {
                for (int i3 = -l; i3 <= l; i3++) {
                    for (int i4 = -l; i4 <= l; i4++) {
                        double d9 = i4;
                        double d10 = i3;
                        double d11 = Math.hypot(d9, d10) / d6;
                        // Only pixels outside 0.95 of the disc are blended, with weight (1-r)^2
                        // times the strength, so it fades outward.
                        if (d11 < 1.0d && Math.hypot(d9, d10 * 1.08d) / d4 > 0.95d) {
                            double d12 = d7 - d11;
                            target.plotBlend(108.0d + d9, d5 + d10, d12 * (d8 * d12), 16752704);
                        }
                    }
                }
            }
        }
        // From d1 1.4, blob layers rise above the centre.
        if (d1 > 1.4d) {
            double d4 = d1 - 1.4d;
            // p eases over 7 units. b keeps blobs fully opaque until d1 24, then fades them out by
            // 36.
            double p = PixelScene.smoothstep(d4 / 7.0d);
            double d5 = 1;
            double b = PixelScene.clamp01(d5 - (d1 - 24.0d) / 12.0d);
            // Shade factor d6 falls from 0.8 to 0 over 6 units past 1.4.
            double d6 = PixelScene.clamp01(d5 - d4 / 6.0d) * 0.8d;
            // Top position climbs up to 104 pixels above d-18 as p goes to 1.
            double d7 = d - 18 - 104 * p;
            // Sideways drift grows to 16 pixels as d1 goes from 8 to 30.
            double d8 = PixelScene.clamp01((d1 - 8.0d) / 22.0d) * 16;
            // 26 blobs with t from 0 to 1 run from d-6 up to the top, swaying with sin and growing
            // by a wave of p. Higher blobs get a smaller shade factor.
            for (int i = 0; i < 26; i++) {
                double d9 = i;
                double d10 = d9 / (26 - 1.0d);
                double d11 = d - 6;
                drawCloudBlob(target, Lerp.scaleAdd(d8, d10, d10, OverlayUtilsKt.affineScale(d10, 2, 2.0d, Math.sin(d9 * 0.7d + (0.35d * d2 + 4 * d10)), 108.0d)),
                        d11 - (d11 - d7) * d10,
                        Easing.wave(p, 0.4d, 0.6d, WaveMath.sinShiftedLinear(d2 * 0.6d, d9, 0.6d, WaveMath.noiseOffset(2.5d, 7.5d - d10 * 2.5d, i, 71))),
                        (d5 - d10) * d6, b * 1.0d);
            }
            // Ring radius 8+34p, pulsing ±10%. The 16 blobs around it turn slowly with 0.05·d2.
            double d9 = (Math.sin(d2 * 0.4d) * 0.1d + 0.9d) * (p * 34 + 8);
            for (int i = 0; i < 16; i++) {
                double d10 = 0.05d * d2 + i / 16.0d * 3.141592653589793d * 2;
                double d11 = Math.cos(d10) * d9;
                drawCloudBlob(target, (PixelScene.gridNoise(i, 73) * 0.45d + 0.55d) * d11 + (108.0d + d8),
                        WaveMath.ellipseY(d10, d9, 0.24d, d7) + PixelScene.gridNoise(i, 74) * 3, WaveMath.noiseScaled(0.16d, 0.3d, d9, i, 75), d6 * 0.5d, b);
            }
            // Five cap blobs, 0.24 radius apart, set 0.22 radius above the top.
            for (int i = 0; i < 5; i++) {
                drawCloudBlob(target, Lerp.scaleAdd(i - 2, d9, 0.24d, 108.0d + d8), d7 - 0.22d * d9 - PixelScene.gridNoise(i, 76) * 3, d9 * 0.36d, d6 * 0.4d,
                        b);
            }
        }
        // flying debris
        if (0.3d <= d1 && d1 <= 5.0d) {
            // 60 particles fly out along fixed noise angles at 26 to 100 pixels per unit of d1.
            for (int i = 0; i < 60; i++) {
                double d4 = PixelScene.gridNoise(i, 41) * 3.141592653589793d * 2;
                double d5 = PixelScene.gridNoise(i, 42) * 74 + 26;
                double d6 = d1 - 0.3d;
                double d7 = WaveMath.radialX(d4, d5, d6, 108.0d);
                // Vertical motion adds a per-particle upward term and a 36·t² term, so particles
                // arc back down.
                double a = Lerp.scaleAdd(36, d6, d6, d - (PixelScene.gridNoise(i, 43) * 80 + 40) * d6);
                double d8 = Math.sin(d4) * d5 * d6 * 0.3d + a;
                boolean bright = PixelScene.gridNoise(i, 44) < 0.45d;
                target.setPixel(PixelScene.roundToInt(d7), PixelScene.roundToInt(d8), bright ? 16760896 : 3813936);
                target.setPixel(PixelScene.roundToInt(d7) + 1, PixelScene.roundToInt(d8), bright ? 16742954 : 2761762);
            }
        }
        // Falling particles from d1 5. They ramp in over 4 units and fade from 26 to 34.
        if (d1 > 5.0d) {
            double b = PixelScene.clamp01((d1 - 5.0d) / 4.0d);
            double d4 = PixelScene.clamp01(1 - (d1 - 26.0d) / 8.0d) * b;
            for (int i = 0; i < 90; i++) {
                double d5 = PixelScene.gridNoise(i, 51) * target.width;
                // x is a noise fraction of the width, swaying ±6.
                double d6 = Math.sin(d2 * 0.7d + i) * 6 + d5;
                double n1 = PixelScene.gridNoise(i, 52);
                int height = target.height;
                double d8 = 9;
                // y falls at 9 to 18 pixels per time unit from a noise start, wrapped by height.
                // Every fifth particle uses the other colour.
                target.plotBlend(d6, ((PixelScene.gridNoise(i, 53) * d8 + d8) * d2 + n1 * height) % height, d4 * 0.7d, i % 5 == 0 ? 16751168 : 12103848);
            }
        }
        // small fires
        if (d1 > 2.5d) {
            // 18 spots inside radius 0.78 of the ellipse.
            for (int i = 0; i < 18; i++) {
                double d4 = PixelScene.gridNoise(i, 61) * 3.141592653589793d * 2;
                double d5 = Math.sqrt(PixelScene.gridNoise(i, 62)) * 0.78d;
                double screenX = toScreenX(Math.cos(d4) * d5);
                double screenY = toScreenY(Math.sin(d4) * d5);
                // Flicker height changes 9 times per time unit.
                double d6 = PixelScene.gridNoise(i, PixelScene.roundToInt(9 * d2)) * 5;
                // Flame height is base 2 plus the flicker scaled by a clamped noise term that
                // shrinks once d1 passes 14.
                int i1 = PixelScene.roundToInt(PixelScene.clamp01(WaveMath.noiseOffset(0.4d, 1 - (d1 - 14.0d) / 22.0d, i, 63)) * d6) + 2;
                for (int i2 = 0; i2 <= i1; i2++) {
                    // Pixels above the second sway with sin. The bottom, middle and top take three
                    // colours.
                    target.setPixel(PixelScene.roundToInt(screenX) + (i2 > 1 ? PixelScene.roundToInt(Math.sin(7 * d2 + i + i2)) : 0), PixelScene.roundToInt(screenY) - i2,
                            i2 == 0 ? 16734746 : i2 < i1 ? 16751146 : 16769136);
                }
                target.setPixel(PixelScene.roundToInt(screenX) - 1, PixelScene.roundToInt(screenY), 16734746);
                target.setPixel(PixelScene.roundToInt(screenX) + 1, PixelScene.roundToInt(screenY), 16734746);
            }
        }
        // initial white flash
        if (d1 < 1.4d) {
            // Full flash below d1 0.25, then linear fade to 0 at 1.4. The weight is squared, so d1
            // 0.825 gives 0.5² = 0.25.
            if (!(d1 < 0.25d)) {
                d3 = PixelScene.clamp01(1 - (d1 - 0.25d) / 1.15d);
            }
            int length = target.pixels.length;
            for (int i = 0; i < length; i++) {
                int[] pixels = target.pixels;
                pixels[i] = PixelScene.blendColor(d3 * d3, pixels[i], 16777215);
            }
        }
    }

    /**
     * Lower edge of the ellipse for column x, returned in pixels below horizonY. Returns NaN where
     * the normalized column u has |u| at least 1, so only columns 16..200 give values.
     */
    public final double ridgeHeight(int x) {
        double dShiftAndDivide = WaveMath.shiftAndDivide(x, 0.5d, 108.0d, 92.0d);
        if (Math.abs(dShiftAndDivide) >= 1.0d) {
            return Double.NaN;
        }
        double horizon = this.horizonY;
        // Height is 30·sqrt(1-u²); for example, u 0.6 gives 24 pixels below horizonY before the
        // noise factor.
        double d2 = 1 - (dShiftAndDivide * dShiftAndDivide);
        double dSqrt = Math.sqrt(d2) * 30.0d;
        // Noise seed 13 and the angle-times-2-plus-13 form match normalizedDistance, giving the
        // same ±5% wobble pattern.
        return ((PixelScene.smoothNoise(13, Math.atan2(Math.sqrt(d2), dShiftAndDivide) * 2.0d + 13) - 0.5d) * 0.1d + 1) * dSqrt + horizon;
    }

    /**
     * Returns the moon position pair. From d 3 it sits beside the orbit B point, 9 pixels right
     * from d 90 and 7 before, and 1 row lower.
     */
    public final Pair2 moonPosition(double d, double d2) {
        if (d >= 3.0d) {
            Pair2 pairOrbitPoint = orbitPoint(this.orbitAngleB, 0.8d);
            double dDoubleValue = ((Number) pairOrbitPoint.first).doubleValue();
            double dDoubleValue2 = ((Number) pairOrbitPoint.second).doubleValue();
            return new Pair2(Double.valueOf(dDoubleValue + (d >= 90.0d ? 9 : 7)), Double.valueOf(dDoubleValue2 + 1));
        }
        // Below d 3 it cycles every 6 units of d2: eases from angle A-0.2 to C+0.16 over 0..2,
        // holds until 3, eases back over 3..5, then rests.
        double cycle = d2 % 6.0d;
        double smoothstep = cycle < 2.0d ? PixelScene.smoothstep(cycle / 2.0d) : cycle < 3.0d ? 1.0d : cycle < 5.0d ? 1 - PixelScene.smoothstep((cycle - 3.0d) / 2.0d) : 0.0d;
        double angleA = this.orbitAngleA;
        // Linear interpolation between the two angles by the eased factor, at radius 0.9.
        return orbitPoint((this.orbitAngleC + 0.16d - (angleA - 0.2d)) * smoothstep + (angleA - 0.2d), 0.9d);
    }

    /**
     * Equals 1 on the noisy ellipse edge. Below 1 is inside; for example, (154, horizonY) gives
     * 0.5 divided by the noise factor.
     */
    public final double normalizedDistance(double d, double d2) {
        double dx = (d - 108.0d) / 92.0d;
        double dy = (d2 - this.horizonY) / 30.0d;
        // Dividing by the angular noise factor moves the edge in or out by up to 5% in each
        // direction.
        return Math.hypot(dx, dy) / ((PixelScene.smoothNoise(13, Math.atan2(dy, dx) * 2.0d + 13) - 0.5d) * 0.1d + 1);
    }

    /**
     * Vertical partner of toScreenX, using the 30-pixel half-height and the current horizonY.
     */
    public final double toScreenY(double d) {
        return (d * 30.0d) + this.horizonY;
    }

    /**
     * Returns (stage, fraction) for a star at day value d. Stage 0 means hidden and 7 means
     * complete; the fraction tells how far d is between the current stage's bounds.
     */
    public final Pair2 starVisibility(Star star, double d) {
        double d2 = star.threshold;
        if (d < d2) {
            return new Pair2(Integer.valueOf(0), Double.valueOf(0.0d));
        }
        // Every star above its threshold is complete from d 1095, with fraction 0.
        if (d >= 1095.0d) {
            return new Pair2(Integer.valueOf(7), Double.valueOf(0.0d));
        }
        // Later stars lag: d is reduced by 0.45·(threshold-10), shrinking to nothing as d nears
        // 1095.
        double d3 = d - (1 - d / 1095.0d) * ((d2 - 10.0d) * 0.45d);
        int i = 0;
        // Counts thresholds at or below the adjusted value, which is why the array must stay
        // ascending.
        while (i < this.dayThresholds.length && d3 >= this.dayThresholds[i]) {
            i++;
        }
        // Stage is at least 1 even if the adjusted value falls below 10.
        int iMax = Math.max(1, i);
        if (iMax >= 7) {
            return new Pair2(Integer.valueOf(7), Double.valueOf(0.0d));
        }
        double d4 = this.dayThresholds[iMax - 1];
        double d5 = this.dayThresholds[iMax];
        // For example, threshold 90 at d 200 gives an adjusted 170.58, stage 3, and fraction
        // (170.58-90)/90 ≈ 0.895.
        return new Pair2(Integer.valueOf(iMax), Double.valueOf(PixelScene.clamp01((d3 - d4) / (d5 - d4))));
    }
}
