/*
 * Draws one piece of a farm diorama into a PixelCanvas each time it is invoked, with variant
 * choosing the piece. Variant 0 paints the ground layer: dithered noise bands, specks, flowers,
 * hay bales, striped field plots, a pond with pads and reeds, and last a shade mask blended over
 * it all. The other variants each place a single object at fixed fractions of width and height.
 * Colours pass through Palette2.mapColor at strength 1.0, and positions come from width, height
 * and FarmScene's fixed noise seeds and layout tables.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.easing.Lerp;
import app.math.UiUtilsKt;
import app.ui.components3.WaveMath;
import app.text.Oscillator;
import app.ui.screens.TaskScreenKt;
import app.ui.screens3.SwitchFunction;

import java.util.List;

/**
 * Works as a no-argument callback returning Unit; all fields are set at construction, so one
 * instance always draws the same variant at the same size.
 */
public final class SceneDrawer implements kotlin.jvm.functions.Function0 {
    // selects which part of the scene invoke() draws
    public final int variant;
    public final FarmScene scene;
    public final PixelCanvas canvas;
    public final Palette2 palette;
    public final int width;
    public final int height;

    /**
     * The scale argument is not stored; this overload always selects variant 2.
     */
    public SceneDrawer(FarmScene scene, PixelCanvas canvas, Palette2 palette, int width, int height, double scale) {
        this.variant = 2;
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.width = width;
        this.height = height;
    }

