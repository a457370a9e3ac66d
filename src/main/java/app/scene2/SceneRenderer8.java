/*
 * Draws one frame of a pixel-art room into a PixelCanvas: a sky and hills seen through a window, a
 * tiled wall and floor, shelf and counter objects, then light, motes and a vignette. The render
 * method first paints straight into the frame buffer, then twice clears the reusable PixelGrid
 * layer in canvas, draws objects on it and blends it in at 0.68, so what sits on the layer lands
 * over whatever the frame already holds. Public volatile fields (levels, meal names, counts) drive
 * what is drawn; drawOverlay and drawParticles are called from render with the same time values.
 */
package app.scene2;

import static java.lang.Math.sin;

import app.code.ui.PixelCanvas;
import app.dialog.PixelGrid;
import app.overlay.OverlayUtilsKt;
import app.scene.DrawOps;
import app.scene.PixelScene;
import app.scene.Sky;
import app.text.Oscillator;
import app.text2.Strings;
import app.ui.components3.WaveMath;
import app.ui.screens3.GaugeFunction;
import kotlin.Pair;
import java.util.List;
import java.util.Locale;
import z7.a_2;
import kotlin.collections.CollectionsKt;

public final class SceneRenderer8 implements DrawOps {

    public static final CompanionHolder Companion = new CompanionHolder();

    /**
     * Fill level of the jug on the counter; clamped to 0..1 for drawing, and the cup beside the
     * jug gets contents only above 0.05.
     */
    public volatile double stockLevel;

    /**
     * Must hold a List of String: render casts it to List for its size and casts each of the first
     * five items to String for the plate colours.
     */
    public volatile Object mealNames = kotlin.collections.EmptyList.INSTANCE;

    /**
     * Any positive value shows the extra item group; zero or negative hides it.
     */
    public volatile int extraCount;

    /**
     * Each of the three bars is clamped to 0..1 for the container fill, but the raw value is
     * compared with 1.0 for the small top mark.
     */
    public volatile double firstBar;

    public volatile double secondBar;

    public volatile double thirdBar;

    /**
     * Raw value is read directly for overflow streaks above 1.02; the contents and the mote count
     * use a clamped copy.
     */
    public volatile double fillLevel;
    /**
     * When set true, the next render call stores its time argument in startTime and clears the
     * flag, restarting the short start-up effects.
     */
    public volatile boolean firstFrame;
    /**
     * Until firstFrame latches a real start, sceneTime is time plus 99, so the dip (0..1.4) and
     * the mote burst (0..2) only play when time is below about -97.
     */
    public double startTime = -99.0d;

    /**
     * Offscreen layer reused for both overlay passes; render replaces it whenever the frame buffer
     * size changes.
     */
    public PixelGrid canvas = new PixelGrid(1, 1);

    /**
     * Packed colours for the three containers, indexed by container number; also used for each
     * label's stripe.
     */
    public final int[] barColors = {14702154, 15910986, 9425242};

    /**
     * These path and style calls from DrawOps are accepted and ignored; all drawing happens in
     * render.
     */
    @Override
    public final void addCurve(double s, double t, double u) {
    }

    @Override
    public final void curveTo(double ctrl, double a, double b, double c, double end) {
    }

    @Override
    public final void quadTo(double normalizedX, double normalizedY, double normalizedX2) {
    }

    @Override
    public final void addArc(double angleX1, double angleY1, double angleZ) {
    }

    @Override
    public final void setWidth(double normalizedX) {
    }

    @Override
    public final void moveTo(double s, double t, double u) {
    }

    @Override
    public final void setAlpha(double ctrlX) {
    }

