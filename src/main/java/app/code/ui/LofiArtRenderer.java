/*
 * Draws seeded pixel-art landscapes into an ARGB pixel array and shows them from a Compose
 * function. drawLofiArt remembers the result of generateArt for its seed, width and height.
 * generateArt first checks a shared LRU cache keyed on those three values. On a miss, a hash of
 * the seed picks one of ten scenes and also seeds the random generator. Each scene layers helper
 * calls (gradients, discs, wave bands, drips, stars, pines) onto one PixelCanvas in painter's
 * order, so later layers overwrite earlier ones. Every random shape comes from that single
 * SeededRandom in call order, so adding, removing or reordering draws changes every later shape
 * for a given seed.
 */
package app.code.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import app.chart.ArtImageKt;
import app.core.CodedException;
import androidx.compose.ui.Modifier;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.anim.Lerp;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import kotlin.enums.EnumEntries;
import kotlin.collections.IntIterator;
import kotlin.Unit;
import noise.Canvas2;
import kotlin.ranges.IntProgression;
import util.ListUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;
import androidx.compose.ui.layout.ContentScale;

/**
 * An abstract class with only static members. The cache is process-wide state that every
 * generateArt call reads and writes.
 */
public abstract class LofiArtRenderer {

    /**
     * Holds up to 48 generated images, and a hit returns the same AndroidImageBitmap instance to every caller.
     */
    public static final LruCache cache = new LruCache<String, AndroidImageBitmap>(48);
    // 4x4 Bayer matrix for ordered dithering
    public static final int[] ditherMatrix = {0, 8, 2, 10, 12, 4, 14, 6, 3, 11, 1, 9, 15, 7, 13, 5};

