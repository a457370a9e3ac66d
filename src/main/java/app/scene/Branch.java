/*
 * Draws one of four pieces of a pixel-art farm scene onto a PixelCanvas when invoked as a Kotlin
 * Function0, with variant choosing the piece. Variants 0 and 1 each draw a hill through
 * FarmScene.drawHills and may add a glow. Variant 2 builds a small figure from rectangles and
 * pixels, and any other variant plants rows of crops across the plots listed in
 * FarmScene.spriteLayouts. Positions come from width and height scaled by fixed fractions, or from
 * FarmScene.isoX and isoY. The scene renderer's noise sample, fed fraction, decides one-pixel
 * shifts.
 */
package app.scene;

import app.camera.ColorRuleFunction;
import app.code.ui.PixelCanvas;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.SwitchFunction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Branch implements Function0 {
    public final int variant;
    public final FarmScene scene;
    public final PixelCanvas canvas;
    public final Palette2 palette;
    public final int width;
    public final int height;
    /**
     * Compared against 0.1 to decide whether a glow is drawn, it also scales the glow strength,
     * sets the variant 1 hill blend and is the third argument of renderer.sample.
     */
    public final double fraction;

    public Branch(FarmScene scene, PixelCanvas canvas, Palette2 palette, int width, int height, double fraction, int variant) {
        this.variant = variant;
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.width = width;
        this.height = height;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 have their own case; every other value reaches the crop drawing in
        // default.
        switch (this.variant) {
            case 0: {
                // The anchor sits 80% across and 19% down, so a 200 by 100 canvas gives x 160 and
                // y 19.
                int x = SceneMath.roundToInt(this.width * 0.8d);
                int y = SceneMath.roundToInt(this.height * 0.19d);
                SwitchFunction shader = new SwitchFunction(24);
                ColorRuleFunction colorRule = new ColorRuleFunction(1, this.fraction);
                PixelCanvas canvas = this.canvas;
                FarmScene.drawHills(canvas, this.palette, x, y, 26, 22, 17, 5, 12076334, 8007716, shader, colorRule);
                double glow = this.fraction;
                // There is no glow at or below 0.1; above it the strength is 40% of fraction, so
                // 0.5 gives 0.2.
                if (glow > 0.1d) {
                    TaskScreenKt.drawGlow((double) (x + 26) - 11.0d, (37 / 2.0d) + y - 14, 9.0d, 7.2d, glow * 0.4d, 16758874, canvas);
                }
                double depth = 22 + 3.0d;
                // Isometric column 3 at depth 25 gives the screen point, and the three rectangles
                // below share a left edge at screenX - 3 and a width of 8.
                int screenX = FarmScene.isoX(3.0d, depth, x);
                int screenY = FarmScene.isoY(3.0d, depth, y);
                int left = screenX - 3;
                int top = screenY - 4;
                // The 5-row base goes first and the two one-row stripes at top and at screenY - 2
                // are painted over it, so reversing the order would hide the stripes.
                canvas.fillRect(left, top, 8, 5, this.palette.mapColor(14201944, 1.0d));
                canvas.fillRect(left, top, 8, 1, this.palette.mapColor(15782522, 1.0d));
                canvas.fillRect(left, screenY - 2, 8, 1, this.palette.mapColor(11044920, 1.0d));
                return Unit.INSTANCE;
            }
            case 1: {
                int x = SceneMath.roundToInt(this.width * 0.3d);
                int y = SceneMath.roundToInt(this.height * 0.765d);
                double glow = this.fraction;
                // The blend weight is half of fraction, so the hill colour moves at most halfway
                // toward the second colour.
                int hillColor = SceneMath.blendColor(0.5d * glow, 10146008, 16773312);
                PixelCanvas canvas = this.canvas;
                FarmScene.drawHills(canvas, this.palette, x, y, 40, 18, 9, 4, hillColor, 11066592, new ColorRuleFunction(2, glow), new SwitchFunction(25));
                if (glow > 0.1d) {
                    // This glow is weaker than in variant 0, at 22% of fraction, so 0.5 gives
                    // 0.11.
                    TaskScreenKt.drawGlow(x + 2.0d, y + 15.0d, 17.0d, 13.600000000000001d, glow * 0.22d, 16773312, canvas);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int x = SceneMath.roundToInt(this.width * 0.38d);
                int y = SceneMath.roundToInt(this.height * 0.12d);
                // Noise decides whether the detail pixels shift one step right
                int shift = this.scene.renderer.sample((double) x, (double) y, this.fraction) > 0.7d ? 1 : 0;
                PixelCanvas canvas = this.canvas;
                // The circle is drawn first, so the rectangles that follow cover any overlap.
                TaskScreenKt.fillCircle(canvas, ((double) x) + 4.0d, ((double) y) + 1.0d, 4.0d, 1.5d, 0.28d);
                // This one-pixel column runs from y - 11 down to y, and the 9-wide row at y - 9
                // spans x - 4 to x + 4.
                canvas.fillRect(x, y - 11, 1, 12, this.palette.mapColor(6964784, 1.0d));
                int armLeft = x - 4;
                int armTop = y - 9;
                canvas.fillRect(armLeft, armTop, 9, 1, this.palette.mapColor(6964784, 1.0d));
                int bodyLeft = x - 2;
                canvas.fillRect(bodyLeft, armTop, 5, 5, this.palette.mapColor(4876954, 1.0d));
                // The two 2x2 pieces and the two single pixels at y - 8 all add shift, so the
                // whole set moves right by 0 or 1 pixel together.
                canvas.fillRect(armLeft + shift, y - 8, 2, 2, this.palette.mapColor(4876954, 1.0d));
                canvas.fillRect(x + 3 + shift, y - 8, 2, 2, this.palette.mapColor(4876954, 1.0d));
                int headLeft = x - 1;
                canvas.fillRect(headLeft, y - 13, 3, 3, this.palette.mapColor(15258272, 1.0d));
                canvas.fillRect(bodyLeft, y - 14, 5, 1, this.palette.mapColor(12884562, 1.0d));
                canvas.fillRect(headLeft, y - 15, 3, 1, this.palette.mapColor(12884562, 1.0d));
                canvas.setPixel(x - 5 + shift, y - 8, this.palette.mapColor(15123066, 1.0d));
                canvas.setPixel(x + 5 + shift, y - 8, this.palette.mapColor(15123066, 1.0d));
                return Unit.INSTANCE;
            }
            default: {
                SceneMath.roundToInt(this.width * 0.34d);
                SceneMath.roundToInt(this.height * 0.045d);
                FarmScene farmScene = this.scene;
                // The loop reads only the first seven layouts, so spriteLayouts needs at least
                // seven rows of at least five values.
                double[][] plots = FarmScene.spriteLayouts;
                for (int plotIndex = 0; plotIndex < 7; plotIndex++) {
                    // Each plot: relative x, relative y, columns, rows, plant type
                    double[] plot = plots[plotIndex];
                    int originX = SceneMath.roundToInt(farmScene.canvasWidth * plot[0]);
                    int originY = SceneMath.roundToInt(farmScene.canvasHeight * plot[1]);
                    int columns = (int) plot[2];
                    int rows = (int) plot[3];
                    int plantType = (int) plot[4];
                    Palette2 palette = this.palette;
                    // The colours are mapped once per plot and reused for every plant in it.
                    int leafColor = palette.mapColor(4164154, 1.0d);
                    int lightLeafColor = palette.mapColor(7123018, 1.0d);
                    int stemColor = palette.mapColor(2382380, 1.0d);
                    // Rows start at 2.5 and step by 3 while below rows - 1, so rows 10 gives 2.5,
                    // 5.5 and 8.5. Columns start at 2 and step by 3 for type 1 or 4 otherwise, so
                    // columns 12 gives 2, 5, 8 or 2, 6, 10.
                    for (double row = 2.5d; row < rows - 1; row += 3.0d) {
                        for (double column = 2.0d; column < columns - 1; column += plantType == 1 ? 3.0d : 4.0d) {
                            int screenX = FarmScene.isoX(column, row, originX);
                            int screenY = FarmScene.isoY(column, row, originY);
                            int sway;
                            // Noise above 0.8 at the plant's screen point shifts its top pixel one
                            // step right.
                            if (farmScene.renderer.sample(screenX, screenY, this.fraction) > 0.8d) {
                                sway = 1;
                            } else {
                                sway = 0;
                            }
                            PixelCanvas canvas = this.canvas;
                            // Type 0 draws a stem pixel, then a three-pixel leaf row one up, then
                            // a tip two up that moves with sway.
                            if (plantType == 0) {
                                canvas.setPixel(screenX, screenY, stemColor);
                                int leafY = screenY - 1;
                                canvas.setPixel(screenX, leafY, leafColor);
                                screenY -= 2;
                                canvas.setPixel(screenX + sway, screenY, lightLeafColor);
                                canvas.setPixel(screenX - 1, leafY, leafColor);
                                canvas.setPixel(screenX + 1, leafY, lightLeafColor);
                                // The grid cell's own noise, not the screen noise, decides whether
                                // the centre leaf pixel gets the extra colour.
                                if (SceneMath.gridNoise((int) column, (int) row) > 0.8d) {
                                    canvas.setPixel(screenX, leafY, palette.mapColor(15226954, 1.0d));
                                }
                            } else if (plantType != 1) {
                                if (plantType != 2) {
                                    // For types other than 0, 1 and 2, a pixel is drawn at the
                                    // left, then x and y each move one step before the next pixel.
                                    int left = screenX - 1;
                                    canvas.setPixel(left, screenY, leafColor);
                                    screenX++;
                                    screenY--;
                                    canvas.setPixel(screenX, screenY, leafColor);
                                    // This 2x2 block covers columns left and left + 1 on the
                                    // raised row and the row below it, so it paints over the first
                                    // pixel and then gets one more pixel at its top-left.
                                    canvas.fillRect(left, screenY, 2, 2, palette.mapColor(15238186, 1.0d));
                                    canvas.setPixel(left, screenY, palette.mapColor(16164938, 1.0d));
                                } else {
                                    canvas.setPixel(screenX, screenY, stemColor);
                                    // The x that this call returns places the flower pixel two
                                    // rows above the stem.
                                    int flowerX = WaveMath.setPixelAndOffset(screenY, 1, canvas, screenX, leafColor, screenX, sway);
                                    screenY -= 2;
                                    canvas.setPixel(flowerX, screenY,
                                            palette.mapColor(new int[]{15912778, 15239848, 11832048, 16052448}[(int) (4
                                            * SceneMath.gridNoise((int) column, (int) row + 5))], 1.0d));
                                }
                            } else {
                                // Type 1 is two pixels stacked, and only the upper one moves with
                                // sway.
                                canvas.setPixel(screenX, screenY, leafColor);
                                screenY--;
                                canvas.setPixel(screenX + sway, screenY, lightLeafColor);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