    /**
     * normalizedY acts as the animation time for every sine and noise phase, while normalizedX
     * only selects the sky state.
     */
    @Override
    public final void render(PixelCanvas pixelCanvas, double normalizedY, double normalizedX, Double extra) {
        PixelCanvas fb = pixelCanvas;
        if (this.firstFrame) {
            this.startTime = normalizedY;
            this.firstFrame = false;
        }

        // The sky brightness dims the colours of everything seen through the window.
        Sky sky = PixelScene.skyStateAt(normalizedX);
        double day = sky.brightness;
        // Compares the layer's size with the frame; a mismatch allocates a fresh grid, so the
        // layer always matches the frame before it is blended.
        PixelGrid current = this.canvas;
        if (current.width != fb.width || current.height != fb.height) {
            this.canvas = new PixelGrid(fb.width, fb.height);
        }
        // The same GaugeFunction, built from the sky brightness, is applied to the wall and
        // counter colours and set as colorFn on both overlay passes.
        GaugeFunction glitch = new GaugeFunction(16, day);
        double sceneTime = normalizedY - this.startTime;

        // ── Sky seen through the window ──
        PixelScene.drawSkyGradient(fb, sky, 170, 12);
        PixelScene.drawStars(normalizedY, 0.03d, 168, 13, fb, sky);
        PixelScene.drawSunOrMoon(fb, sky, 188, 5);

        // ── Hills behind the window ──
        for (int px = 18; px < 91; px++) {
            double x = px;
            // Sum of two sines rounded and offset by 10 keeps the height between 5 and 15; for px
            // 18 it is 3·0.05 + 2·(-0.48) ≈ -0.9, rounding to -1, giving 9 and rows 159..168.
            int terrainHeight = PixelScene.roundToInt((sin(x * 0.35d) * 3) + (sin(x * 0.9d) * 2)) + 10;
            int bilerp = 168;
            for (int py = bilerp - terrainHeight; py < 169; py++) {
                int packedColor;
                // Every fifth diagonal gets a stripe colour; otherwise the two topmost rows (168-h
                // and 169-h) get the rim colour and the rest the body colour.
                if ((px + py) % 5 == 0) {
                    packedColor = 5939280;
                } else if (py < 170 - terrainHeight) {
                    packedColor = 6994016;
                } else {
                    packedColor = 4162628;
                }
                fb.setPixel(px, py, PixelScene.blendColor(0.6d * day, packedColor, 660000));
            }
        }

        // ── Round tree canopy and its trunk ──
        for (int dy = -14; dy < 15; dy++) {
            for (int dx = -15; dx < 16; dx++) {
                // A pixel joins the canopy when its squared distance is within a per-cell noisy
                // limit, so the outline of the roughly 15-pixel circle is ragged.
                if (dy * dy + dx * dx <= WaveMath.scaledIndexOffset(PixelScene.gridNoise(dx, dy), 30, 200)) {
                    // Pixels up and to the left (dx+dy < -6) take the highlight colour; elsewhere
                    // a sparse lcgNext pick marks darker leaves.
                    int leafColor = (dx + dy) < -6 ? 8046704 : OverlayUtilsKt.lcgNext(dx, 3, dy, 7) == 0 ? 3832384 : 5216850;
                    fb.setPixel(64 + dx, dy + 136, PixelScene.blendColor(0.6d * day, leafColor, 660000));
                }
            }
        }
        for (int trunkY = 150; trunkY < 161; trunkY++) {
            fb.setPixel(64, trunkY, 5913638);
            fb.setPixel(65, trunkY, 4861468);
        }

        // Small birds flitting over the hills while it is light enough.
        if (day > 0.4d) {
            for (int gi = 0; gi < 5; gi++) {
                // Each of the five birds has a fixed noise position over the hills plus a small
                // sine drift; the phase offset gi keeps them out of step.
                int bx = 24 + PixelScene.roundToInt((PixelScene.gridNoise(gi, 2) * 52) + (sin((gi) + (normalizedY * 0.6d)) * 3));
                int by = 154 - PixelScene.roundToInt((PixelScene.gridNoise(gi, 5) * 26) + (sin((gi * 2) + (normalizedY * 0.8d)) * 2));
                // The sign of a faster sine flips the bird between two colours, making it flicker.
                int mx = sin((gi * 1.7d) + (normalizedY * 2)) > 0.0d ? 15269786 : 6982208;
                fb.setPixel(bx, by, mx);
            }
        }

        // ── Wall, skirting and tiled floor around the window opening ──
        // The tone darkens slightly toward the bottom of the room.
        for (int y = 0; y < 246; y++) {
            for (int px2 = 0; px2 < fb.width; px2++) {
                // Everything except the window opening x 18..90, y 96..168 is painted, so the sky,
                // hills, tree and birds drawn earlier stay visible through it.
                if ((px2 < 18 || px2 >= 91 || y < 96 || y >= 169)) {
                    double yf = PixelScene.clamp01((y - 20) / 240d);
                    // Brightness falls linearly from 1 at y 20 to 0.86 at y 260; at y 245 it is 1
                    // - 0.9375·0.14 ≈ 0.87.
                    double cap = 1 - (yf) * 0.14d;
                    int wallColor;
                    if (y >= 176) {
                        // Floor tiles are 14-pixel cells from y 176: column or row 0 of a cell is
                        // grout, column or row 1 a highlight, and every fifth cell by (col+row)
                        // gets a second tone.
                        int sa = (px2 % 14);
                        int sb = ((y - 176) % 14);
                        if (sa != 0 && sb != 0) {
                            wallColor = (sa == 1 || sb == 1) ? 16446694 :
                                    ((px2 / 14) + ((y - 176) / 14)) % 5 == 0 ? 13623512 : 15656660;
                        } else {
                            wallColor = 12102808;
                        }
                    } else if (y >= 173) {
                        wallColor = 9071176;
                    } else {
                        // Rare lcgNext hits subtract a small constant from the wall colour to
                        // speckle it.
                        int noise = OverlayUtilsKt.lcgNext(y, 3, px2, 23) == 0 ? 526344 : 0;
                        wallColor = 14268810 - noise;
                    }
                    fb.setPixel(px2, y, ((Number) glitch.invoke(PixelScene.blendColor(cap, 0, wallColor))).intValue());
                }
            }
        }
        // Light falling in through the window while the sky is dim.
        if (day < 0.6d) {
            for (int py2 = 168; py2 < 277; py2++) {
                for (int px3 = 0; px3 < 151; px3++) {
                    double yp = ((py2 - 168) / 110d);
                    // The lit area is a trapezoid widening downward: at the top row x spans
                    // 18..90, at y 276 (yp ≈ 0.98) it spans about 47..135.
                    if (px3 > 18 + 30 * yp && px3 < 90 + 46 * yp) {
                        fb.blendPixel(OverlayUtilsKt.rampAlpha(day, 0.6d, 1, 0.12d), px3, py2, 16773312);
                    }
                }
            }
        }

        PixelGrid grid = this.canvas;
        PixelGrid g = grid;
        // Clearing first matters because the grid still holds the previous frame's pixels and the
        // same grid is reused for the second pass below.
        g.clear();
        g.colorFn = glitch;

        // Window frame, centre bar, cross bar and sill.
        g.fillRect(15, 93, 79, 3, 16052456);
        g.fillRect(15, 96, 3, 73, 16052456);
        g.fillRect(91, 96, 3, 73, 12103840);
        for (int fy = 96; fy < 169; fy++) {
            g.setPixel(54, fy, 16052456);
            g.setPixel(55, fy, 12103840);
        }
        // Horizontal cross bar of the window across x 18..90 at row 132.
        g.fillColumns(18, 90, 132, 16052456);
        g.fillRect(12, 169, 85, 3, 16052456);
        g.fillRect(12, 172, 85, 2, 12103840);
        // checked band with a wavy lower edge
        for (int sy = 96; sy < 109; sy++) {
            for (int sx = 18; sx < 91; sx++) {
                // The band's lower edge per column comes from Oscillator.value around row 106, so
                // its bottom is wavy; the 3×3 checker comes from (sx/3 + sy/3) parity.
                if (sy <= PixelScene.roundToInt(Oscillator.value(sx, 0.5d, 1.5d)) + 106) {
                    int dot = ((sx / 3) + (sy / 3)) % 2 == 0 ? 14704714 : 16049884;
                    g.setPixel(sx, sy, dot);
                }
            }
        }
        // Two pots on the sill.
        int hangIndex = 0;
        for (int rx : CollectionsKt.listOf(new Integer[]{22, 36})) {
            g.fillRect(rx, 162, 8, 7, 13135946);
            g.fillColumns(rx - 1, rx + 8, 161, 15241306);
            // leaves above the pot
            for (Pair pass : CollectionsKt.listOf(new Pair[]{new Pair(1, -10), new Pair(4, -12), new Pair(6, -9), new Pair(3, -15), new Pair(0, -13)})) {
                int ox = ((Number) pass.getFirst()).intValue();
                // Adding hangIndex shifts the colour parity between the two pots, so leaves at the
                // same offsets swap colours on the second pot.
                g.fillRect(rx + ox, ((Number) pass.getSecond()).intValue() + 168, 2, 4, (ox + hangIndex) % 2 == 0 ? 4889168 : 6994016);
            }
            hangIndex++;
        }

        // Rail with four swaying items hanging from it.
        g.fillColumns(112, 204, 92, 6975098);
        g.fillColumns(112, 204, 93, 4869722);
        int itemIndex = 0;
        for (int hx : CollectionsKt.listOf(new Integer[]{122, 146, 172, 196})) {
            // Each item has its own sway from swayOffset with itemIndex as an argument; the string
            // and shape both shift by it, while the hook pixels at rows 94..95 stay fixed.
            int sway = PixelScene.roundToInt(WaveMath.swayOffset(normalizedY * 0.9d, itemIndex, 0.8d));
            g.setPixel(hx, 94, 10133674);
            g.setPixel(hx, 95, 10133674);
            // itemIndex picks the shape: 0 a radius-7 disc with a darker ring where r² > 30, 1 a
            // radius-5 disc, 2 four stacked blobs, any later index a tapered shape.
            if (itemIndex == 0) {
                for (int sy = 0; sy < 12; sy++) {
                    g.setPixel(hx + sway, sy + 96, 3817034);
                }
                for (int dy = -7; dy < 8; dy++) {
                    for (int dx = -7; dx < 8; dx++) {
                        int r2 = dy * dy + dx * dx;
                        if (r2 <= 49) {
                            g.setPixel(hx + sway + dx, dy + 115, r2 > 30 ? 2764346 : dx + dy < -3 ? 5922926 : 4475480);
                        }
                    }
                }
            } else if (itemIndex == 1) {
                for (int sy = 0; sy < 9; sy++) {
                    g.setPixel(hx + sway, sy + 96, 9067066);
                }
                for (int dy = -5; dy < 6; dy++) {
                    for (int dx = -5; dx < 6; dx++) {
                        if (dy * dy + dx * dx <= 25) {
                            g.setPixel(hx + sway + dx, dy + 110, dx + dy < -2 ? 15771752 : 13137982);
                        }
                    }
                }
            } else if (itemIndex == 2) {
                for (int blob = 0; blob < 4; blob++) {
                    int cy = blob * 6 + 98;
                    for (int dy = -2; dy < 3; dy++) {
                        for (int dx = -3; dx < 4; dx++) {
                            if (dy * dy * 2 + dx * dx <= 9) {
                                // Odd blobs shift one pixel right, so the stack zigzags.
                                g.setPixel(blob % 2 + (hx + sway + dx), cy + dy, dx < 0 ? 16446694 : 14208184);
                            }
                        }
                    }
                }
            } else {
                for (int sy = 0; sy < 6; sy++) {
                    g.setPixel(hx + sway, sy + 96, 6982208);
                }
                for (int row = 0; row < 14; row++) {
                    // half grows every five rows, so rows 0..4 are 7 wide, 5..9 are 5 wide and
                    // 10..13 are 3 wide.
                    int half = row / 5;
                    for (int dx = half - 3; dx <= 3 - half; dx++) {
                        g.setPixel(hx + sway + dx, row + 102, (dx + row) % 3 == 0 ? 11549232 : 13650490);
                    }
                }
            }
            itemIndex++;
        }

        // Board with two legs under it.
        g.fillRect(110, 170, 98, 2, 12092496);
        g.fillRect(110, 172, 98, 2, 6964260);
        for (int vx : CollectionsKt.listOf(new Integer[]{114, 201})) {
            g.fillRect(vx, 174, 3, 6, 5519391);
        }

        // ── Three containers filled to firstBar, secondBar and thirdBar ──
        int bi = 0;
        for (double level : CollectionsKt.listOf(new Double[]{this.firstBar, this.secondBar, this.thirdBar})) {
            // Containers sit 30 pixels apart, each frame spanning x 118..137 plus the offset.
            int bx2 = bi * 30;
            int bx3 = 118 + bx2;

            // frame outlined on the left, right and bottom
            for (int py3 = 140; py3 < 170; py3++) {
                for (int px4 = bx3; px4 < 138 + bx2; px4++) {
                    g.setPixel(px4, py3, ((px4 == bx3) || (px4 == 137 + bx2) || (py3 == 169)) ? 10139848 : 14215406);
                }
            }
            // Fill runs from this row down to row 168; clamping keeps a level below 0 or above 1
            // inside the container.
            int fillTop = WaveMath.fillRow(PixelScene.clamp01(level), 26, 169);
            for (int py4 = fillTop; py4 < 169; py4++) {
                for (int px5 = 119 + bx2; px5 < 137 + bx2; px5++) {
                    int kx = px5;
                    int ky = py4;
                    boolean speck = WaveMath.seededNoise(bi, 31, kx, ky) > 0.7d;
                    // Container 2 has a distinct top row and no specks; containers 0 and 1 blend
                    // their colour with black by 0.25 where seeded noise exceeds 0.7.
                    int baseColor = bi == 2 ? (py4 == fillTop ? 13168794 : barColors[2]) :
                            speck ? PixelScene.blendColor(0.25d, barColors[bi], 0) : barColors[bi];
                    g.setPixel(px5, py4, baseColor);
                }
            }
            // glossy highlight column
            for (int py5 = 142; py5 < 168; py5++) {
                g.setPixel(bx2 + 120, py5, 0xFFFFFF);
            }
            // lid across the top
            int tabX = 117 + bx2;
            g.fillRect(tabX, 136, 22, 4, 9071176);
            g.fillColumns(tabX, bx2 + 138, 136, 12094042);
            // label with a stripe in the container's colour
            g.fillRect(123 + bx2, 156, 10, 6, 16446694);
            g.fillColumns(bx2 + 125, bx2 + 130, 159, barColors[bi]);
            // The unclamped level is compared here, so the mark appears only at 1.0 or more.
            if (level >= 1.0d) {
                g.fillRect(133 + bx2, 133, 4, 3, 5949560);
            }
            bi++;
        }

        // Blending the first layer before the counter is painted keeps these shelf objects under
        // the counter pixels that follow.
        PixelGrid.blendInto(g, fb, 0.68d);

        // ── Counter top, its edge and the doors below ──
        for (int py6 = 246; py6 < fb.height; py6++) {
            int soil;
            // The loop update does the drawing: setPixelAndAdvance writes the filtered soil colour
            // at px6 and returns the next x, so soil is set in the body before each write.
            for (int px6 = 0; px6 < fb.width; px6 = WaveMath.setPixelAndAdvance((Number) glitch.invoke(soil), fb, px6, py6, px6, 1)) {
                if (py6 < 282) {
                    // Rows 246..281 form the counter top: a highlight first row, then noise
                    // speckles at 5×3 pixel granularity.
                    soil = py6 == 246 ? 16052456 : PixelScene.gridNoise(px6 / 5, (py6 / 3) + 3) > 0.86d ? 13617338 : 14867663;
                } else if (py6 < 285) {
                    soil = 9077880;
                } else {
                    // Below row 285 the doors repeat every 72×96 pixels; a knob at (58,14) of
                    // radius about 2.4, a 5-pixel dark border, a light bevel at 5 and a dark bevel
                    // at 66/90.
                    int rx2 = px6 % 72;
                    int ry = (py6 - 285) % 96;
                    soil = ((rx2 - 58) * (rx2 - 58) + (ry - 14) * (ry - 14) <= 6) ? 15260072 :
                            (rx2 < 5 || rx2 > 66 || ry < 5 || ry > 90) ? 3103314 :
                                    rx2 == 5 || ry == 5 ? 5936264 : (rx2 == 66 || ry == 90) ? 2772808 : 4159082;
                }
            }
        }

        // Same grid object as the first pass, cleared again so shelf pixels do not blend twice.
        PixelGrid grid2 = this.canvas;
        g = grid2;
        g.clear();
        g.colorFn = glitch;

        // Jug filled to the stock level, with a handle, and a cup beside it.
        for (int py7 = 224; py7 < 258; py7++) {
            for (int px7 = 12; px7 < 30; px7++) {
                g.setPixel(px7, py7, (px7 == 12) || (px7 == 29) || (py7 == 257) ? 9089224 : 14478580);
            }
        }
        // Fill spans from this row to 256 with a distinct top row; the jug's inner columns are
        // 13..28.
        int bilerp3 = WaveMath.fillRow(PixelScene.clamp01(this.stockLevel), 29, 257);
        for (int py8 = bilerp3; py8 < 257; py8++) {
            for (int px8 = 13; px8 < 30 - 1; px8++) {
                g.setPixel(px8, py8, (py8 == bilerp3) ? 12576511 : (px8 + py8) % 7 == 0 ? 6994160 : 4890856);
            }
        }
        for (int where = 227; where < 255; where++) {
            g.setPixel(14, where, 0xFFFFFF);
        }
        g.fillRect(10, 222, 6, 3, 9089224);
        for (int py9 = 0; py9 < 14; py9++) {
            g.setPixel(33, 232 + py9, 9089224);
        }
        g.fillColumns(30, 33, 232, 9089224);
        g.fillColumns(30, 33, 245, 9089224);
        g.fillRect(38, 246, 8, 12, 14478580);
        for (int where2 = 246; where2 < 246 + 12; where2++) {
            g.setPixel(38, where2, 9089224);
            g.setPixel(38 + 7, where2, 9089224);
        }
        if (stockLevel > 0.05d) {
            g.fillRect(7 + 32, 251, 6, 6, 4890856);
        }

        // Plates for up to five meals; the food colour follows the meal name.
        int mealIndex = 0;
        // At most five plates are drawn; extra names are ignored.
        for (Object item : CollectionsKt.take((Iterable) this.mealNames, 5)) {
            if (mealIndex < 0) {
                a_2.G0();
                throw null;
            }
            String label = (String) item;
            // Plates 0..2 form the back row at y 264 and plates 3..4 the front row at y 276,
            // shifted 11 pixels right.
            int tx = Strings.spread(mealIndex, 3, 22, 58) + (mealIndex >= 3 ? 11 : 0);
            int rowOffset = mealIndex >= 3 ? 30 : 18;
            int ty = rowOffset + 246;
            for (int py10 = -3; py10 < 3 + 1; py10++) {
                for (int px9 = -9; px9 < 9 + 1; px9++) {
                    // Ellipse test with semi-axes 9 and 3; points with nd over 0.6 are the paler
                    // rim.
                    double nd = py10 * py10 / 9d + px9 * px9 / 81d;
                    if (nd <= 1.0d) {
                        g.setPixel(tx + px9, ty + py10, nd > 0.60d ? 16315628 : 15130836);
                    }
                }
            }

            // food colour
            int chip;
            // Names are matched case-insensitively with Locale.ROOT; the hashCode switch is
            // confirmed by equals, so a colliding name still gets the default colour.
            String m = label.toLowerCase(Locale.ROOT);
            switch (m.hashCode()) {
                case -1897424421:
                    chip = m.equals("breakfast") ? 15910986 : 11565823;
                    break;
                case -1331696526:
                    chip = m.equals("dinner") ? 13127738 : 11565823;
                    break;
                case 103334698:
                    chip = m.equals("lunch") ? 6994016 : 11565823;
                    break;
                default:
                    chip = 11565823;
                    break;
            }
            for (int cy = -2; cy < 2; cy++) {
                for (int cx = -4; cx < 5; cx++) {
                    if (cy * cy / 4.0d + cx * cx / 16.0d <= 1.0d) {
                        // The upper half of the food ellipse is blended a quarter toward white for
                        // a highlight.
                        g.setPixel(tx + cx, ty + cy - 1, cy < 0 ? PixelScene.blendColor(0.25d, chip, 16777215) : chip);
                    }
                }
            }
            g.setPixel(tx + 2, rowOffset + 243, 4889168);
            mealIndex++;
        }

        // Shown while fewer than three meals are listed.
        if (((List) this.mealNames).size() < 3) {
            g.fillRect(106, 270, 30, 10, 13146722);
            g.fillColumns(106, 135, 270, 14727296);
            g.fillRect(112, 271, 5, 4, 14704714);
            g.fillRect(119, 273, 4, 4, 6994016);
            g.fillRect(125, 271, 3, 3, 15910986);
            g.fillColumns(126, 138, 278, 14475496);
            g.fillRect(138, 277, 6, 2, 4862496);
        }

        // Dark strip with four small knobs on top and two feet below.
        g.fillRect(126, 252, 48, 5, 2764346);
        g.fillColumns(126, 173, 252, 5922926);
        for (int bi3 = 0; bi3 < 4; bi3++) {
            g.fillRect(130 + bi3 * 11, 250, 7, 2, 4869722);
        }
        g.fillRect(132, 257, 4, 3, 13650490);
        g.fillRect(164, 257, 4, 3, 6975098);

        // Drawn onto the second layer before it is blended, so the container shares the 0.68 blend
        // and the colour filter.
        drawOverlay(g, normalizedY, sceneTime);

        // Extra item, drawn only while extraCount is positive.
        if (this.extraCount > 0) {
            g.fillRect(176, 269, 22, 3, 6975098);
            g.fillColumns(176, 197, 269, 10133674);
            for (int screenX : CollectionsKt.listOf(new Integer[]{173, 195})) {
                g.fillRect(screenX, 264, 6, 14 - 1, 2764346);
                for (int sy2 = 264; sy2 < 264 + 13; sy2++) {
                    g.setPixel(screenX, sy2, 5922926);
                }
            }
        }

        // ── Rows widening toward the top, with a rim and a swaying stem ──
        for (int bi4 = 0; bi4 < 13; bi4++) {
            // Half-width grows from 5 to 7 as rows go up, so x spans 74..78 at the bottom and
            // 72..80 at the top.
            int ox2 = bi4 < 4 ? 5 : bi4 < 9 ? 6 : 7;
            int xL = 79 - ox2;
            int xR = 73 + ox2;
            int yy = (168 - bi4);
            // Rows 0, 4, 8 and 12 get the stripe colour.
            int stripe = (bi4 + 76) % 4 == 0 ? 12087354 : 15245402;
            g.fillColumns(xL, xR, yy, stripe);
        }
        g.fillRect(72, 149, 8, 7, 15245402);
        g.fillColumns(72, 79, 149, 16763018);
        g.setPixel(72, 148, 15245402);
        g.setPixel(73, 147, 15245402);
        g.setPixel(79, 148, 15245402);
        g.setPixel(78, 147, 15245402);
        int sway = PixelScene.roundToInt(2 * sin(normalizedY * 1.7d));
        for (int py11 = 0; py11 < 9; py11++) {
            // Only the top three of the nine stem pixels take the sway, so the stem bends at its
            // tip.
            int tx2 = 83 + ((py11 > 5) ? sway : 0);
            g.setPixel(tx2 + py11 / 4, 167 - py11 / 2, 12087354);
        }

        PixelGrid.blendInto(g, fb, 0.68d);

        // Short flickering columns of light.
        for (int py12 = -3; py12 < 3 + 1; py12++) {
            int pxp = 150 + py12 * 4;
            // Each column's height comes from a fast sine of time with a per-column phase of 1.9
            // times its index, so neighbours flicker out of step.
            int blockH = WaveMath.scaledIndexOffset(WaveMath.sinShiftedLinear(py12 * 1.9d, normalizedY * 11, 0.5d, 0.5d), 2, 2);
            for (int py13 = 0; py13 < blockH; py13++) {
                int pyp = 250 - py13;
                int packedColor = py13 == 0 ? 0xFFFFFF : py13 < 2 ? 8046847 : 3832544;
                fb.setPixel(pxp, pyp, packedColor);
            }
        }

        // Soft glow around the light, growing with the sky brightness, then drifting motes.
        fb.drawSoftCircle(150.5d, 249d, 20.0d + 16.0d * day, 0.16d + 0.25d * day, 6990079);
        drawParticles(fb, normalizedY, sceneTime);

        // Vignette toward the edges while the sky is bright enough.
        if (day > 0.2d) {
            for (int py14 = 0; py14 < fb.height; py14++) {
                for (int px10 = 0; px10 < fb.width; px10++) {
                    if ((px10 < 18 || px10 >= 91 || py14 < 96 || py14 >= 169)) {
                        // Distance from (150,236), vertical stretched by 1.1 and scaled by 1/200;
                        // at (0,0) it is about 1.5, giving the full 0.38·day, while pixels within
                        // 0.3 of the centre are untouched.
                        double dist = Math.hypot(px10 - 150, (py14 - 236) * 1.1d) / 200d;
                        fb.blendPixel(PixelScene.clamp01(dist - 0.3d) * 0.38d * day, px10, py14, 394254);
                    }
                }
            }
        }
    }