    public SceneDrawer(FarmScene scene, PixelCanvas canvas, Palette2 palette, int width, int height, int variant) {
        this.variant = variant;
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    FarmScene farmScene = this.scene;
                    // getClass() throws NullPointerException on a null scene before any drawing
                    // starts.
                    farmScene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    Palette2 scenePalette = this.palette;
                    int w = this.width;
                    int h = this.height;
                    // The four ground shades are mapped once here instead of inside the per-pixel
                    // loop.
                    int[] groundColors = new int[4];
                    for (int k = 0; k < 4; k++) {
                        groundColors[k] = scenePalette.mapColor((new int[]{3498810, 4486716, 5737026, 7249482})[k], 1.0d);
                    }
                    for (int y = 0; y < h; y++) {
                        for (int x = 0; x < w; x++) {
                            double px = x;
                            double py = y;
                            double coarse = TaskScreenKt.valueNoise(px * 0.04d, py * 0.04d, 1) * 0.6d;
                            // Two noise octaves, 0.6 coarse plus 0.4 fine, are stretched by 1.35,
                            // shifted down 0.12, clamped to 0..1 and scaled to a level in 0..3.
                            double level = PixelScene.clamp01((TaskScreenKt.valueNoise(px * 0.13d, py * 0.13d, 2) * 0.4d + coarse) * 1.35d - 0.12d) * 3;
                            // Clamping the whole part to 0..2 leaves room for the dither step, so
                            // band stays in 0..3: level 1.4 gives band 1 and may become 2, and
                            // level 3.0 clamps to 2 with fraction 1.0.
                            int band = UiUtilsKt.clampInt((int) Math.floor(level), 0, 2);
                            // the fractional part dithers into the next band
                            if (PixelScene.passesDither(level - band, x, y)) {
                                band++;
                            }
                            // Written straight into the pixel array, row-major with w per row, so
                            // every pixel gets a ground colour before anything else draws.
                            pixelCanvas.pixels[(y * w) + x] = groundColors[band];
                        }
                    }
                    // Seeds 231 and 232 place 420 specks and seed 233 picks the first or last
                    // ground shade; each speck is two pixels stacked, and every third gets a third
                    // pixel up and to the right.
                    for (int k = 0; k < 420; k++) {
                        double speckX = PixelScene.gridNoise(k, 231) * w;
                        double speckY = PixelScene.gridNoise(k, 232) * h;
                        int speckColor = PixelScene.gridNoise(k, 233) > 0.5d ? groundColors[3] : groundColors[0];
                        pixelCanvas.plot(speckX, speckY, speckColor);
                        pixelCanvas.plot(speckX, speckY - 1.0d, speckColor);
                        if (k % 3 == 0) {
                            pixelCanvas.plot(speckX + 1.0d, speckY - 2.0d, speckColor);
                        }
                    }
                    for (int k = 0; k < 150; k++) {
                        double flowerX = PixelScene.gridNoise(k, 201) * w;
                        double flowerY = PixelScene.gridNoise(k, 202) * h;
                        // The seed-203 value times five, truncated, indexes five colours; the
                        // first colour appears twice in the table, doubling its share.
                        int flowerColor = scenePalette.mapColor((new int[]{16052448, 15912778, 15239848, 16052448, 14196968})[(int) (PixelScene.gridNoise(k, 203) * 5)], 1.0d);
                        // Petal count is one plus the truncated seed-204 value times three; each
                        // petal takes seeds 205+j and 215+j, centred by subtracting 0.5 and scaled
                        // 8 across and 5 down.
                        int petals = ((int) (PixelScene.gridNoise(k, 204) * 3)) + 1;
                        for (int j = 0; j < petals; j++) {
                            pixelCanvas.plot(((PixelScene.gridNoise(k, j + 205) - 0.5d) * 8) + flowerX, ((PixelScene.gridNoise(k, j + 215) - 0.5d) * 5) + flowerY, flowerColor);
                        }
                    }
                    double dw = w;
                    double dh = h;
                    double top = dh * 0.4d;
                    double bottom = dh * 0.6d;
                    // Four bale groups between fractional corners with counts 9, 10, 7 and 5;
                    // halfWidth and farX are kept for the shade circles further down.
                    FarmScene.drawHayBales(pixelCanvas, scenePalette, dw * 0.52d, top, dw * 0.86d, bottom, 9);
                    double halfWidth = dw * 0.5d;
                    FarmScene.drawHayBales(pixelCanvas, scenePalette, halfWidth, top, dw * 0.14d, bottom, 10);
                    FarmScene.drawHayBales(pixelCanvas, scenePalette, dw * 0.16d, dh * 0.62d, dw * 0.42d, dh * 0.74d, 7);
                    double farX = dw * 0.8d;
                    FarmScene.drawHayBales(pixelCanvas, scenePalette, dw * 0.62d, dh * 0.3d, farX, dh * 0.22d, 5);
                    // Seven layout rows are read, and of each only fraction x, fraction y, column
                    // count and row count shape the plot.
                    double[][] layouts = FarmScene.spriteLayouts;
                    for (int k = 0; k < 7; k++) {
                        double[] layout = layouts[k];
                        int originX = PixelScene.roundToInt(layout[0] * dw);
                        int originY = PixelScene.roundToInt(dh * layout[1]);
                        int cols = (int) layout[2];
                        int rows = (int) layout[3];
                        double layoutExtra = layout[4];
                        int fieldColor = scenePalette.mapColor(5913128, 1.0d);
                        int stripeColor = scenePalette.mapColor(7227954, 1.0d);
                        int edgeColor = scenePalette.mapColor(3810328, 1.0d);
                        // Half-cell steps plot each grid twice as densely as whole cells would.
                        for (double gx = 0.0d; gx <= cols; gx += 0.5d) {
                            for (double gy = 0.0d; gy <= rows; gy += 0.5d) {
                                // Cells within one unit of any side take the edge colour; inside,
                                // stripes alternate every three rows, e.g. gy 2.5 gives (int)0.83
                                // = 0, field colour, and gy 4 gives 1, stripe colour.
                                boolean edge = gx < 1.0d || gy < 1.0d || gx > cols - 1 || gy > rows - 1;
                                pixelCanvas.setPixel(FarmScene.isoX(gx, gy, originX), FarmScene.isoY(gx, gy, originY),
                                        edge ? edgeColor : (int) (gy / 3) % 2 == 0 ? fieldColor : stripeColor);
                            }
                        }
                    }
                    // fill the ellipse in rings by distance, the edge roughened by noise
                    int rowStart = PixelScene.roundToInt(farmScene.ellipseCenterY - farmScene.ellipseRadiusY) - 3;
                    // The scan box reaches three pixels past each radius so the ring out to
                    // distance 1.1 and the noise wobble stay inside it.
                    int rowEnd = PixelScene.roundToInt(farmScene.ellipseCenterY + farmScene.ellipseRadiusY) + 3;
                    for (int y = rowStart; y <= rowEnd; y++) {
                        int colStart = PixelScene.roundToInt(farmScene.ellipseCenterX - farmScene.ellipseRadiusX) - 3;
                        int colEnd = PixelScene.roundToInt(farmScene.ellipseCenterX + farmScene.ellipseRadiusX) + 3;
                        for (int x = colStart; x <= colEnd; x++) {
                            double px = x;
                            double dx = (px - farmScene.ellipseCenterX) / farmScene.ellipseRadiusX;
                            double py = y;
                            // Each axis offset is divided by its own radius, so distance is 1
                            // exactly on the ellipse outline.
                            double distance = Math.hypot(dx, (py - farmScene.ellipseCenterY) / farmScene.ellipseRadiusY);
                            double dHypot = (PixelScene.smoothNoise(8, py * 0.1d + px * 0.15d) - 0.5d) * 0.14d + distance;
                            // Beyond 1.1 the ground is left untouched; the noise term shifts that
                            // cut-off per pixel, roughening the shore.
                            if (!(dHypot > 1.1d)) {
                                // Bands by distance: 1.0–1.1 outer rim, 0.93–1.0 second ring,
                                // 0.6–0.93 dithered between two shades, below that the centre
                                // colour; the dither fraction maps 0.6 to 0 and 0.93 to 1, e.g.
                                // 0.765 gives 0.5.
                                pixelCanvas.setPixel(x, y, scenePalette.mapColor(dHypot > 1.0d ? 4864554 : dHypot > 0.93d ? 10142920 : dHypot > 0.6d ? PixelScene.passesDither((dHypot - 0.6d) / 0.33d, x, y) ? 5214106 : 3831432 : 3039864, 1.0d));
                            }
                        }
                    }
                    for (int k = 0; k < 5; k++) {
                        // Five candidate pads are placed by Lerp.interpolate from seeds 97 and 98
                        // around the pond centre.
                        double dLerp = Lerp.interpolate(PixelScene.gridNoise(k, 97) - 0.5d, farmScene.ellipseRadiusX, 1.4d, farmScene.ellipseCenterX);
                        double dLerp2 = Lerp.interpolate(PixelScene.gridNoise(k, 98) - 0.5d, farmScene.ellipseRadiusY, 1.2d, farmScene.ellipseCenterY);
                        double margin = 3;
                        // A pad is drawn only if the points three pixels left and right both lie
                        // in the pond, bracketing its five-pixel width; rejected candidates are
                        // skipped, so fewer than five can appear.
                        if (farmScene.inPond(dLerp + margin, dLerp2) && farmScene.inPond(dLerp - margin, dLerp2)) {
                            pixelCanvas.fillRect(PixelScene.roundToInt(dLerp) - 2, PixelScene.roundToInt(dLerp2) - 1, 5, 2, scenePalette.mapColor(5216858, 1.0d));
                            pixelCanvas.fillRect(PixelScene.roundToInt(dLerp) - 1, PixelScene.roundToInt(dLerp2) - 1, 2, 1, scenePalette.mapColor(8175728, 1.0d));
                            // Even k gets one extra pixel two rows above the centre.
                            if (k % 2 == 0) {
                                pixelCanvas.plot(dLerp, dLerp2 - 2.0d, scenePalette.mapColor(16298184, 1.0d));
                            }
                        }
                    }
                    for (int k = 0; k < 12; k++) {
                        // Twelve angles 0.52 rad apart cover about 6.24 rad, just short of a full
                        // turn.
                        double angle = k * 0.52d;
                        int reedX = PixelScene.roundToInt(Oscillator.offset(farmScene.ellipseRadiusX, 1.0d, Math.cos(angle), farmScene.ellipseCenterX));
                        int reedY = PixelScene.roundToInt(Oscillator.offset(farmScene.ellipseRadiusY, 1.0d, Math.sin(angle), farmScene.ellipseCenterY));
                        // A remainder of 0 skips the reed, so eight of twelve are drawn, with
                        // heights 5 or 6.
                        int reedHeight = k % 3;
                        if (reedHeight != 0) {
                            reedHeight += 4;
                            for (int j = 0; j < reedHeight; j++) {
                                // Pixels above j = 3 shift one to the right and take the tip
                                // colour, so a height-6 reed bends over its top two pixels.
                                pixelCanvas.setPixel((j > 3 ? 1 : 0) + reedX, reedY - j, scenePalette.mapColor(j > 3 ? 6964784 : 4885066, 1.0d));
                            }
                        }
                    }
                    // The mask matches the canvas size, gathers shrub crowns and four extra
                    // circles, then blends once at 0.34 with one colour; it runs last so the shade
                    // lies over everything drawn before.
                    PaintMask paintMask = new PaintMask(w, h);
                    for (Shrub shrub : (List<Shrub>) farmScene.sprites) {
                        shrub.drawCrown(paintMask);
                    }
                    // The extra circles sit at the bale fractions used above, halfWidth and farX
                    // among them, moved by fixed pixel offsets.
                    paintMask.fillCircle(halfWidth + 26.0d, dh * 0.27d + 30.0d, 24.0d, 6.0d);
                    paintMask.fillCircle(farX + 22.0d, dh * 0.19d + 26.0d, 18.0d, 5.0d);
                    paintMask.fillCircle(dw * 0.3d + 32.0d, dh * 0.765d + 30.0d, 26.0d, 5.0d);
                    paintMask.fillCircle(farX + 12.0d, dh * 0.375d + 14.0d, 10.0d, 3.0d);
                    paintMask.blend(pixelCanvas, 0.34d, 267292);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Three boxes in a staggered row: x steps 8 but odd k pulls back 2, giving
                    // offsets 0, 6 and 16, while y drops 3 per box so later ones draw over
                    // earlier.
                    int baseX = PixelScene.roundToInt(this.width * 0.86d);
                    int baseY = PixelScene.roundToInt(this.height * 0.44d);
                    this.scene.getClass();
                    for (int k = 0; k < 3; k++) {
                        int x = (k * 8) + baseX - ((k % 2) * 2);
                        int y = (k * 3) + baseY;
                        PixelCanvas pixelCanvas = this.canvas;
                        // The circle fill goes first so the box's rectangles cover part of it.
                        TaskScreenKt.fillCircle(pixelCanvas, x + 5.0d, y + 1.0d, 4.0d, 1.6d, 0.28d);
                        int color = (new int[]{15255642, 9089240, 15245402})[k];
                        int top = y - 7;
                        Palette2 scenePalette = this.palette;
                        pixelCanvas.fillRect(x, top, 6, 8, scenePalette.mapColor(color, 1.0d));
                        // The right two columns use the body colour blended 0.35 toward one dark
                        // tone; the cap on the next line overhangs the body by one pixel on each
                        // side.
                        pixelCanvas.fillRect(x + 4, top, 2, 8, scenePalette.mapColor(PixelScene.blendColor(0.35d, color, 1054762), 1.0d));
                        pixelCanvas.fillRect(x - 1, y - 8, 8, 2, scenePalette.mapColor(16052454, 1.0d));
                        pixelCanvas.fillRect(x, y - 4, 6, 1, scenePalette.mapColor(PixelScene.blendColor(0.4d, color, 1054762), 1.0d));
                        pixelCanvas.fillRect(x + 2, y - 1, 2, 1, scenePalette.mapColor(2759702, 1.0d));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    int baseX = PixelScene.roundToInt(this.width * 0.8d);
                    int baseY = PixelScene.roundToInt(this.height * 0.375d);
                    // SwitchFunction(26) and NullColorRule are passed through to drawHills
                    // alongside its fixed sizing and colour arguments.
                    SwitchFunction shape = new SwitchFunction(26);
                    app.scene3.NullColorRule paletteProvider = app.scene3.NullColorRule.INSTANCE;
                    Palette2 scenePalette = this.palette;
                    this.scene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    FarmScene.drawHills(pixelCanvas, scenePalette, baseX, baseY, 14, 12, 8, 3, 12076334, 9080730, shape, paletteProvider);
                    // A five-pixel line from grid point (7, 12) steps left one per pixel and down
                    // one every two: y offsets 1, 1, 2, 2, 3.
                    int screenX = FarmScene.isoX(7.0d, 12.0d, baseX);
                    int screenY = FarmScene.isoY(7.0d, 12.0d, baseY);
                    for (int k = 0; k < 5; k++) {
                        pixelCanvas.setPixel(screenX - k, (k / 2) + (screenY + 1), scenePalette.mapColor(13215864, 1.0d));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    int baseX = PixelScene.roundToInt(this.width * 0.13d);
                    int baseY = PixelScene.roundToInt(this.height * 0.535d);
                    Palette2 scenePalette = this.palette;
                    this.scene.getClass();
                    // Ground marks with argument 34 at 13% width and 53.5% height; variant 5 uses
                    // the same helper with 30 at another anchor.
                    FarmScene.drawGroundMarks(this.canvas, scenePalette, baseX, baseY, 34);
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    int baseX = PixelScene.roundToInt(this.width * 0.17d);
                    int baseY = PixelScene.roundToInt(this.height * 0.69d);
                    this.scene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    TaskScreenKt.fillCircle(pixelCanvas, baseX + 8.0d, baseY + 4.0d, 10.0d, 3.0d, 0.28d);
                    Palette2 scenePalette = this.palette;
                    int postColor = scenePalette.mapColor(12092490, 1.0d);
                    int railColor = scenePalette.mapColor(8016432, 1.0d);
                    int x;
                    int y;
                    // the step helpers draw with railColor and yield the next step index
                    for (int step = 0; step < 14; step = WaveMath.plotAtYDifference(y, 5, pixelCanvas, WaveMath.plotAtYDifference(y, 3, pixelCanvas, x - 2, railColor, x, 3), railColor, step, 1)) {
                        // Each step moves one pixel right and half a pixel down, truncated, so the
                        // rail drops one row every two steps; the 3-pixel post covers the three
                        // rows just above each rail pixel.
                        x = baseX + step;
                        y = (step / 2) + baseY;
                        pixelCanvas.fillRect(x, y - 3, 1, 3, postColor);
                        pixelCanvas.setPixel(x, y, railColor);
                    }
                    // After the loop two single pixels are placed; the base moves by (9, 1) only
                    // for the last one.
                    pixelCanvas.setPixel(baseX + 5, baseY - 2, scenePalette.mapColor(15226954, 1.0d));
                    baseX += 9;
                    baseY++;
                    pixelCanvas.setPixel(baseX, baseY, scenePalette.mapColor(16052454, 1.0d));
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    int baseX = PixelScene.roundToInt(this.width * 0.42d);
                    int baseY = PixelScene.roundToInt(this.height * 0.475d);
                    Palette2 scenePalette = this.palette;
                    this.scene.getClass();
                    FarmScene.drawGroundMarks(this.canvas, scenePalette, baseX, baseY, 30);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    double dw = this.width;
                    int baseX = PixelScene.roundToInt(0.66d * dw);
                    double dh = this.height;
                    int baseY = PixelScene.roundToInt(0.33d * dh);
                    Palette2 scenePalette = this.palette;
                    this.scene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    // drawBarn runs three times in order, so later calls paint over any overlap
                    // and the one at 0.685, 0.318 ends up on top.
                    FarmScene.drawBarn(baseX, baseY, pixelCanvas, scenePalette);
                    FarmScene.drawBarn(PixelScene.roundToInt(0.71d * dw), PixelScene.roundToInt(0.345d * dh), pixelCanvas, scenePalette);
                    FarmScene.drawBarn(PixelScene.roundToInt(dw * 0.685d), PixelScene.roundToInt(dh * 0.318d), pixelCanvas, scenePalette);
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    int baseX = PixelScene.roundToInt(this.width * 0.37d);
                    int baseY = PixelScene.roundToInt(this.height * 0.44d);
                    this.scene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    TaskScreenKt.fillCircle(pixelCanvas, baseX + 6.0d, baseY + 1.0d, 7.0d, 2.5d, 0.28d);
                    Palette2 scenePalette = this.palette;
                    // The dome covers dy -6..0 and dx -5..5 within an ellipse 5.5 by 3.6 centred
                    // three rows up; an inner ellipse 3.6 by 1.8 centred four rows up takes one
                    // colour, and other pixels shade by column: dx below -1, above 2, or between.
                    for (int dy = -6; dy < 1; dy++) {
                        for (int dx = -5; dx < 6; dx++) {
                            double fx = dx;
                            if (Math.hypot(fx / 5.5d, (dy + 3) / 3.6d) < 1.0d) {
                                pixelCanvas.setPixel(baseX + dx, baseY + dy, scenePalette.mapColor(Math.hypot(fx / 3.6d, (dy + 4) / 1.8d) < 1.0d ? 1846330 : dx < -1 ? 11054240 : dx > 2 ? 6054494 : 8422780, 1.0d));
                            }
                        }
                    }
                    // Two 11-pixel posts stand five pixels either side, from 15 rows up to 5 rows
                    // up, each in its own shade.
                    int postTop = baseY - 15;
                    pixelCanvas.fillRect(baseX - 5, postTop, 1, 11, scenePalette.mapColor(6964784, 1.0d));
                    pixelCanvas.fillRect(baseX + 5, postTop, 1, 11, scenePalette.mapColor(4861984, 1.0d));
                    // Five rows narrow by two and climb one per step: k 0 is 13 wide from x-6 on
                    // row y-16, k 4 is 5 wide from x-2 on row y-20; the first two rows share one
                    // colour, the rest another.
                    for (int k = 0; k < 5; k++) {
                        pixelCanvas.fillRect(baseX - 6 + k, (baseY - 16) - k, 13 - (k * 2), 1, scenePalette.mapColor(k < 2 ? 8007716 : 11029046, 1.0d));
                    }
                    // A one-pixel column at the centre runs from y-12 to y-7.
                    pixelCanvas.fillRect(baseX, baseY - 12, 1, 6, scenePalette.mapColor(14208944, 1.0d));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Reached by variant 8 or any value outside 0..7.
                    int[] wheelXs = new int[2];
                    int baseX = PixelScene.roundToInt(this.width * 0.9d);
                    int baseY = PixelScene.roundToInt(this.height * 0.62d);
                    this.scene.getClass();
                    PixelCanvas pixelCanvas = this.canvas;
                    // The circle fill goes first so the body and wheels cover it.
                    TaskScreenKt.fillCircle(pixelCanvas, baseX + 4.0d, baseY + 1.0d, 10.0d, 3.0d, 0.28d);
                    int left = baseX - 8;
                    int bodyTop = baseY - 8;
                    Palette2 scenePalette = this.palette;
                    // Body 16 by 6 from x-8 with a one-pixel top line; the axle row at y-3 is also
                    // where the wheels start.
                    pixelCanvas.fillRect(left, bodyTop, 16, 6, scenePalette.mapColor(9067066, 1.0d));
                    pixelCanvas.fillRect(left, bodyTop, 16, 1, scenePalette.mapColor(12092490, 1.0d));
                    int axleY = baseY - 3;
                    pixelCanvas.fillRect(left, axleY, 16, 1, scenePalette.mapColor(4861984, 1.0d));
                    pixelCanvas.fillRect(baseX - 7, baseY - 11, 14, 3, scenePalette.mapColor(14201944, 1.0d));
                    pixelCanvas.fillRect(baseX - 6, baseY - 12, 11, 1, scenePalette.mapColor(15782522, 1.0d));
                    // Wheels sit five pixels either side: 4 by 4 blocks from the axle row down to
                    // y, each with a 2 by 2 centre at y-2.
                    wheelXs[0] = baseX - 5;
                    wheelXs[1] = baseX + 5;
                    for (int k = 0; k < 2; k++) {
                        int wheelX = wheelXs[k];
                        pixelCanvas.fillRect(wheelX - 2, axleY, 4, 4, scenePalette.mapColor(2763312, 1.0d));
                        pixelCanvas.fillRect(wheelX - 1, baseY - 2, 2, 2, scenePalette.mapColor(9080710, 1.0d));
                    }
                    // A 5 by 1 bar extends from the body's right edge at x+8, two rows above the
                    // axle.
                    pixelCanvas.fillRect(baseX + 8, baseY - 5, 5, 1, scenePalette.mapColor(6964784, 1.0d));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