    /**
     * Compose-compiled composable. The changed argument carries three bits per parameter group:
     * seed in bits 1-3, modifier in 4-6, width in 7-9 and height in 10-12. Each group says whether
     * the caller already knows if that argument changed. Bit 0 marks a forced recomposition.
     */
    public static final void drawLofiArt(final int width, final int height, final int changed, Composer composer, final String seed, final Modifier modifier) {
        int dirty;
        // Must be paired with the endRestartGroup call further down; the restart scope it returns
        // is what lets this call recompose on its own.
        Composer restartGroup = composer.startRestartGroup(236913441);
        // A zero group means the caller didn't know, so the composer compares against the stored
        // value and records "changed" or "same". For seed these are 4 or 2, for modifier 32 or 16,
        // for width 256 or 128, and for height 2048 or 1024.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(seed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.changed(width) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.changed(height) ? 2048 : 1024;
        }
        // Mask 1171 covers the "same" bit of all four groups plus bit 0. A result of 1170 means
        // all four are unchanged and nothing forces a recomposition, so when the composer allows
        // skipping, the previous output stays and generateArt is not called.
        if ((dirty & 1171) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(236913441, dirty, -1, "global.tar.greatsage.ui.screens.code.LofiArt (LofiScenes.kt:68)");
            }
            // The replace group gives the remembered slot a stable position, so the bitmap stays
            // attached to this call across recompositions.
            restartGroup.startReplaceGroup(1199611075);
            // Only seed, width and height feed generateArt, so the modifier group is left out
            // here. A modifier change recomposes the image but keeps the remembered bitmap.
            boolean inputsChanged = (dirty & 14) == 4 | ((dirty & 896) == 256) | ((dirty & 7168) == 2048);
            Object remembered = restartGroup.rememberedValue();
            // The empty sentinel marks the first composition. Even then, generateArt may return an
            // existing bitmap from its cache, so a new slot doesn't always mean new drawing.
            if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = generateArt(width, height, seed);
                restartGroup.updateRememberedValue(remembered);
            }
            AndroidImageBitmap art = (AndroidImageBitmap) remembered;
            restartGroup.endReplaceGroup();
            // The modifier's dirty bits are shifted three places to line up with artImage's third
            // parameter slot (mask 896). The bitmap is cropped to fill the given bounds.
            ArtImageKt.artImage(art, null, modifier, null, ContentScale.Companion.getCrop(), 0.0f, null, restartGroup, (dirty << 3) & 896 | 24624, 104);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may rerun this call alone. The lambda replays it with
        // the same arguments, and bit 0 is set in changed so that the rerun cannot be skipped.
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            scope.updateScope((nextComposer, force) -> {
                drawLofiArt(width, height, RecomposeScopeImplKt.updateChangedFlags(changed | 1), nextComposer, seed, modifier);
                return Unit.INSTANCE;
            });
        }
    }

    public static final float bayerThreshold(int x, int y) {
        // Uses the low two bits of x and y, so negative coordinates also wrap into 0..3. The
        // result is strictly between 0 and 1: cell value 0 gives 0.5/16 = 0.03125 and cell 15
        // gives 15.5/16 = 0.96875. A fraction of 0.5 beats exactly the 8 cells numbered 0 to 7, so
        // comparing a fraction against this threshold lights that share of every 4x4 tile.
        return (((float) ditherMatrix[((y & 3) * 4) + (x & 3)]) + 0.5f) / 16.0f;
    }

    /**
     * Lays out a row of rectangular blocks from left to right. Each block reaches from a random
     * top down to the canvas bottom, with window pixels scattered on a grid inside. Tops sit
     * between minRise and maxRise rows above baseY, so a baseY below the canvas (height + 2 in the
     * scenes) gives a foreground row whose tops start lower.
     */
    public static final void drawDrips(PixelCanvas pixelCanvas, SeededRandom seededRandom, int baseY, int minRise, int maxRise, int color, int[] windowColors, float windowChance) {
        int blockWidth;
        // blockWidth is set in the body before the update clause reads it, so each step jumps past
        // the block just drawn plus a small gap. The starting offset lets the first block begin a
        // few pixels left of column 0.
        for (int left = -seededRandom.nextIntRange(0, 4); left < pixelCanvas.width; left += seededRandom.nextIntRange(0, 2) + blockWidth) {
            blockWidth = seededRandom.nextIntRange(6, 14);
            int top = baseY - seededRandom.nextIntRange(minRise, maxRise);
            // Corners passed to fillRect are inclusive, hence the -1 on the right edge and on the
            // bottom row.
            int right = left + blockWidth - 1;
            int height = pixelCanvas.height;
            pixelCanvas.fillRect(left, top, right, height - 1, color);
            // About 30% of blocks get a one-pixel-wide spire at their centre column, running from
            // the block top upward by a row count drawn from nextIntRange(2, 5).
            if (seededRandom.chance(0.3f)) {
                int center = (blockWidth / 2) + left;
                pixelCanvas.fillRect(center, top - seededRandom.nextIntRange(2, 5), center, top, color);
            }
            // Windows sit on every third row, starting two rows below the top and stopping before
            // the last two rows of the canvas. They use every second column strictly inside the
            // block's edges, and each slot is lit with probability windowChance.
            for (int y = top + 2; y < height - 2; y += 3) {
                for (int x = left + 1; x < right; x += 2) {
                    if (seededRandom.chance(windowChance)) {
                        // windowColors needs at least one entry. Listing a color twice, as some
                        // scenes do, makes it more likely to be picked.
                        pixelCanvas.setPixel(x, y, windowColors[seededRandom.nextIntRange(0, windowColors.length - 1)]);
                    }
                }
            }
        }
    }

    // Bit 16 of defaults drops the glow color.
    public static void drawCircle(PixelCanvas pixelCanvas, float cx, float cy, float radius, int color, Integer glowColor, int defaults) {
        // Scenes pass 32 to keep the glow and 48 to drop it. Once the glow is dropped, the loops
        // below only paint the solid disc.
        if ((defaults & 16) != 0) {
            glowColor = null;
        }
        // With a glow, the scanned box grows to 2.2 times the radius. For example, radius 10 scans
        // out to 22 pixels each way.
        float outer = glowColor != null ? radius * 2.2f : radius;
        int y = (int) (cy - outer);
        int bottom = (int) (cy + outer);
        // The row and column loops run over inclusive bounds truncated from the float extents. An
        // empty box returns without drawing.
        if (y > bottom) {
            return;
        }
        while (true) {
            int x = (int) (cx - outer);
            int right = (int) (cx + outer);
            if (x <= right) {
                while (true) {
                    float dx = x - cx;
                    float dy = y - cy;
                    float distance = (float) Math.sqrt(dy * dy + dx * dx);
                    // Inside the radius the pixel is set solid. In the glow ring, intensity falls
                    // linearly from 0.55 at the disc edge to 0 at the outer edge, and is dithered
                    // before a half-way blend. Example with radius 10 and outer radius 22: at
                    // distance 16 the intensity is (1 - 6/12) * 0.55 = 0.275. That beats cells 0
                    // to 3 (0.21875 at most) but not cell 4 (0.28125), so 4 of every 16 ring
                    // pixels at that distance take the glow.
                    if (distance <= radius) {
                        pixelCanvas.setPixel(x, y, color);
                    } else if (glowColor != null && distance <= outer && ((1.0f - ((distance - radius) / (outer - radius))) * 0.55f) > bayerThreshold(x, y)) {
                        pixelCanvas.blendAt(0.5f, x, y, glowColor.intValue());
                    }
                    if (x == right) {
                        break;
                    } else {
                        x++;
                    }
                }
            }
            if (y == bottom) {
                return;
            } else {
                y++;
            }
        }
    }

    /**
     * Fills each column from a noisy top edge down to the canvas bottom, giving a hill, dune or
     * shore silhouette. Both noise sources are built from the caller's generator, and the random
     * phase (0 to 20) makes bands of equal frequency differ.
     */
    public static final void drawWaveBand(PixelCanvas pixelCanvas, SeededRandom seededRandom, float baseY, float amplitude, float frequency, int color, Integer edgeColor) {
        Canvas2 primaryNoise = new Canvas2(seededRandom);
        Canvas2 detailNoise = new Canvas2(seededRandom);
        float phase = seededRandom.nextFloatBetween(0.0f, 20.0f);
        for (int x = 0; x < pixelCanvas.width; x++) {
            float position = x * frequency;
            float primary = primaryNoise.sample(position + phase) * 0.7f;
            // The top mixes 70% of the broad noise with 30% of a detail noise sampled 2.7 times
            // faster. The mix is scaled by amplitude and subtracted from baseY, so a positive sum
            // lifts the edge up the canvas.
            int top = ListUtils.roundToInt(baseY - (detailNoise.sample(position * 2.7f + phase) * 0.3f + primary) * amplitude);
            // Starting at max(0, top) keeps the fill off negative rows. If top is at or below the
            // bottom, the column is left unfilled. The edge pixel below uses the unclamped top.
            for (int y = Math.max(0, top); y < pixelCanvas.height; y++) {
                pixelCanvas.setPixel(x, y, color);
            }
            if (edgeColor != null) {
                pixelCanvas.setPixel(x, top, edgeColor.intValue());
            }
        }
    }

    public static final AndroidImageBitmap generateArt(int width, int height, String seed) {
        // The key combines seed and size, for example "dusk@64x48". The same seed at another size
        // is generated and cached separately.
        String key = seed + "@" + width + "x" + height;
        LruCache lruCache = cache;
        AndroidImageBitmap cached = (AndroidImageBitmap) lruCache.get(key);
        // A cache hit returns before any random draws or drawing, and every caller gets the same
        // bitmap instance.
        if (cached != null) {
            return cached;
        }
        PixelCanvas pixelCanvas = new PixelCanvas(width, height, 0);
        // The generator is seeded with the hash XOR a fixed constant, so its stream differs from
        // the raw hash that picks the scene below.
        SeededRandom seededRandom = new SeededRandom(hashSeed(seed) ^ 0x2545f491);
        float h = height;
        EnumEntries scenes = ListItems.entries;
        // floorMod keeps the index in 0..size-1 even for a negative hash; a hash of -7 with 10
        // entries picks index 3. Any ordinal above 9 lands in the default branch, which throws.
        int ordinal = ((ListItems) scenes.get(Math.floorMod(hashSeed(seed), scenes.size()))).ordinal();
        // -1 is 0xFFFFFFFF, which is opaque white in ARGB.
        int white = -1;
        // Direct reads below (water reflection, snow shading) index this array row-major as y *
        // width + x, so they see everything drawn before them.
        int[] pixels = pixelCanvas.pixels;
        int canvasHeight = pixelCanvas.height;
        int canvasWidth = pixelCanvas.width;
        switch (ordinal) {
            case 0: {
                // Hills with a cabin. The same 60% flag picks both the sky palette and the
                // matching hill palette.
                boolean firstPalette = seededRandom.chance(0.6f);
                // Defaults 8 has bit 4 clear, so the gradient stops at row 0.62 * height. Scenes
                // that pass 14 have bit 4 set, which fills the full height and ignores the bottom
                // of 0 they pass.
                drawGradient(pixelCanvas, firstPalette ? new int[]{opaqueColor(2825035L), opaqueColor(9060206L), opaqueColor(15891291L), opaqueColor(16761738L)}
                        : new int[]{opaqueColor(1981023L), opaqueColor(7311288L), opaqueColor(16103310L), opaqueColor(16769973L)}, (int) (0.62f * h), 8);
                float w = width;
                drawCircle(pixelCanvas, seededRandom.nextFloatBetween(w * 0.25f, w * 0.75f), seededRandom.nextFloatBetween(0.4f, 0.5f) * h, h * 0.11f, opaqueColor(16769690L), opaqueColor(16756848L), 32);
                int[] hillColors;
                if (firstPalette) {
                    hillColors = new int[]{opaqueColor(10573434L), opaqueColor(7027294L), opaqueColor(4532303L), opaqueColor(2758964L)};
                } else {
                    hillColors = new int[]{opaqueColor(9086590L), opaqueColor(6192987L), opaqueColor(4152901L), opaqueColor(2373676L)};
                }
                // Four hills are drawn back to front, each deeper index with less amplitude and a
                // higher frequency: layer 0 uses 0.14h and 0.07, layer 3 uses 0.08h and 0.13. Each
                // edge color is the hill color moved 25% toward one fixed color.
                for (int index = 0; index < hillColors.length; index++) {
                    int hillColor = hillColors[index];
                    float layer = index;
                    float baseY = Oscillator.bandPosition(layer, 0.13f, 0.52f, h);
                    float step = layer * 0.02f;
                    drawWaveBand(pixelCanvas, seededRandom, baseY, (0.14f - step) * h, step + 0.07f, hillColor, blendColor(0.25f, hillColor, opaqueColor(16767144L)));
                }
                // The cabin body is 7 columns by 5 rows ending at groundY. The four roof rows
                // above it narrow by one column on each side per row, from 9 columns down to 3,
                // and two window pixels sit two rows above the ground.
                int cabinX = seededRandom.nextIntRange(width / 5, width * 4 / 5);
                int groundY = (int) (h * 0.86f);
                pixelCanvas.fillRect(cabinX, groundY - 4, cabinX + 6, groundY, opaqueColor(1708070L));
                for (int row = 0; row < 4; row++) {
                    int roofY = groundY - 5 - row;
                    pixelCanvas.fillRect(cabinX - 1 + row, roofY, cabinX + 7 - row, roofY, opaqueColor(1708070L));
                }
                int windowY = groundY - 2;
                pixelCanvas.setPixel(cabinX + 2, windowY, opaqueColor(16765562L));
                pixelCanvas.setPixel(cabinX + 3, windowY, opaqueColor(16765562L));
                break;
            }
            case 1: {
                // Night city. Stars stay in the top 60% of rows, one per 70 pixels of area; a
                // 64x48 canvas gets 43.
                drawGradient(pixelCanvas, new int[]{opaqueColor(329754L), opaqueColor(857139L), opaqueColor(1976924L), opaqueColor(3424378L)}, 0, 14);
                drawStars(pixelCanvas, seededRandom, width * height / 70, (int) (h * 0.6f), white, opaqueColor(9083862L));
                float w = width;
                float moonX = seededRandom.nextFloatBetween(w * 0.15f, w * 0.85f);
                float moonY = seededRandom.nextFloatBetween(0.16f, 0.3f) * h;
                drawCircle(pixelCanvas, moonX, moonY, h * 0.09f, opaqueColor(15592413L), opaqueColor(3820684L), 32);
                // The second disc is shifted right and up, has no glow, and is painted in a blend
                // of two sky colors over the moon, leaving a crescent of the first disc.
                drawCircle(pixelCanvas, 0.045f * h + moonX, moonY - 0.03f * h, h * 0.08f, blendColor(0.3f, opaqueColor(857139L), opaqueColor(1976924L)), null, 48);
                // The back skyline rises from 0.95h and the front one from two rows below the
                // canvas, and drawing order keeps the front row on top. The front row lists one
                // window color twice.
                drawDrips(pixelCanvas, seededRandom, (int) (0.95f * h), (int) (h * 0.15f), (int) (0.42f * h), opaqueColor(1449021L), new int[]{opaqueColor(2831462L)}, 0.35f);
                drawDrips(pixelCanvas, seededRandom, height + 2, (int) (h * 0.12f), (int) (h * 0.36f), opaqueColor(527132L), new int[]{opaqueColor(16042333L), opaqueColor(16042333L), opaqueColor(8376831L), opaqueColor(16752494L)}, 0.28f);
                break;
            }
            case 2: {
                // Sea at sunset. The horizon lies between 50% and 58% of the height, and the sun's
                // centre sits 0.06h above it.
                int horizon = (int) (seededRandom.nextFloatBetween(0.5f, 0.58f) * h);
                drawGradient(pixelCanvas, new int[]{opaqueColor(3812974L), opaqueColor(14247547L), opaqueColor(16752250L), opaqueColor(16766629L)}, horizon, 8);
                float w = width;
                float sunX = seededRandom.nextFloatBetween(w * 0.3f, w * 0.7f);
                float horizonY = horizon;
                drawCircle(pixelCanvas, sunX, horizonY - 0.06f * h, 0.12f * h, opaqueColor(16771248L), opaqueColor(16757370L), 32);
                // The shore band gets its own generator, seeded from one draw, so the main stream
                // advances by that single draw and not by whatever the band consumes.
                drawWaveBand(pixelCanvas, new SeededRandom(seededRandom.nextIntRange(0, 99999)), horizonY, h * 0.07f, 0.09f, opaqueColor(2761552L), null);
                // The water gradient runs from horizon + 1 to the bottom and is drawn after the
                // band, so it replaces the band's fill below the horizon and only the far shore
                // above it remains.
                fillGradient(pixelCanvas, new int[]{opaqueColor(4017797L), opaqueColor(2372702L), opaqueColor(1318717L)}, horizon + 1, height - 1, 6);
                // Ripple rows are every third row from horizon + 3 up to, but not including,
                // height. The emptiness check skips a short canvas, and the loop then walks up to
                // and including the progression's last element.
                IntProgression waveRows = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(horizon + 3, height), 3);
                int y = waveRows.getFirst();
                int lastY = waveRows.getLast();
                int step = waveRows.getStep();
                if ((step > 0 && y <= lastY) || (step < 0 && lastY <= y)) {
                    while (true) {
                        for (int x = 0; x < width; x++) {
                            // A ripple pixel needs both an lcgNext value under 3 and a Bayer cell
                            // in the lower half of the matrix.
                            if (OverlayUtilsKt.lcgNext(y, 7, x, 11) < 3 && bayerThreshold(x, y) < 0.5f) {
                                pixelCanvas.setPixel(x, y, opaqueColor(5531811L));
                            }
                        }
                        if (y == lastY) {
                            break;
                        } else {
                            y += step;
                        }
                    }
                }
                // Sun glitter runs on every second row from horizon + 2. The spread is 2 plus 0.3
                // per row below the horizon; 10 rows down gives 5, so the strip widens toward the
                // viewer. Each run spans 2 * halfWidth + 1 pixels, starting near sunX - halfWidth
                // with up to 2 pixels of jitter.
                IntProgression glitterRows = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(horizon + 2, height), 2);
                int row = glitterRows.getFirst();
                int lastRow = glitterRows.getLast();
                int rowStep = glitterRows.getStep();
                if ((rowStep > 0 && row <= lastRow) || (rowStep < 0 && lastRow <= row)) {
                    while (true) {
                        float spread = (row - horizon) * 0.3f + 2;
                        int halfWidth = (int) (seededRandom.nextFloatBetween(-1.0f, 1.0f) + spread);
                        int x = (int) (seededRandom.nextFloatBetween(-2.0f, 2.0f) + (sunX - halfWidth));
                        int right = halfWidth * 2 + x;
                        if (x <= right) {
                            while (true) {
                                // About 60% of the span's pixels are lit, and 30% of those are
                                // white.
                                if (seededRandom.chance(0.6f)) {
                                    pixelCanvas.setPixel(x, row, seededRandom.chance(0.3f) ? white : opaqueColor(16766629L));
                                }
                                if (x == right) {
                                    break;
                                } else {
                                    x++;
                                }
                            }
                        }
                        if (row == lastRow) {
                            break;
                        } else {
                            row += rowStep;
                        }
                    }
                }
                // The boat sits 0.18h below the horizon with a 9 by 2 hull and a one-column mast 6
                // rows tall at boatX + 4. The sail rows start one column right of the mast and are
                // sailRow / 2 + 2 columns wide: 2, 2, 3, 3, 4.
                int boatX = seededRandom.nextIntRange(width / 8, (width * 7) / 8);
                int boatY = ((int) (h * 0.18f)) + horizon;
                pixelCanvas.fillRect(boatX, boatY, boatX + 8, boatY + 1, opaqueColor(922664L));
                int mastX = boatX + 4;
                int mastTop = boatY - 6;
                pixelCanvas.fillRect(mastX, mastTop, mastX, boatY - 1, opaqueColor(922664L));
                for (int sailRow = 0; sailRow < 5; sailRow++) {
                    int sailX = boatX + 5;
                    int sailY = mastTop + sailRow;
                    pixelCanvas.fillRect(sailX, sailY, sailRow / 2 + sailX + 1, sailY, opaqueColor(15918808L));
                }
                break;
            }
            case 3: {
                // Desert. The sun is placed between 60% and 88% of the width at a fixed 0.2h. The
                // four dune layers share one edge color, and frequency rises by 0.015 per layer
                // from 0.045.
                drawGradient(pixelCanvas, new int[]{opaqueColor(7251151L), opaqueColor(12573160L), opaqueColor(16771266L)}, (int) (h * 0.6f), 8);
                float w = width;
                drawCircle(pixelCanvas, seededRandom.nextFloatBetween(w * 0.6f, w * 0.88f), h * 0.2f, h * 0.08f, opaqueColor(16776170L), opaqueColor(16770984L), 32);
                int[] duneColors = {opaqueColor(15116390L), opaqueColor(14257738L), opaqueColor(12086069L), opaqueColor(9194022L)};
                for (int index = 0; index < 4; index++) {
                    int duneColor = duneColors[index];
                    float layer = index;
                    drawWaveBand(pixelCanvas, seededRandom, Oscillator.bandPosition(layer, 0.11f, 0.6f, h), h * 0.1f, layer * 0.015f + 0.045f, duneColor, opaqueColor(16238991L));
                }
                // Each cactus has a 2-column trunk. The left arm covers columns x-3..x-2 from
                // top+3 to top+5 and joins the trunk with an elbow on row top+5. The right arm
                // covers x+3..x+4 from top+2 to top+4, with its elbow on row top+4.
                int cactusCount = seededRandom.nextIntRange(1, 3);
                for (int n = 0; n < cactusCount; n++) {
                    int x = seededRandom.nextIntRange(4, width - 6);
                    int bottom = (int) (seededRandom.nextFloatBetween(0.8f, 0.92f) * h);
                    int cactusHeight = seededRandom.nextIntRange(6, 10);
                    int cactusColor = opaqueColor(4085313L);
                    int top = bottom - cactusHeight;
                    pixelCanvas.fillRect(x, top, x + 1, bottom, cactusColor);
                    int leftArmX = x - 2;
                    int leftArmY = top + 5;
                    pixelCanvas.fillRect(x - 3, top + 3, leftArmX, leftArmY, cactusColor);
                    pixelCanvas.fillRect(leftArmX, leftArmY, x - 1, leftArmY, cactusColor);
                    int rightArmX = x + 3;
                    int rightArmY = top + 4;
                    pixelCanvas.fillRect(rightArmX, top + 2, x + 4, rightArmY, cactusColor);
                    pixelCanvas.fillRect(x + 2, rightArmY, rightArmX, rightArmY, cactusColor);
                }
                break;
            }
            case 4: {
                // Forest ridges; 45% of seeds draw the night version, which adds stars in the top
                // 40% and a moon.
                boolean night = seededRandom.chance(0.45f);
                drawGradient(pixelCanvas, night ? new int[]{opaqueColor(1319994L), opaqueColor(2837094L), opaqueColor(6982824L)}
                        : new int[]{opaqueColor(9349560L), opaqueColor(12176083L), opaqueColor(14936814L)}, 0, 14);
                if (night) {
                    drawStars(pixelCanvas, seededRandom, width * height / 120, (int) (h * 0.4f), opaqueColor(15266047L), opaqueColor(9151421L));
                    float w = width;
                    drawCircle(pixelCanvas, seededRandom.nextFloatBetween(w * 0.2f, w * 0.8f), h * 0.2f, h * 0.08f, opaqueColor(16052702L), opaqueColor(9416649L), 32);
                }
                int[] ridgeColors = night ? new int[]{opaqueColor(5205637L), opaqueColor(3428458L), opaqueColor(1979464L), opaqueColor(792612L)}
                        : new int[]{opaqueColor(8297111L), opaqueColor(5403755L), opaqueColor(3099199L), opaqueColor(1451807L)};
                int index = 0;
                // Each ridge fills a rectangle from its line to the bottom, then stands pines on
                // that line. They are spaced 3 to 7 apart, starting up to 3 left of 0 and
                // continuing to width + 4, so trees cut by either edge still show. Pine heights
                // lie between two bandPosition values of the same layer.
                for (int ridgeColor : ridgeColors) {
                    int nextIndex = index + 1;
                    float layer = index;
                    int ridgeY = (int) Oscillator.bandPosition(layer, 0.14f, 0.55f, h);
                    pixelCanvas.fillRect(0, ridgeY, width - 1, height - 1, ridgeColor);
                    for (int x = seededRandom.nextIntRange(-3, 3); x < width + 4; x += seededRandom.nextIntRange(3, 7)) {
                        drawPine(pixelCanvas, x, ridgeY,
                                seededRandom.nextIntRange((int) Oscillator.bandPosition(layer, 0.05f, 0.12f, h), (int) Oscillator.bandPosition(layer, 0.07f, 0.2f, h)), ridgeColor);
                    }
                    // Mist is drawn only for the first three ridges, over the 6 rows from ridgeY -
                    // 4 to ridgeY + 1. The threshold 0.35 passes cells 0 to 5 (5.5/16 = 0.34375)
                    // but not cell 6 (0.40625), so 6 of every 16 pixels are blended. The nearest
                    // ridge gets no mist.
                    if (index < 3) {
                        int y = ridgeY - 4;
                        int lastY = ridgeY + 1;
                        if (y <= lastY) {
                            while (true) {
                                for (int x = 0; x < width; x++) {
                                    if (bayerThreshold(x, y) < 0.35f) {
                                        pixelCanvas.blendAt(0.55f, x, y, opaqueColor(night ? 9416649L : 14936814L));
                                    }
                                }
                                if (y == lastY) {
                                    break;
                                } else {
                                    y++;
                                }
                            }
                        }
                    }
                    index = nextIndex;
                }
                break;
            }
            case 5: {
                // Snowy peaks in two layers. Each layer first builds a ridge line per column, then
                // fills below it.
                drawGradient(pixelCanvas, new int[]{opaqueColor(726320L), opaqueColor(1979238L), opaqueColor(4943031L), opaqueColor(10335976L)}, (int) (h * 0.7f), 8);
                drawStars(pixelCanvas, seededRandom, width * height / 160, (int) (h * 0.35f), white, opaqueColor(8360905L));
                for (int layer = 0; layer < 2; layer++) {
                    int layerColor = opaqueColor(layer == 0 ? 5333647L : 2898526L);
                    int peakCount = seededRandom.nextIntRange(2, 3);
                    float[] ridge = new float[width];
                    Canvas2 ridgeNoise = new Canvas2(seededRandom);
                    float[] peakX = new float[peakCount];
                    for (int p = 0; p < peakCount; p++) {
                        peakX[p] = seededRandom.nextFloatBetween(0.0f, width);
                    }
                    float[] peakY = new float[peakCount];
                    for (int p = 0; p < peakCount; p++) {
                        peakY[p] = Lerp.mulAdd(layer, h, 0.15f, seededRandom.nextFloatBetween(0.22f, 0.45f) * h);
                    }
                    float[] slope = new float[peakCount];
                    for (int p = 0; p < peakCount; p++) {
                        slope[p] = seededRandom.nextFloatBetween(0.55f, 0.9f);
                    }
                    // Each column's top is the smallest |x - peakX| * slope + peakY over all
                    // peaks. Every peak is an upside-down V and the highest one wins, so
                    // overlapping peaks merge into one outline. Example: peaks at (10, 20) and
                    // (30, 25), both with slope 0.5, give column 20 a top of min(25, 30) = 25.
                    // Noise scaled by 0.06h then roughens the line.
                    for (int x = 0; x < width; x++) {
                        Iterator iterator = ((Iterable) UiUtilsKt.rangeUntil(0, peakCount)).iterator();
                        // The first index seeds the minimum and the remaining indices refine it. A
                        // range with no elements throws before any reduction.
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        IntIterator cursor = (IntIterator) iterator;
                        int peak = cursor.nextInt();
                        float base = peakY[peak];
                        float fx = x;
                        float top = Math.abs(fx - peakX[peak]) * slope[peak] + base;
                        while (iterator.hasNext()) {
                            int next = cursor.nextInt();
                            float nextBase = peakY[next];
                            top = Math.min(top, Math.abs(fx - peakX[next]) * slope[next] + nextBase);
                        }
                        ridge[x] = ridgeNoise.sample(fx * 0.35f) * h * 0.06f + top;
                    }
                    for (int x = 0; x < width; x++) {
                        // The ridge top is clamped to row 0 so the fill and snow loops never start
                        // at negative rows.
                        int top = UiUtilsKt.maxInt((int) ridge[x], 0);
                        for (int y = top; y < height; y++) {
                            pixelCanvas.setPixel(x, y, layerColor);
                        }
                        // The back layer's snow cap is 5 rows and the front layer's is 3. Since x
                        // is never negative, x % 2 is 0 or 1, so odd columns lose the cap's last
                        // row (5 and 4 rows in the back layer), giving a ragged snow edge.
                        int snowDepth;
                        if (layer == 0) {
                            snowDepth = 5;
                        } else {
                            snowDepth = 3;
                        }
                        int snowEnd = top + snowDepth;
                        for (int y = top; y < snowEnd; y++) {
                            if (y - top < snowDepth - x % 2) {
                                pixelCanvas.setPixel(x, y, opaqueColor(layer == 0 ? 15659775L : 13227250L));
                            }
                        }
                    }
                }
                // A foreground band at 0.95h covers the feet of both layers.
                drawWaveBand(pixelCanvas, seededRandom, h * 0.95f, h * 0.08f, 0.1f, opaqueColor(1317680L), null);
                break;
            }
            case 6: {
                // A striped sun over a perspective grid. The horizon is fixed at 0.6h.
                int horizon = (int) (0.6f * h);
                drawGradient(pixelCanvas, new int[]{opaqueColor(1179691L), opaqueColor(3802464L), opaqueColor(9313420L), opaqueColor(16740241L)}, horizon, 8);
                drawStars(pixelCanvas, seededRandom, width * height / 160, (int) (0.3f * h), opaqueColor(16769279L), opaqueColor(11561686L));
                float w = width;
                // The sun's centre lies within 15% of the width either side of the middle, with
                // radius 0.22h. The centre sits 0.35 radii above the horizon, and the row loop
                // stops at the horizon, so the disc is cut off there.
                float sunX = seededRandom.nextFloatBetween(-width * 0.15f, w * 0.15f) + w / 2.0f;
                float radius = 0.22f * h;
                float horizonY = horizon;
                float sunY = horizonY - 0.35f * radius;
                float sunTop = sunY - radius;
                int y = (int) sunTop;
                if (y <= horizon) {
                    while (true) {
                        int x = (int) (sunX - radius);
                        int right = (int) (sunX + radius);
                        if (x <= right) {
                            while (true) {
                                float dx = x - sunX;
                                float fy = y;
                                float dy = fy - sunY;
                                float distance = (float) Math.sqrt(dy * dy + dx * dx);
                                // horizontal gaps in the lower half of the sun
                                boolean stripe = fy > sunY && (int) dy % 4 < (int) (dy / radius * 3);
                                // Kept pixels are colored by their row's position down the full
                                // diameter, clamped to 0..1. The centre row, one radius below
                                // sunTop, gets a half-way blend.
                                if (distance <= radius && !stripe) {
                                    int topColor = opaqueColor(16765806L);
                                    int bottomColor = opaqueColor(16727717L);
                                    pixelCanvas.setPixel(x, y, blendColor(UiUtilsKt.coerceInFloat((fy - sunTop) / (2 * radius), 0.0f, 1.0f), topColor, bottomColor));
                                }
                                if (x == right) {
                                    break;
                                } else {
                                    x++;
                                }
                            }
                        }
                        if (y == horizon) {
                            break;
                        } else {
                            y++;
                        }
                    }
                }
                // Hills are drawn along the horizon with an edge color. The ground rows from
                // horizon + 1 then overwrite everything below it, including the band's lower fill.
                drawWaveBand(pixelCanvas, seededRandom, horizonY, h * 0.1f, 0.12f, opaqueColor(2755402L), opaqueColor(16723607L));
                int groundTop = horizon + 1;
                for (int row = groundTop; row < height; row++) {
                    for (int x = 0; x < width; x++) {
                        pixelCanvas.setPixel(x, row, opaqueColor(720920L));
                    }
                }
                // Grid lines start one row below the horizon, and the offset grows by 1.45 each
                // time: 1, 1.45, 2.10, 3.05, 4.42 and so on, truncated to rows. The spacing widens
                // toward the bottom until a line would reach h.
                float offset = 1.0f;
                while (true) {
                    float lineY = horizonY + offset;
                    if (!(lineY < h)) {
                        break;
                    }
                    for (int x = 0; x < width; x++) {
                        pixelCanvas.setPixel(x, (int) lineY, opaqueColor(16723607L));
                    }
                    offset *= 1.45f;
                }
                // Draws 25 lines for n = -12..12, each mixing innerX (3 pixels apart around sunX)
                // with outerX (22 apart). The mix uses the row's fraction from horizon to bottom,
                // which is 1 / (height - horizon) on the first ground row and approaches 1 at the
                // last.
                for (int n = -12; n < 13; n++) {
                    float fn = n;
                    float innerX = fn * 3.0f + sunX;
                    float outerX = fn * 22.0f + sunX;
                    for (int row = groundTop; row < height; row++) {
                        pixelCanvas.setPixel((int) Oscillator.mix(outerX, innerX, (float) (row - horizon) / (height - horizon), innerX), row, opaqueColor(12722046L));
                    }
                }
                break;
            }
            case 7: {
                // Rainy city by water. The water rectangle, starting at 0.9h, is drawn after both
                // skylines, so it covers their lower parts.
                drawGradient(pixelCanvas, new int[]{opaqueColor(1975342L), opaqueColor(2896960L), opaqueColor(3950164L)}, 0, 14);
                int waterTop = (int) (0.9f * h);
                drawDrips(pixelCanvas, seededRandom, waterTop, (int) (0.2f * h), (int) (0.55f * h), opaqueColor(2501944L), new int[]{opaqueColor(3818578L)}, 0.4f);
                drawDrips(pixelCanvas, seededRandom, height + 2, (int) (h * 0.18f), (int) (h * 0.45f), opaqueColor(1448739L), new int[]{opaqueColor(16758876L), opaqueColor(16758876L), opaqueColor(9361663L)}, 0.18f);
                pixelCanvas.fillRect(0, waterTop, width - 1, height - 1, opaqueColor(1053722L));
                // Each water row y reads source row waterTop - 2 * (y - waterTop) - 1, flipping
                // the scene and squeezing it 2:1. With waterTop 90, row 90 reads 89 and row 92
                // reads 85. Source rows are always above waterTop, so they still hold the skyline.
                // Only pixels with a red channel above 200 are reflected, at half density and
                // blended half-way into the water. Reads off the canvas give 0, which is never
                // reflected.
                for (int x = 0; x < width; x++) {
                    for (int y = waterTop; y < height; y++) {
                        int mirrorY = waterTop - (y - waterTop) * 2 - 1;
                        int reflected;
                        if (x >= 0 && x < canvasWidth && mirrorY >= 0 && mirrorY < canvasHeight) {
                            reflected = pixels[mirrorY * canvasWidth + x];
                        } else {
                            reflected = 0;
                        }
                        if (((reflected >> 16) & 255) > 200 && bayerThreshold(x, y) < 0.5f) {
                            pixelCanvas.setPixel(x, y, blendColor(0.5f, reflected, opaqueColor(1053722L)));
                        }
                    }
                }
                // One drop per 28 pixels of area. Each streak moves one column left and two rows
                // down per step, so starting x runs up to 10 past the right edge and y from -5,
                // letting streaks enter from the right and top.
                int dropCount = width * height / 28;
                int rainColor = opaqueColor(10466248L);
                for (int n = 0; n < dropCount; n++) {
                    int dropX = seededRandom.nextIntRange(0, pixelCanvas.width + 10);
                    int dropY = seededRandom.nextIntRange(-5, pixelCanvas.height - 1);
                    int dropLength = seededRandom.nextIntRange(2, 4);
                    for (int k = 0; k < dropLength; k++) {
                        pixelCanvas.blendAt(0.55f, dropX - k, k * 2 + dropY, rainColor);
                    }
                }
                break;
            }
            case 8: {
                // Aurora over snow. Stars fill the top 65%, and two curtains each pick one of
                // three colors.
                drawGradient(pixelCanvas, new int[]{opaqueColor(132623L), opaqueColor(398886L), opaqueColor(731706L)}, (int) (h * 0.75f), 8);
                drawStars(pixelCanvas, seededRandom, width * height / 90, (int) (0.65f * h), white, opaqueColor(7311272L));
                int[] auroraColors = {opaqueColor(4063152L), opaqueColor(5032432L), opaqueColor(11766015L)};
                for (int band = 0; band < 2; band++) {
                    int auroraColor = auroraColors[seededRandom.nextIntRange(0, 2)];
                    float baseY = seededRandom.nextFloatBetween(0.2f, 0.4f) * h;
                    float phase = seededRandom.nextFloatBetween(0.0f, 6.0f);
                    float frequency = seededRandom.nextFloatBetween(0.05f, 0.09f);
                    for (int x = 0; x < width; x++) {
                        // Each curtain's top follows a sine of x with random phase and frequency,
                        // shifted 4 rows per band index. Each column then fades over 0.28h rows.
                        int top = (int) (Lerp.mulAdd((float) Math.sin(x * frequency + phase), h, 0.1f, baseY) + band * 4);
                        float fade = 0.28f * h;
                        int bottom = (int) fade + top;
                        for (int y = top; y < bottom; y++) {
                            // Strength drops linearly from 1 at the top. Pixels are drawn where
                            // strength * 0.8 beats the threshold and blended at strength * 0.75,
                            // so the curtain thins in both count and weight. At strength 0.5, the
                            // value 0.4 beats cells 0 to 5, so 6 of 16 pixels are blended at
                            // 0.375.
                            float strength = 1 - (y - top) / fade;
                            if (strength * 0.8f > bayerThreshold(x, y)) {
                                pixelCanvas.blendAt(strength * 0.75f, x, y, auroraColor);
                            }
                        }
                    }
                }
                float snowLine = 0.8f * h;
                drawWaveBand(pixelCanvas, seededRandom, snowLine, h * 0.06f, 0.06f, opaqueColor(14542832L), white);
                // Shading only touches pixels that are still exactly the snow color, so the white
                // edge is left alone. The threshold rises from 0 at the snow line by 0.5 per 0.2h
                // of depth. With h = 100, row 90 gets 0.25, which passes cells 0 to 3, so 4 of 16
                // pixels are shaded.
                for (int x = 0; x < width; x++) {
                    for (int y = (int) snowLine; y < height; y++) {
                        if ((x >= 0 && x < canvasWidth && y >= 0 && y < canvasHeight ? pixels[y * canvasWidth + x] : 0) == opaqueColor(14542832L)
                                && bayerThreshold(x, y) < (y - snowLine) / (h * 0.2f) * 0.5f) {
                            pixelCanvas.setPixel(x, y, opaqueColor(11124438L));
                        }
                    }
                }
                // Pines stand on row 0.84h plus up to 3 rows of jitter. They are 6 to 12 tall and
                // spaced 5 to 16 apart, and are drawn last so the snow shading never covers them.
                for (int x = seededRandom.nextIntRange(-2, 4); x < width; x += seededRandom.nextIntRange(5, 16)) {
                    drawPine(pixelCanvas, x, seededRandom.nextIntRange(0, 3) + (int) (0.84f * h), seededRandom.nextIntRange(6, 12), opaqueColor(397336L));
                }
                break;
            }
            case 9: {
                drawGradient(pixelCanvas, new int[]{(int) 4294951633L, (int) 4294959337L, opaqueColor(16774374L)}, (int) (h * 0.75f), 8);
                float w = width;
                float peakX = seededRandom.nextFloatBetween(0.3f * w, w * 0.7f);
                float peakY = h * 0.25f;
                // A single V-shaped mountain with slope 0.55 from its peak at 0.25h. Columns
                // within 3 of the peak start one row lower, blunting the tip, and rows above peakY
                // + 0.09h are white.
                for (int x = 0; x < width; x++) {
                    float dx = x - peakX;
                    for (int y = (int) (Math.abs(dx) * 0.55f + peakY + (Math.abs(dx) < 3.0f ? 1 : 0)); y < height; y++) {
                        pixelCanvas.setPixel(x, y, y < h * 0.09f + peakY ? white : opaqueColor(9338278L));
                    }
                }
                drawWaveBand(pixelCanvas, seededRandom, 0.82f * h, h * 0.06f, 0.08f, opaqueColor(6179699L), null);
                // Two or three trees. Each trunk is 2 columns wide, running from trunkBottom - 10
                // to the bottom. Six blossom discs with no glow, radius 3 to 6, are scattered
                // around a point 12 rows above trunkBottom.
                int treeCount = seededRandom.nextIntRange(2, 3);
                for (int n = 0; n < treeCount; n++) {
                    int trunkX = seededRandom.nextIntRange(0, width);
                    int trunkBottom = (int) (seededRandom.nextFloatBetween(0.85f, 0.98f) * h);
                    pixelCanvas.fillRect(trunkX, trunkBottom - 10, trunkX + 1, height - 1, opaqueColor(3875891L));
                    for (int k = 0; k < 6; k++) {
                        drawCircle(pixelCanvas, seededRandom.nextFloatBetween(-9.0f, 9.0f) + trunkX, seededRandom.nextFloatBetween(-5.0f, 4.0f) + (trunkBottom - 12), seededRandom.nextFloatBetween(3.0f, 6.0f),
                                seededRandom.chance(0.5f) ? opaqueColor(16748459L) : opaqueColor(16757702L), null, 48);
                    }
                }
                // Loose petals: one per 140 pixels of area, placed anywhere on the canvas, drawn
                // over everything else.
                int petalCount = width * height / 140;
                for (int n = 0; n < petalCount; n++) {
                    pixelCanvas.setPixel(seededRandom.nextIntRange(0, width - 1), seededRandom.nextIntRange(0, height - 1), opaqueColor(16748459L));
                }
                break;
            }
            default:
                throw new CodedException(false);
        }
        // The row-major ARGB array matches ARGB_8888 and holds width * height entries. The bitmap
        // is cached before returning, so later calls with the same key share it.
        Bitmap bitmap = Bitmap.createBitmap(pixelCanvas.pixels, width, height, Bitmap.Config.ARGB_8888);
        AndroidImageBitmap art = new AndroidImageBitmap(bitmap);
        lruCache.put(key, art);
        return art;
    }

    // FNV-1a hash followed by a final bit mix
    public static final int hashSeed(String str) {
        // Uses the 32-bit FNV-1a offset basis and prime over the string's UTF-16 chars; int
        // multiplication wraps modulo 2^32. The xor-shift, multiply and xor-shift steps at the end
        // mix the high bits into the low ones.
        int hash = -2128831035;
        int length = str.length();
        for (int index = 0; index < length; index++) {
            hash ^= str.charAt(index);
            hash *= 16777619;
        }
        int mixed = (hash ^ (hash >>> 15)) * (-2048144789);
        return mixed ^ (mixed >>> 13);
    }

    public static final int blendColor(float f, int from, int to) {
        // Clamping means an f of 1.3 acts as 1 and a negative f acts as 0.
        float amount = UiUtilsKt.coerceInFloat(f, 0.0f, 1.0f);
        int red = (from >> 16) & 255;
        // Each channel is interpolated and rounded separately; a red going from 0 to 255 at 0.25
        // gives 63.75, which rounds to 64. The alpha of both inputs is ignored, and the result is
        // always fully opaque.
        int result = (ListUtils.roundToInt((((to >> 16) & 255) - red) * amount + red) << 16) | 0xff000000;
        int green = (from >> 8) & 255;
        result = result | (ListUtils.roundToInt((((to >> 8) & 255) - green) * amount + green) << 8);
        int blue = from & 255;
        return ListUtils.roundToInt(((to & 255) - blue) * amount + blue) | result;
    }

    /**
     * Draws an upward triangle whose last row is baseY - 1, then a 2-pixel trunk at baseY and
     * baseY + 1. The half-width is about 0.32 * row, since row / f * f cancels out. Rows where
     * treeHeight - row is a multiple of 3 gain one, giving tiers. For treeHeight 6, the
     * half-widths are 1, 0, 1, 2, 1, 2, so the rows are 3, 1, 3, 5, 3, 5 pixels wide.
     */
    public static final void drawPine(PixelCanvas pixelCanvas, int x, int baseY, int treeHeight, int color) {
        for (int row = 0; row < treeHeight; row++) {
            float f = treeHeight;
            int halfWidth = ListUtils.roundToInt(row / f * f * 0.32f);
            if ((treeHeight - row) % 3 == 0) {
                halfWidth++;
            }
            for (int dx = -halfWidth; dx <= halfWidth; dx++) {
                pixelCanvas.setPixel(x + dx, baseY - treeHeight + row, color);
            }
        }
        pixelCanvas.setPixel(x, baseY, color);
        pixelCanvas.setPixel(x, baseY + 1, color);
    }

    public static final int opaqueColor(long j) {
        // Sets bits 24-31 to 0xFF over a 24-bit RGB value. The cast to int makes the result
        // negative whenever that top bit is set.
        return (int) (4278190080L | j);
    }

    public static final void fillGradient(PixelCanvas pixelCanvas, int[] colors, int fromY, int toY, int steps) {
        // Rows fromY..toY are inclusive, and progress runs from 0 to 1 over them. Math.max keeps a
        // single-row range from dividing by zero. steps and colors.length must both be at least 2,
        // so that lastStep and the index pair below are valid.
        for (int y = fromY; y <= toY; y++) {
            float progress = ((float) (y - fromY)) / Math.max(1, toY - fromY);
            float lastStep = steps - 1;
            float scaled = progress * lastStep;
            for (int x = 0; x < pixelCanvas.width; x++) {
                double d = scaled;
                // dithered snap to one of the gradient steps
                float position = ((int) (float) Math.floor(d) + (scaled - (float) Math.floor(d) > bayerThreshold(x, y) ? 1 : 0)) / lastStep
                        * (colors.length - 1);
                // Clamping to colors.length - 2 keeps index + 1 in bounds at the last step.
                // Position 3.0 gives index 2 with a blend of 1, which is exactly the last color.
                int index = Math.min(colors.length - 2, (int) (float) Math.floor(position));
                pixelCanvas.setPixel(x, y, blendColor(position - index, colors[index], colors[index + 1]));
            }
        }
    }

    // Bit 4 of defaults fills down to the bottom row.
    public static void drawGradient(PixelCanvas pixelCanvas, int[] colors, int bottom, int defaults) {
        // Always uses 7 steps starting at row 0. Only the end row depends on bit 4.
        fillGradient(pixelCanvas, colors, 0, (defaults & 4) != 0 ? pixelCanvas.height - 1 : bottom, 7);
    }

    public static final void drawStars(PixelCanvas pixelCanvas, SeededRandom seededRandom, int count, int maxY, int starColor, int glowColor) {
        // Stars land anywhere from row 0 to maxY. About 12% are plus shapes with glow pixels on
        // all four neighbours. The rest are single pixels, split evenly between the star and glow
        // colors.
        for (int n = 0; n < count; n++) {
            int x = seededRandom.nextIntRange(0, pixelCanvas.width - 1);
            int y = seededRandom.nextIntRange(0, maxY);
            if (seededRandom.chance(0.12f)) {
                pixelCanvas.setPixel(x, y, starColor);
                pixelCanvas.setPixel(x - 1, y, glowColor);
                pixelCanvas.setPixel(x + 1, y, glowColor);
                pixelCanvas.setPixel(x, y - 1, glowColor);
                pixelCanvas.setPixel(x, y + 1, glowColor);
            } else {
                pixelCanvas.setPixel(x, y, seededRandom.chance(0.5f) ? starColor : glowColor);
            }
        }
    }
}