    // Container with its contents up to fillLevel, marks that appear above 1.02,
    // and a handle that dips in during the first 1.4 time units of the scene.
    public final void drawOverlay(PixelGrid g, double time, double sceneTime) {
        // Raw fillLevel; the contents clamp it, but the overflow test reads the field directly.
        double ph = this.fillLevel;
        int panelX = 133;
        int panelY = 228;
        int panelW = 35;

        // ── Body: outlined on the left and bottom, light band left, shadow right ──
        for (int py = 0; py < 22; py++) {
            for (int px = 0; px < panelW; px++) {
                // px/34 maps columns to 0..1, so columns 1..6 fall in the light band and 26..34 in
                // the shadow band.
                double nx = px / 34.0d;
                boolean edge = px == 0 || py == 21;
                int panelPaint;
                if (edge) {
                    panelPaint = 5923956;
                } else if (nx < 0.20) {
                    panelPaint = 14476526;
                } else if (nx > 0.75) {
                    panelPaint = 5923956;
                } else {
                    panelPaint = 10134708;
                }
                g.setPixel(panelX + px, panelY + py, panelPaint);
            }
        }
        g.fillColumns(panelX - 1, panelX + 35, 227, 14476526);
        // Row 228 overwrites the body's top row with the dark rim colour.
        g.fillColumns(panelX - 1, panelX + 35, 228, 5923956);
        // handles on both sides
        g.fillRect(128, 232, 4, 3, 5923956);
        g.fillRect(169, 232, 4, 3, 5923956);

        // ── Contents, rising with the fill level ──
        double fill = PixelScene.clamp(ph, 0.0d, 1.0d);
        if (fill > 0.02d) {
            // Contents fill rows from this row to 227, just above the rim row 228; nothing is
            // drawn at 0.02 or below.
            int liquidTop = WaveMath.fillRow(fill, 5, 228);
            for (int px2 = 135; px2 < 166; px2++) {
                // The glint moves with time along the columns; only the top row shows it.
                boolean glint = (sin((time * 3) + (px2 * 0.9d)) > 0.6d);
                for (int py2 = liquidTop; py2 < 227 + 1; py2++) {
                    int packedColor;
                    if (py2 == liquidTop && glint) {
                        packedColor = 15773792;
                    } else if ((px2 + py2) % 5 == 0) {
                        packedColor = 9062942;
                    } else {
                        packedColor = 12085806;
                    }
                    g.setPixel(px2, py2, packedColor);
                }
                // Above half full, chunks appear at columns 137, 146, 155 and 164; above 0.3, at
                // 138, 149 and 160.
                if (fill > 0.5d && px2 % 9 == 2) {
                    g.fillRect(px2, liquidTop, 3, 2, 6994016);
                }
                if (fill > 0.3d && px2 % 11 == 6) {
                    g.fillRect(px2, liquidTop, 3, 2, 14704714);
                }
            }
        }

        // Overflowing contents: three bouncing streaks.
        if (this.fillLevel > 1.02d) {
            for (int bz = 0; bz < 3; bz++) {
                int sx = 138 + (bz * 11);
                double bounce = WaveMath.sinShiftedLinear(time * 1.5d, (bz) * 2, 0.5d, 0.5d) * 12;
                // Height grows with the excess over 1 and saturates once fillLevel reaches 1.25,
                // where min() caps the factor at 1.
                int burstH = WaveMath.scaledIndexOffset(Math.min(1.0d, (this.fillLevel - 1) * 4), bounce, 5);
                for (int by = 0; by < burstH; by++) {
                    g.setPixel(sx, 228 + by, 12085806);
                }
                g.setPixel(sx + 1, 228, 12085806);
            }
        }

        // A slanted handle dips in once shortly after the scene starts.
        if (0.0 <= sceneTime && sceneTime <= 1.4d) {
            // Over 1.4 units the dip follows a half sine: bounce is 0 at start and end and peaks
            // at 9 pixels at sceneTime 0.7.
            double tnat = PixelScene.clamp01(sceneTime / 1.4d);
            int bounce = PixelScene.roundToInt(sin(tnat * 3.141592653589793d) * 9);
            for (int i = 0; i < 26; i++) {
                // The handle runs 26 rows and moves one pixel right every four rows, from x 158 to
                // 164.
                g.setPixel(i / 4 + 158, 198 + bounce + i, 9067066);
            }
            g.fillRect(162, bounce + 222, 6, 4, 5923956);
        }
    }

