/*
 * Draws one tile's structure and its lighting into the context canvas, chosen by variant. Unless
 * the star is lit and variant is at least 5, a building is assembled on the renderer's scratch
 * grid: hand-drawn for 1 and 2, drawBuilding for 3 and 4, drawVillage otherwise. It gets
 * scaffolding when warmth exceeds 0.88 and is blended in at 0.68, after which the window slots
 * gathered in a list are painted straight onto the canvas, followed by glows. For a lit star with
 * variant 5 or more, it instead draws a low mound with two bushes, blended at 0.4. The
 * constructor's ignored argument is not kept.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import java.util.ArrayList;

public final class TileDrawTask implements Function0 {
    public final SkyRenderer this$0;
    public final SceneContext $context;
    public final Brush $sprite;
    public final Star $state;
    public final int $x;
    public final int $y;
    public final int $variant;
    public final double $warmth;
    public final double $time;

    public TileDrawTask(SkyRenderer scope, SceneContext context, Brush sprite, Star state, int x, int y, int variant, double warmth, double ignored, double time) {
        this.this$0 = scope;
        this.$context = context;
        this.$sprite = sprite;
        this.$state = state;
        this.$x = x;
        this.$y = y;
        this.$variant = variant;
        this.$warmth = warmth;
        this.$time = time;
    }

    @Override
    public final Object invoke() {
        SkyRenderer scope = this.this$0;
        Star state = this.$state;
        SceneContext context = this.$context;
        Brush sprite = this.$sprite;
        boolean lit = state.lit;
        // Read from context.temperature and used as the darkness level that gates window lights
        // and glows and scales their strength.
        double darkness = context.temperature;
        PixelCanvas target = context.canvas;
        int x = this.$x;
        int y = this.$y;
        int variant = this.$variant;
        if (!lit || variant < 5) {
            // Case 2 adds a slot here, and the list is handed to drawBuilding and drawVillage;
            // slots are painted after the blend, so windows are not faded by the 0.68 factor.
            ArrayList<WindowSlot> windows = new ArrayList<>();
            int seed = state.seed;
            // A per-seed factor that scales tower heights in case 5, case 6 and the default.
            double heightFactor = WaveMath.noiseBetween(0.26, 0.88, seed, 3);
            PixelGrid layer = scope.canvas;
            layer.clear();
            layer.colorFn = sprite;
            int[][] towerPalettes = SkyRenderer.forestTints;
            switch (variant) {
                case 1: {
                    int left = x - 6;
                    int top = y - 7;
                    int[] shades = SkyRenderer.mountainShades;
                    layer.fillRect(left, top, 12, 7, shades[1]);
                    layer.fillRect(left, top, 2, 7, shades[0]);
                    // every other row gets a horizontal stripe
                    IntProgression rows = RangesKt.step(RangesKt.until(0, 7), 2);
                    // until(0, 7) step 2 yields rows 0, 2, 4 and 6, each filled from x - 6 to x +
                    // 5.
                    int row = rows.getFirst();
                    int lastRow = rows.getLast();
                    int step = rows.getStep();
                    if (step > 0 && row <= lastRow || step < 0 && lastRow <= row) {
                        while (true) {
                            layer.fillColumns(left, x + 5, top + row, shades[2]);
                            if (row == lastRow) {
                                break;
                            }
                            row += step;
                        }
                    }
                    layer.fillRect(x + 6, top, 3, 7, shades[3]);
                    layer.fillRect(x - 1, y - 5, 3, 5, 3810324);
                    SkyRenderer.drawHills(layer, x, top, 9, 7);
                    break;
                }
                case 2: {
                    int top = y - 9;
                    int left = x - 7;
                    layer.fillRect(left, top, 14, 9, 15260868);
                    layer.fillRect(left, top, 2, 9, 16051416);
                    layer.fillRect(x + 7, top, 4, 9, 12562062);
                    layer.fillRect(x - 2, y - 6, 3, 6, 6963752);
                    windows.add(new WindowSlot(x + 3, y - 7, 3, seed));
                    SkyRenderer.drawHills(layer, x, top, 10, 8);
                    layer.fillRect(x + 4, y - 19, 2, 4, 9067066);
                    break;
                }
                case 3:
                    SkyRenderer.drawBuilding(layer, x, y, state.seed, 1, windows);
                    break;
                case 4:
                    SkyRenderer.drawBuilding(layer, x, y, state.seed, 2, windows);
                    break;
                case 5: {
                    int height = PixelScene.roundToInt(30 * heightFactor);
                    int[][] palettes = SkyRenderer.cityTints;
                    int towerSeed = state.seed;
                    // The palette is picked by seed % 3 from cityTints, whereas case 6 and the
                    // default use seed % 5 into forestTints.
                    SkyRenderer.drawVillage(layer, x, y, 16, height, 5, palettes[towerSeed % 3], towerSeed, windows);
                    break;
                }
                case 6: {
                    int height = PixelScene.roundToInt(50 * heightFactor);
                    int towerSeed = state.seed;
                    SkyRenderer.drawVillage(layer, x, y, 18, height, 6, towerPalettes[towerSeed % 5], towerSeed, windows);
                    break;
                }
                default: {
                    // Seed 2 marks a landmark, which gets fixed width 22 and height 92 instead of
                    // 18 and 72 times heightFactor.
                    boolean landmark = seed == 2;
                    int width = landmark ? 22 : 18;
                    int height;
                    if (landmark) {
                        height = 92;
                    } else {
                        height = PixelScene.roundToInt(72 * heightFactor);
                    }
                    int towerSeed = state.seed;
                    SkyRenderer.drawVillage(layer, x, y, width, height, 6, towerPalettes[towerSeed % 5], towerSeed, windows);
                    if (landmark) {
                        // antenna on top of the landmark tower
                        for (int i = 0; i < 22; i++) {
                            // The antenna spans y - 96 up to y - 117; the blinking light drawn
                            // later at y - 118 sits just above it.
                            int py = y - 96 - i;
                            layer.setPixel(x, py, 14212840);
                            if (i < 12) {
                                layer.setPixel(x + 1, py, 11054776);
                            }
                        }
                    }
                    break;
                }
            }
            // Scaffolding applies to variants below 7 only; the final else gives 78 both for 6 and
            // for any value not matched above.
            if (this.$warmth > 0.88 && variant < 7) {
                int scaffoldHeight;
                if (variant == 1) {
                    scaffoldHeight = 12;
                } else if (variant == 2) {
                    scaffoldHeight = 16;
                } else if (variant == 3) {
                    scaffoldHeight = 24;
                } else if (variant == 4) {
                    scaffoldHeight = 34;
                } else if (variant == 5) {
                    scaffoldHeight = 54;
                } else {
                    scaffoldHeight = 78;
                }
                // two poles with a highlight every sixth pixel
                for (int i = 0; i < scaffoldHeight; i++) {
                    int py = y - i;
                    int color = i % 6 == 0 ? 15777856 : 11569736;
                    layer.setPixel(x - 10, py, color);
                    layer.setPixel(x + 11, py, color);
                }
                // Rungs fall every sixth row from 0 up to below scaffoldHeight; height 16 gives
                // rungs at 0, 6 and 12.
                IntProgression rungs = RangesKt.step(RangesKt.until(0, scaffoldHeight), 6);
                int rung = rungs.getFirst();
                int lastRung = rungs.getLast();
                int step = rungs.getStep();
                if (step > 0 && rung <= lastRung || step < 0 && lastRung <= rung) {
                    while (true) {
                        layer.fillColumns(x - 10, x + 11, y - rung, 11569736);
                        if (rung == lastRung) {
                            break;
                        }
                        rung += step;
                    }
                }
                // Variants 4 to 6 add a 15-pixel column at x + 14, from y - scaffoldHeight + 10 up
                // to y - scaffoldHeight - 4, which meets a bar from x + 6 to x + 26 on that top
                // row.
                if (variant >= 4) {
                    for (int i = 0; i < 15; i++) {
                        layer.setPixel(x + 14, y - scaffoldHeight - i + 10, i % 2 == 0 ? 15777856 : 13146656);
                    }
                    layer.fillColumns(x + 6, x + 26, y - scaffoldHeight - 4, 15777856);
                }
            }
            PixelGrid.blendInto(layer, target, 0.68);
            double time = this.$time;
            for (WindowSlot window : windows) {
                for (int row = 0; row < 3; row++) {
                    for (int col = 0; col < window.width; col++) {
                        int windowSeed = window.seed;
                        // The result depends only on darkness, the window seed and time, so every
                        // pixel of one window shares it; round(time / 40) keys the noise, so the
                        // state holds while that value stays the same, e.g. time 70 and 90 both
                        // give 2.
                        boolean on = darkness > 0.05 && PixelScene.gridNoise(windowSeed, PixelScene.roundToInt(time / 40)) < 0.6;
                        int px = window.x + col;
                        int py = window.y + row;
                        int color;
                        if (on) {
                            // The lit colour mixes the context colour with one of two fixed
                            // colours by darkness; noise key 9 fixes that choice per window.
                            color = PixelScene.blendColor(darkness, context.colorOf(5927056), PixelScene.gridNoise(windowSeed, 9) < 0.2 ? 12577535 : 16769162);
                        } else {
                            color = context.colorOf(row == 0 ? 10143972 : 5933232);
                        }
                        target.setPixel(px, py, color);
                    }
                }
            }
            // blinking light on the landmark antenna
            if (variant == 7 && seed == 2 && Math.sin(time * 3.0) > 0.0) {
                target.setPixel(x, y - 118, 16728128);
                context.canvas.glow(x + 0.5, y - 118.0, 5.0, 0.6, 16728128);
            }
            if (variant >= 5 && darkness > 0.3) {
                // Glow strength grows with darkness; darkness 0.5 gives 0.09.
                context.canvas.glow(x, y - 2.0, 10.0, darkness * 0.18, 16765562);
            }
        } else {
            PixelGrid layer = scope.canvas;
            layer.clear();
            layer.colorFn = sprite;
            // filled half ellipse
            for (int dy = -4; dy < 2; dy++) {
                for (int dx = -11; dx < 12; dx++) {
                    // An ellipse with semi-axes 11 and 5, clipped to dy -4..1; at dy = -4 the test
                    // keeps only |dx| <= 6.
                    if (dy * dy / 25.0 + dx * dx / 121.0 <= 1.0) {
                        // Java's signed remainder matches every multiple of 5 in dx + dy,
                        // negatives included, which gives diagonal stripes.
                        layer.setPixel(x + dx, y + dy, (dx + dy) % 5 == 0 ? 5939278 : 4886596);
                    }
                }
            }
            int top = y - 2;
            layer.fillRect(x - 3, top, 6, 3, 13685980);
            layer.fillRect(x - 2, top, 4, 1, 8046824);
            PixelGrid.blendInto(layer, target, 0.4);
            double cx = x;
            double cy = y;
            int seed = state.seed;
            // Two bushes flank the mound, the right one a pixel higher, seeded with seed and seed
            // + 1.
            scope.drawBush(context, sprite, cx - 8.0, cy, seed);
            scope.drawBush(context, sprite, cx + 8.0, cy - 1.0, seed + 1);
            // This threshold is lower than the building branch's (0.2 against 0.3), and the
            // strength is darkness * 0.3.
            if (darkness > 0.2) {
                context.canvas.glow(cx, cy - 2.0, 6.0, darkness * 0.3, 12577535);
            }
        }
        return Unit.INSTANCE;
    }
}
