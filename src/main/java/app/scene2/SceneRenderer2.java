/*
 * Renders a pixel-art scene into a world canvas 216 pixels wide, then scales that canvas into the
 * caller's frame. render paints back to front, with later steps overwriting earlier ones: the sky
 * layers, sky bodies, water, the island's walls and tile tops, then depth-sorted per-tile
 * painters, a path, small drifting shapes and an orbit layer. The log10 of the scale field
 * controls most of the scene: island size, how many tiles get content, night lighting and which
 * upper layers appear. The static helpers supply the isometric grid mapping, the island shape test
 * and the shared ground shading.
 */
package app.scene2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.components3.WaveMath;

import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.code.ui.PixelCanvas;
import app.overlay.OverlayUtilsKt;
import app.math.UiUtilsKt;
import app.quest.alarm.QuestComparator;
import app.util.Pair2;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class SceneRenderer2 implements DrawOps {
    /**
     * render takes log10 of max(scale, 1), so every value up to 1 gives the smallest island; a raw
     * value under 1 also adds one extra shadow painter at the island centre.
     */
    public volatile double scale;
    /**
     * Entries are cast to Pair2 holding a colour and a weight; render uses a one-entry default
     * when this is empty and indexes it cyclically for tiles and drifting shapes.
     */
    public volatile List palette = java.util.Collections.emptyList();
    /**
     * Number of drifting shapes drawn in the water; render caps it at 9.
     */
    public volatile int count;
    /**
     * World canvas kept between frames and replaced when its size stops matching; it must stay 216
     * wide because the final copy uses that literal as the row stride.
     */
    public PixelCanvas buffer;
    private static final double REF_WIDTH = 216.0;
    /**
     * Minimum world-canvas height, used when the frame's aspect ratio would give fewer rows.
     */
    private static final int REF_HEIGHT = 300;
    /**
     * World row where the sky ends and the water begins.
     */
    private static final int HORIZON = 168;
    /**
     * Half-width of a tile diamond: a tile top is 17 pixels wide and 9 tall, and isoX and isoY
     * step by this value and by half of it.
     */
    private static final int PYRAMID_SIZE = 8;

    /**
     * The path and stroke operations of DrawOps do nothing here; all output comes from render.
     */
    @Override
    public void moveTo(double x, double y, double z) {
    }

    @Override
    public void setAlpha(double a) {
    }

    @Override
    public void render(@NotNull PixelCanvas fb, double time, double dayPhase, @Nullable Double power) {
        // Keeps the frame's aspect ratio at 216 columns with at least 300 rows: a 432x900 frame
        // gives 450 rows, and a square frame gives 216, which is raised to 300.
        int targetHeight = Math.max(REF_HEIGHT, PixelScene.roundToInt((double) fb.height * REF_WIDTH / (double) fb.width));
        PixelCanvas worldBuffer = this.buffer;
        // The canvas is reallocated only on a size change, so a steady frame size reuses one
        // canvas.
        if (worldBuffer == null || worldBuffer.width != 216 || worldBuffer.height != targetHeight) {
            worldBuffer = new PixelCanvas(216, targetHeight, 2);
            this.buffer = worldBuffer;
        }
        
        PixelCanvas worldBuf = worldBuffer;
        int bw = worldBuf.width;
        int bh = worldBuf.height;
        double totalScale = Math.max(this.scale, 1.0);
        // logS is never negative because scale is clamped to 1; level is its whole part limited to
        // 0..8 and levelFrac the remainder, e.g. scale 3000 gives logS 3.477, level 3, levelFrac
        // 0.477.
        double logS = Math.log10(totalScale);
        int level = UiUtilsKt.coerceInInt((int) logS, 0, 8);
        double levelFrac = logS - level;
        Sky sky = PixelScene.skyStateAt(dayPhase);
        // Night lighting ramps from 0 at logS 5.6 to 1 at logS 7.2; ground shading takes the
        // larger of the sky's darkness and 85% of that ramp.
        double nightLight = PixelScene.clamp01((logS - 5.6) / 1.6);
        double groundLight = Math.max(sky.darkness, nightLight * 0.85);

        PixelScene.drawSkyGradient(worldBuf, sky, HORIZON, 14);
        // glow that rises from the horizon as the scale grows
        if (nightLight > 0.0) {
            for (int y = 0; y < HORIZON; y++) {
                // Glow equals nightLight at the top row and fades linearly to zero at row
                // (0.6*nightLight+0.4)*168; at nightLight 0.5 it vanishes at row 117.6.
                double glow = PixelScene.clamp01(1.0 - y / ((nightLight * 0.6 + 0.4) * HORIZON)) * nightLight;
                if (glow > 0.0) {
                    for (int x = 0; x < bw; x++) {
                        worldBuf.blendPixel(glow, x, y, 0x02030A);
                    }
                }
            }
        }
        // Star alpha grows from 0.012 to 0.032 as nightLight goes from 0 to 1.
        double starGlobalAlpha = 0.02 * nightLight + 0.012;
        PixelScene.drawStars(time, starGlobalAlpha, 138, 21, worldBuf, sky);
        if (nightLight > 0.2) {
            // Eighty extra stars sit at fixed hashed positions in the upper 70% of the sky; each
            // shows while the sine of its phase stays above -0.3.
            for (int k = 0; k < 80; k++) {
                int sx = (int) (PixelScene.hashToUnit(k * 7) * bw);
                int sy = (int) (PixelScene.hashToUnit(k * 13) * HORIZON * 0.7);
                double twinkle = Math.sin(2 * time + k);
                if (twinkle > -0.3) {
                    worldBuf.blendPixel(nightLight * 0.8, sx, sy, 0xFFFFFF);
                }
            }
        }
        PixelScene.drawSunOrMoon(worldBuf, sky, HORIZON, 6);
        for (int i = 0; i < 4; i++) {
            // Each cloud drifts along x and wraps modulo bw+70, shifted 35 left, so it can leave
            // one side and come back from the other; the four rows are 100, 119, 138 and 107.
            double cloudX = OverlayUtilsKt.driftPosition(i % 2, 0.4, 1.0, time, i * 61) % (bw + 70) - 35;
            double cloudY = i * 19 % 50 + 100.0;
            for (int j = 0; j < 5; j++) {
                // Five overlapping discs 5 pixels apart, with every other one raised by 2; the
                // radii peak at 4.5 in the middle and drop to 2.9 at the ends.
                double blobX = j * 5 + cloudX - 10;
                double blobY = cloudY - (j % 2 == 0 ? 0 : 2);
                double blobR = 4.5 - Math.abs(j - 2) * 0.8;
                int cloudBase = PixelScene.blendColor(0.2, 0xFFFFFF, sky.skyColor);
                cloudBase = PixelScene.blendColor(groundLight * 0.7, cloudBase, 0x1A2038);
                worldBuf.fillCircle(blobX, blobY, blobR, cloudBase);
            }
        }
        if (logS > 6.6) {
            // One body appears past logS 6.6 and one more for each further third of a decade, up
            // to 5, which also keeps k inside the five-entry colour table; logS 7.0 gives
            // int(1.2)+1 = 2.
            int meteorCount = Math.min(5, (int) ((logS - 6.6) * 3) + 1);
            for (int k = 0; k < meteorCount; k++) {
                int parity = k % 2;
                double mx = k * 42 + 24.0 + parity * 9;
                double my = k * 23 % 34 + 22.0;
                double mr = k * 5 % 9 + 7.0;
                
                int[] meteorCores = {0xD9824A, 0x6AB8D8, 0xB79CFF, 0x8AD07A, 0xE8C070};
                int mc = meteorCores[k];
                // Three stacked discs: a full disc mixed with black as the rim, the body shifted
                // up-left, and a small highlight mixed with white.
                worldBuf.fillCircle(mx, my, mr, PixelScene.blendColor(0.45, mc, 0));
                worldBuf.fillCircle(mx - mr * 0.2, my - mr * 0.2, mr * 0.82, mc);
                worldBuf.fillCircle(mx - mr * 0.45, my - mr * 0.45, mr * 0.3, PixelScene.blendColor(0.35, mc, 0xFFFFFF));
                if (logS > 7.4) {
                    for (int s = 0; s < 4; s++) {
                        double sparkX = (PixelScene.hashToUnit(k * 9 + s) - 0.5) * mr + mx;
                        double sparkY = (PixelScene.hashToUnit(k * 11 + s) - 0.5) * mr + my;
                        worldBuf.plot(sparkX, sparkY, 0xFFE8A0);
                    }
                }
                if (parity == 0) {
                    // elliptical ring around every other body
                    for (int s = 0; s < 40; s++) {
                        // Forty steps of pi/20 make one full turn.
                        double tailA = s * Math.PI / 20;
                        double tx = WaveMath.cosScaled(tailA, mr, 1.8, mx);
                        double ty = WaveMath.sinScaled(tailA, mr, 0.45, my);
                        worldBuf.plotBlend(tx, ty, 0.5, 0xE8E4D8);
                    }
                }
            }
        }

        for (int y = HORIZON; y < bh; y++) {
            // t runs from 0 at the horizon toward 1 at the bottom row and grades the water colour;
            // a pixel sparkles only when its moving sine exceeds 0.93 and the noise of its 4x2
            // cell exceeds 0.55.
            double t = (y - (double) HORIZON) / (bh - HORIZON);
            for (int x = 0; x < bw; x++) {
                boolean lit = Math.sin(1.2 * time + (y * 0.7 + x * 0.11)) > 0.93 && PixelScene.gridNoise(x / 4, y / 2) > 0.55;
                int col = lit ? 0x9AD8F0 : PixelScene.blendColor(t, 0x2A8AC0, 0x0A3A6A);
                col = blendColor(groundLight, col, sky);
                worldBuf.pixels[y * bw + x] = col;
            }
        }

        // The island side grows with logS: cols = int(1.1*logS+4), kept within 4..12, so logS
        // 3.477 gives 7 and logS above about 7.28 gives 12. baseY places the grid's geometric
        // centre at row 192, or 196 at the diamond middle, for every cols.
        double scaleLevelF = logS * 1.1 + 4;
        int cols = UiUtilsKt.coerceInInt((int) scaleLevelF, 4, 12);
        int baseY = 196 - cols * 4;
        int centerX = 108;
        double center = (cols - 1) / 2.0;
        // Wall depth grows with the island, from 14 rows at cols 4 to 22 at cols 12.
        int sideHeight = cols + 10;

        // side walls of the island's outer tiles
        for (int gx = 0; gx < cols; gx++) {
            for (int gy = 0; gy < cols; gy++) {
                // Only tiles missing their +x or +y neighbour form the visible front rim; isInside
                // is false outside the grid, so tiles on the last row or column qualify.
                if (isInside(center, cols, gx, gy) && (!isInside(center, cols, gx + 1, gy) || !isInside(center, cols, gx, gy + 1))) {
                    int screenX = isoX(gx, gy);
                    int screenY = isoY(baseY, gx, gy) + PYRAMID_SIZE / 2;
                    
                    for (int px = screenX - PYRAMID_SIZE; px <= screenX + PYRAMID_SIZE; px++) {
                        boolean leftHalf = px < screenX;
                        // startY follows the diamond's lower outline: 4 rows above screenY at both
                        // outer columns and at screenY in the middle column, so the wall hangs
                        // from the tile's front edges.
                        int startY = screenY + (leftHalf ? (px - (screenX - PYRAMID_SIZE)) : ((screenX + PYRAMID_SIZE) - px)) / 2 - PYRAMID_SIZE / 2;
                        int endY = startY + sideHeight;
                        
                        for (int py = startY; py < endY; py++) {
                            int col;
                            // The top two rows are grass and the rest is dirt, with stone where
                            // the noise exceeds 0.9; the left face uses the lighter shade of each
                            // pair.
                            if (py - startY < 2) {
                                col = leftHalf ? 0x6A8A3A : 0x5A7A32;
                            } else {
                                double n = PixelScene.gridNoise(px, py / 3);
                                col = n > 0.9 ? 0x8A8A84 : (leftHalf ? 0x8A5A36 : 0x6A4428);
                            }
                            col = blendColor(groundLight, col, sky);
                            worldBuf.setPixel(px, py, col);
                        }

                        // Columns whose hash exceeds 0.82 get a strand hanging spikeLen+1 pixels
                        // below the wall.
                        double spikeVal = PixelScene.hashToUnit(px * 7 + gx);
                        if (spikeVal > 0.82) {
                            int spikeLen = (int) (6 * PixelScene.hashToUnit(px)) + 3;
                            for (int s = 0; s <= spikeLen; s++) {
                                worldBuf.setPixel(px, endY + s, blendColor(groundLight, 0x6A4A2A, sky));
                            }
                        }
                    }
                }
            }
        }

        // tile tops, drawn diagonal by diagonal from back to front
        for (int s = 0; s <= cols * 2; s++) {
            // A tile on diagonal s = gx+gy sits further forward as s grows, so painting by
            // increasing s lets nearer tops cover farther ones and the walls drawn earlier. gy can
            // leave the grid here; isInside rejects it.
            for (int gx = 0; gx <= s; gx++) {
                int gy = s - gx;
                if (!isInside(center, cols, gx, gy)) continue;
                
                int screenX = isoX(gx, gy);
                int tileY = isoY(baseY, gx, gy);
                int screenY = tileY + PYRAMID_SIZE / 2;
                int color = (gx + gy) % 2 == 0 ? 0x6AB84A : 0x62AE44;

                for (int dy = -(PYRAMID_SIZE / 2); dy <= PYRAMID_SIZE / 2; dy++) {
                    // Half-width shrinks by 2 per row, from 17 pixels wide at dy 0 to one pixel at
                    // dy -4 and 4.
                    int halfW = PYRAMID_SIZE - Math.abs(dy) * 2;
                    for (int px = screenX - halfW; px <= screenX + halfW; px++) {
                        worldBuf.setPixel(px, screenY + dy, blendColor(groundLight, color, sky));
                    }
                }

                // Outlines the back-left edge when the -x neighbour is missing, rising from the
                // left corner to the top corner at tileY.
                if (!isInside(center, cols, gx - 1, gy)) {
                    for (int i = 0; i <= PYRAMID_SIZE; i++) {
                        int edgeX = screenX - PYRAMID_SIZE + i;
                        int edgeY = screenY - i / 2;
                        worldBuf.setPixel(edgeX, edgeY, blendColor(groundLight, 0x8AD06A, sky));
                    }
                }

                // Outlines the back-right edge when the -y neighbour is missing, from the top
                // corner down to the right corner.
                if (!isInside(center, cols, gx, gy - 1)) {
                    for (int i = 0; i <= PYRAMID_SIZE; i++) {
                        int edgeX = screenX + i;
                        int edgeY = tileY + i / 2;
                        worldBuf.setPixel(edgeX, edgeY, blendColor(groundLight, 0x8AD06A, sky));
                    }
                }
            }
        }

        List<Triple> candidates = new ArrayList<>();
        List iconOrder = this.palette;
        
        // A one-colour fallback with weight 1.0 gives cyclicGet below an entry to return.
        if (iconOrder.isEmpty()) {
            iconOrder = CollectionsKt.listOf(new Pair2(0xD9A441, 1.0));
        }
        
        for (int gx = 0; gx < cols; gx++) {
            for (int gy = 0; gy < cols; gy++) {
                // Candidates are tiles whose +x and +y neighbours both exist, so content never
                // sits on the front rim; each carries a weight of 1000 times its grid noise,
                // truncated.
                if (isInside(center, cols, gx, gy) && isInside(center, cols, gx + 1, gy) && isInside(center, cols, gx, gy + 1)) {
                    double rnd = PixelScene.gridNoise(gx * 13 + 7, gy * 29 + 3);
                    candidates.add(new Triple(gx, gy, (int) (1000 * rnd)));
                }
            }
        }
        
        if (candidates.size() > 1) {
            CollectionsKt.sortWith(candidates, new QuestComparator(21));
        }

        // Content grows with scale: level 3 with levelFrac 0.477 gives int(0.954+6.6+1) = 8 tiles,
        // plus greenBase = int(1.43)+1 = 2 extras from level 1 up. Both are capped by the
        // candidates left, so renderLimit never exceeds the list size.
        int targetCount = (int) (levelFrac * 2 + (level * 2.2 + 1));
        targetCount = Math.min(candidates.size(), targetCount);
        
        int greenBase = level >= 1 ? (int) (levelFrac * 3) + 1 : 0;
        greenBase = Math.min(candidates.size() - targetCount, greenBase);
        
        Triple focusTile = null;
        // The focus tile is the first candidate, in sorted order, whose tile two steps along +x is
        // off the island; otherwise it is the first candidate, and it stays null only when there
        // are no candidates.
        for (Triple tile : candidates) {
            if (!isInside(center, cols, ((Number) tile.getFirst()).intValue() + 2, ((Number) tile.getSecond()).intValue())) {
                focusTile = tile;
                break;
            }
        }
        if (focusTile == null) {
            focusTile = (Triple) CollectionsKt.firstOrNull(candidates);
        }

        List<kotlin.Pair> drawTasks = new ArrayList<>();
        int renderLimit = targetCount + greenBase;
        
        int iconIdx = 0;
        for (Object item : CollectionsKt.take(candidates, renderLimit)) {
            Triple tile = (Triple) item;
            int gx = ((Number) tile.getFirst()).intValue();
            int gy = ((Number) tile.getSecond()).intValue();
            int weightVal = ((Number) tile.getThird()).intValue();
            
            int tileScreenX = isoX(gx, gy);
            int tileScreenY = isoY(baseY, gx, gy) + PYRAMID_SIZE / 2;
            // Colour and weight cycle through the palette by draw index.
            Pair2 wItem = (Pair2) OverlayUtilsKt.cyclicGet(iconIdx, iconOrder);
            int baseCol = ((Number) wItem.first).intValue();
            double wRand = ((Number) wItem.second).doubleValue();
            
            // Metallic needs groundLight above 0.3 and becomes likelier with a larger palette
            // weight, since the hash must fall below weight+0.35.
            boolean isMetallic = groundLight > 0.3 && PixelScene.hashToUnit(iconIdx * 5) < wRand + 0.35;
            int h;
            
            // h is -1 for extras past targetCount and 99 for the first tile at level 6 or more.
            // Otherwise it is level-1 minus int(0.18*index), plus 1 when the weight divides by 3,
            // kept in 0..6; e.g. level 3, index 6, weight 402 gives 2-1+1 = 2.
            if (iconIdx >= targetCount) {
                h = -1;
            } else if (iconIdx == 0 && level >= 6) {
                h = 99;
            } else {
                h = UiUtilsKt.coerceInInt(level - 1 - (int) (iconIdx * 0.18) + (weightVal % 3 == 0 ? 1 : 0), 0, 6);
            }
            
            // The depth key is the tile's diagonal, the same order used for the tile tops;
            // painters are only built here and run after sorting.
            int key = gx + gy;
            IconPainter painter = new IconPainter(this, worldBuf, tileScreenX, tileScreenY, h, baseCol, isMetallic, time, iconIdx, sky, groundLight);
            drawTasks.add(new kotlin.Pair(key, painter));
            iconIdx++;
        }

        for (int gx = 0; gx < cols; gx++) {
            for (int gy = 0; gy < cols; gy++) {
                if (!isInside(center, cols, gx, gy)) continue;
                // Tiles with noise above 0.72 and no content painter get a shadow painter, shifted
                // along x by round((noise-0.5)*4).
                if (!(PixelScene.gridNoise(gx * 3 + 1, gy * 5 + 2) > 0.72)) continue;
                
                boolean hasIcon = false;
                for (Object item : CollectionsKt.take(candidates, renderLimit)) {
                    Triple tile = (Triple) item;
                    if (((Number) tile.getFirst()).intValue() == gx && ((Number) tile.getSecond()).intValue() == gy) {
                        hasIcon = true;
                        break;
                    }
                }
                if (hasIcon) continue;
                
                int tileScreenX = isoX(gx, gy);
                tileScreenX = PixelScene.roundToInt((PixelScene.gridNoise(gx, gy) - 0.5) * 4.0) + tileScreenX;
                int tileScreenY = isoY(baseY, gx, gy) + PYRAMID_SIZE / 2;
                int key = gx + gy;
                ShadowPainter shadow = new ShadowPainter(groundLight, tileScreenX, tileScreenY, 0, worldBuf, sky);
                drawTasks.add(new kotlin.Pair(key, shadow));
            }
        }

        // Needs the raw scale below 1, because level alone is 0 for any scale under 10; this
        // shadow uses variant 1 and key cols, which equals the centre tile's diagonal when cols is
        // even.
        if (level == 0 && this.scale < 1.0) {
            int screenX = isoX(cols / 2, cols / 2);
            int screenY = isoY(baseY, cols / 2, cols / 2) + PYRAMID_SIZE / 2;
            ShadowPainter shadow = new ShadowPainter(groundLight, screenX, screenY, 1, worldBuf, sky);
            drawTasks.add(new kotlin.Pair(cols, shadow));
        }

        // draw tiles' contents in depth order
        if (drawTasks.size() > 1) {
            CollectionsKt.sortWith(drawTasks, new QuestComparator(22));
        }

        for (kotlin.Pair task : drawTasks) {
            // Each painter is cast to Function0 and invoked, so both painter types must implement
            // it.
            Function0 drawFn = (Function0) task.getSecond();
            drawFn.invoke();
        }

        if (focusTile != null) {
            // Fifteen 2x1 planks descend one row per two columns from the right corner of the
            // focus tile's +x neighbour, with a 1x4 post at steps 0, 4, 8 and 12.
            int fp = isoX(((Number) focusTile.getFirst()).intValue() + 1, ((Number) focusTile.getSecond()).intValue()) + PYRAMID_SIZE;
            int fy = isoY(baseY, ((Number) focusTile.getFirst()).intValue() + 1, ((Number) focusTile.getSecond()).intValue()) + 6;
            
            for (int k = 0; k < 15; k++) {
                int px = fp + k;
                int py = k / 2 + fy;
                worldBuf.fillRect(px, py, 2, 1, blendColor(groundLight, 0x8A6A44, sky));
                if (k % 4 == 0) {
                    worldBuf.fillRect(px, py + 1, 1, 4, blendColor(groundLight, 0x5A4028, sky));
                }
            }
        }

        // Each shape moves along x at 4 to 7.9 pixels per time unit by i%4 and wraps over bw+40,
        // starting 20 off the left; rows start at 250, 274 or 298 by i%3, drop 8 per group of
        // three, and bob with a sine.
        int jewelCount = Math.min(this.count, 9);
        for (int i = 0; i < jewelCount; i++) {
            double jx = i % 4 * 1.3 + 4.0;
            int baseYj = 250 + i % 3 * 24 + (i / 3) * 8;
            double jewelX = ((jx * time + i * 53) % (bw + 40)) - 20;
            double jewelY = baseYj + WaveMath.sinShifted(time * 2.0, i, 0.8);
            // Above logS 4 even indices use the 16-wide variant with a block and three coloured
            // squares; the others are 9 wide with a 7-pixel pole and a flag that widens from 1 to
            // 3 pixels over six rows.
            boolean isDiamond = logS > 4.0 && i % 2 == 0;
            
            int cIdx = ((Number) ((Pair2) OverlayUtilsKt.cyclicGet(i, iconOrder)).first).intValue();
            int jewelW = isDiamond ? 16 : 9;
            
            worldBuf.fillRect(PixelScene.roundToInt(jewelX), PixelScene.roundToInt(jewelY), jewelW, 2, blendColor(groundLight, 0x5A3A28, sky));
            worldBuf.fillRect(PixelScene.roundToInt(jewelX) + 1, PixelScene.roundToInt(jewelY) + 2, jewelW - 2, 1, blendColor(groundLight, 0x3A2418, sky));
            
            if (isDiamond) {
                worldBuf.fillRect(PixelScene.roundToInt(jewelX) + 3, PixelScene.roundToInt(jewelY) - 4, 9, 4, blendColor(groundLight, 0xE8E4D8, sky));
                for (int g = 0; g < 3; g++) {
                    worldBuf.fillRect(PixelScene.roundToInt(jewelX) + 4 + g * 3, PixelScene.roundToInt(jewelY) - 3, 2, 2, blendColor(groundLight, cIdx, sky));
                }
            } else {
                worldBuf.fillRect(PixelScene.roundToInt(jewelX) + 4, PixelScene.roundToInt(jewelY) - 7, 1, 7, blendColor(groundLight, 0x5A4028, sky));
                for (int g = 0; g < 6; g++) {
                    worldBuf.fillRect(PixelScene.roundToInt(jewelX) + 5, PixelScene.roundToInt(jewelY) - 7 + g, 1 + g / 2, 1, blendColor(groundLight, cIdx, sky));
                }
            }
            
            // Four white pixels trail to the left, fading from alpha 0.4 to 0.16.
            for (int g = 0; g < 4; g++) {
                worldBuf.blendPixel(0.4 - g * 0.08, PixelScene.roundToInt(jewelX) - g * 2, PixelScene.roundToInt(jewelY) + 2, 0xFFFFFF);
            }
        }

        if (logS > 6.0) {
            // Past logS 6 an ellipse brightens from nothing to full strength at logS 7; it is
            // traced in 90 steps of pi/45 around (108, 70) with radii 92 and 20.
            double atmBrightness = PixelScene.clamp01((logS - 6.0) / 1.0);
            double orbitRadius = 92.0;
            double orbitHeight = 20.0;
            double ellipseY = 70.0;
            
            for (int i = 0; i < 90; i++) {
                double angle = i * Math.PI / 45;
                worldBuf.plotBlend(centerX + Math.cos(angle) * orbitRadius, ellipseY + Math.sin(angle) * orbitHeight, atmBrightness * 0.25, 0xB8C8E8);
            }
            
            // int(2+logS) dots travel the same ellipse, 1.3 radians apart and advancing 0.3
            // radians per time unit; logS 6.5 gives 8.
            int shootingCount = (int) (2.0 + logS);
            for (int i = 0; i < shootingCount; i++) {
                double pos = i * 1.3 + time * 0.3;
                double sx = centerX + Math.cos(pos) * orbitRadius;
                double sy = ellipseY + Math.sin(pos) * orbitHeight;
                double depth = Math.sin(pos);
                worldBuf.fillRect(PixelScene.roundToInt(sx) - 1, PixelScene.roundToInt(sy), 3, 1, 0x8AB8E8);
                worldBuf.setPixel(PixelScene.roundToInt(sx), PixelScene.roundToInt(sy), 0xFFFFFF);
            }
            
            if (logS > 6.8) {
                // Past logS 6.8 a fixed craft appears: a 25-pixel bar on row 44, 7x7 panels at x
                // 148 and 166, a 5x5 body between them and a red pixel at its middle.
                int beamX = 148;
                int beamY = 44;
                int beamLen = 25;
                worldBuf.fillRect(beamX, beamY, beamLen, 1, 0xC8D0E0);
                for (int i = 0; i < 2; i++) {
                    int gx = beamX + 18 * i;
                    worldBuf.fillRect(gx, beamY - 3, 7, 7, 0x3A5A9A);
                }
                worldBuf.fillRect(beamX + 10, beamY - 2, 5, 5, 0xE8E8F0);
                worldBuf.setPixel(beamX + 12, beamY, 0xFF6A5A);
            }
        }

        // scale the world buffer into the output frame
        int finalLevel = UiUtilsKt.coerceInInt((int) (Math.log10(Math.max(this.scale, 1.0)) * 1.1 + 4.0), 4, 12);
        // finalLevel repeats the cols formula from the current scale; larger islands get less
        // zoom: 2.25 up to 5, 1.75 up to 7, 1.35 up to 9, else 1.
        double zoomFactor = finalLevel <= 5 ? 2.25 : (finalLevel <= 7 ? 1.75 : (finalLevel <= 9 ? 1.35 : 1.0));
        // Output pixels per world pixel; a 432-wide frame at finalLevel 7 gives 2*1.75 = 3.5.
        double scaleFactor = fb.width / REF_WIDTH * zoomFactor;
        double screenHeight = fb.height;
        double topOffset = 0.6 * screenHeight;
        // World row 196, the island centre, is shown 60% down the frame and clamped so the view
        // stays inside the canvas. The visible world height, fb.height/scaleFactor, fits the
        // canvas because zoom is at least 1 and the canvas follows the frame's aspect ratio.
        double scrollY = UiUtilsKt.coerceInDouble(196.0 - (finalLevel - 1) * 0.0, topOffset / scaleFactor, targetHeight - (screenHeight - topOffset) / scaleFactor);
        
        for (int y = 0; y < fb.height; y++) {
            // Nearest-neighbour sampling maps the frame's centre column to world x 108 and clamps
            // both indices into the canvas.
            int wy = UiUtilsKt.coerceInInt((int) ((y - topOffset) / scaleFactor + scrollY), 0, targetHeight - 1);
            for (int x = 0; x < fb.width; x++) {
                int wx = UiUtilsKt.coerceInInt((int) ((x - fb.width / 2.0) / scaleFactor + 108.0), 0, 215);
                fb.pixels[y * fb.width + x] = worldBuf.pixels[wy * 216 + wx];
            }
        }
    }
    
    @Override
    public void addCurve(double x, double y, double z) {
    }

    @Override
    public void setWidth(double width) {
    }

    @Override
    public void curveTo(double cx, double cy, double tx, double ty, double radius) {
    }

    @Override
    public void quadTo(double cx, double cy, double r) {
    }

    @Override
    public void addArc(double x, double y, double r) {
    }
    
    /**
     * Calls the colour function with the base colour and 1.0, then reads the returned Number as an
     * int.
     */
    public static final int evaluate(SkyDrawFunction sky, int baseColor) {
        return ((Number) sky.invoke(baseColor, 1.0)).intValue();
    }

    /**
     * Blends the colour with a dark blue mixed with the sky's tint, using weight groundLight*0.55,
     * so even full ground darkness contributes at most 0.55.
     */
    public static int blendColor(double groundLight, int color, Sky sky) {
        int sunBlended = PixelScene.blendColor(groundLight * 0.55 * 1.0, color, PixelScene.blendColor(0.3, 0x0A0E22, sky.tintColor));
        return sunBlended;
    }

    /**
     * Cells outside the grid are always outside, so callers can probe neighbours at -1, +1 or +2
     * freely. Inside, the distance from the centre in half-widths must stay below 0.92 plus 0.14
     * times smoothNoise, which gives a ragged round island. For cols 4 a corner tile sits at
     * distance 1.06.
     */
    public static final boolean isInside(double c, int size, int x, int y) {
        if (x < 0 || y < 0 || x >= size || y >= size) return false;
        double dist = Math.hypot(x - c, y - c) / (size / 2.0);
        double thresh = PixelScene.smoothNoise(5, y * 1.7 + x * 0.9) * 0.14 + 0.92;
        return dist < thresh;
    }

    /**
     * 2:1 isometric projection: +x moves 8 right and 4 down, +y moves 8 left and 4 down, and tile
     * (0,0) lies on column 108, the canvas centre.
     */
    public static final int isoX(int gx, int gy) {
        return (gx - gy) * 8 + 108;
    }

    public static final int isoY(int baseY, int gx, int gy) {
        return (gx + gy) * 4 + baseY;
    }

    /**
     * Draws a dark 1x6 pole and a 3x2 block beside its top, plus a tip pixel that switches between
     * the top row and the next as sin(4*time+phase) changes sign.
     */
    public static final void drawSprite(PixelCanvas buf, double time, int phase, int color, SkyDrawFunction worldColor, int px, int py) {
        buf.fillRect(px, py, 1, 6, evaluate(worldColor, 0x3A3A40));
        int step = Math.sin(time * 4 + phase) > 0.0 ? 1 : 0;
        buf.fillRect(px + 1, py, 3, 2, evaluate(worldColor, color));
        buf.setPixel(px + 4, py + step, evaluate(worldColor, color));
    }

    /**
     * Each column from centerX-radius to centerX+radius gets a face of the given height, whose
     * bottom follows a diamond's lower outline: radius/2 rows above baseY at the ends and baseY at
     * the centre for even radius. The left half uses shadowColor and the right a blend of it with
     * black.
     */
    public static final void drawHill(int centerX, int baseY, PixelCanvas buf, int mainColor, SkyDrawFunction worldColor, int height, int shadowColor, int highlightColor, int radius, boolean inverted) {
        int left = centerX - radius;
        int right = centerX + radius;
        for (int px = left; px <= right; px++) {
            boolean leftSide = px < centerX;
            int distFromSide = leftSide ? px - left : right - px;
            int groundY = baseY + distFromSide / 2 - radius / 2;
            int topY = groundY - height;
            
            for (int py = topY; py < groundY; py++) {
                int col = evaluate(worldColor, leftSide ? shadowColor : PixelScene.blendColor(0.22, shadowColor, 0));
                buf.setPixel(px, py, col);
            }
            
            // a window on every third column
            if (height > 5 && (px - centerX + 20) % 3 == 1) {
                // Dots start two rows below the face top, repeat every third row, stop before the
                // bottom row, and use mainColor without the worldColor shading.
                for (int py = topY + 2; py < groundY - 1; py += 3) {
                    buf.setPixel(px, py, mainColor);
                }
            }
        }
        
        // The cap is either a stepped triangle narrowing by one pixel per side each row upward, or
        // a diamond of half-width radius-2|row| centred radius/2 above the face top.
        int topHillY = baseY - height;
        int capHeight = radius / 2;
        int capTop = topHillY - capHeight;
        
        if (inverted) {
            for (int cy = 0; cy <= radius; cy++) {
                int lx = left + cy;
                int rx = right - cy;
                for (int px = lx; px <= rx; px++) {
                    boolean leftSide = px < centerX;
                    int col = evaluate(worldColor, leftSide ? highlightColor : PixelScene.blendColor(0.25, highlightColor, 0));
                    buf.setPixel(px, capTop - cy + 1, col);
                }
            }
        } else {
            for (int cy = -capHeight; cy <= capHeight; cy++) {
                int lineWidth = radius - Math.abs(cy) * 2;
                int lx = centerX - lineWidth;
                int rx = centerX + lineWidth;
                for (int px = lx; px <= rx; px++) {
                    buf.setPixel(px, capTop + cy, evaluate(worldColor, highlightColor));
                }
            }
        }
    }
}