    // Pale motes drifting upward; more of them when fuller and right after the scene starts.
    public final void drawParticles(PixelCanvas fb, double time, double sceneT) {
        // Fullness contributes up to 0.7 and the start burst up to 1, fading linearly over the
        // first 2 units, so energy ranges from 0 to 1.7.
        double energy = PixelScene.clamp01(fillLevel) * 0.7d +
                ((0 <= sceneT && sceneT <= 2) ? (1 - sceneT / 2) : 0.0d);
        if (energy <= 0.03d) {
            return;
        }
        // Energy 1 gives round(36) = 36 motes; the maximum 1.7 gives 54.
        int count = PixelScene.roundToInt(10 + 26 * energy);
        for (int i = 0; i < count; i++) {
            // Each mote's phase runs from 0 to just under 1 and then wraps, offset by its own
            // noise so motes do not rise in lockstep.
            double velocity = ((time * 0.22d) + PixelScene.gridNoise(i, 31)) % 1;
            double baseX = PixelScene.gridNoise(i, 32) * 24 + 138;
            double px = OverlayUtilsKt.wobble(velocity, 8, 4, sin(6 * velocity + i), baseX);
            // A mote climbs from row 224 by up to 46 + 30·energy pixels over one cycle, so higher
            // energy lifts motes further.
            double py = 224 - velocity * (46 + 30 * energy);
            // Opacity fades linearly from 0.22 at the bottom to 0 at the top of the rise, hiding
            // the wrap.
            double alpha = 0.22d * (1 - velocity);
            int ps = WaveMath.scaledIndexOffset(velocity, 3, 1);
            for (int dy = -ps; dy <= ps; dy++) {
                for (int dx = -ps; dx <= ps; dx++) {
                    if (dx * dx + dy * dy <= ps * ps) {
                        // The mote's fade is scaled by energy + 0.3, capped at 1, so motes are
                        // fainter when energy is low.
                        fb.plotBlend(px + dx, py + dy, Math.min(1d, energy + 0.3d) * alpha, 0xFFFFFF);
                    }
                }
            }
        }
    }
}
