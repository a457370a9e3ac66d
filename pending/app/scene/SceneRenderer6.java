/*
 * Paints one complete frame into a PixelCanvas each time it is invoked, with every position and
 * size taken from the fields of a SceneView. Painting runs in layers, and each later draw
 * overwrites or blends over what is already in the canvas pixels. First come noise-dithered sky
 * bands with a winding road below groundY, then scattered star marks, then a PaintMask built from
 * the view's layers and blended in once. After that come stripes, a ribbed block, the two-sided
 * interior, windows, doors, counters and an ellipse, and finally the dividers and fences. Interior
 * parts left of centerX use dayTheme, and parts right of it use nightTheme.
 */
package app.scene;

import java.util.Iterator;
import java.util.List;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import kotlin.ranges.IntProgression;
import app.ui.components3.WaveMath;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the inputs for one paint pass. Its first loop writes every index from 0 to width*height-1,
 * so no earlier frame shows through in that range.
 */
public final class SceneRenderer6 implements Function0<Object> {
    public final SceneView level;
    public final PixelCanvas canvas;
    public final Palette2 shader;
    public final Palette dayTheme;
    public final Palette nightTheme;
    /**
     * width and height set the row stride of canvas.pixels, so an index is row*width+x. They must
     * match the canvas buffer, or the first loop writes the wrong cells or runs past the end.
     */
    public final int width;
    public final int height;
    public final Weather weather;

    public SceneRenderer6(SceneView sceneView, PixelCanvas pixelCanvas, Palette2 shader2, Palette dayTheme2, Palette nightTheme2, int width2, int height2, Weather weather2) {
        this.level = sceneView;
        this.canvas = pixelCanvas;
        this.shader = shader2;
        this.dayTheme = dayTheme2;
        this.nightTheme = nightTheme2;
        this.width = width2;
        this.height = height2;
        this.weather = weather2;
    }

    @Override
    public final Object invoke() {
        SceneView sceneView = this.level;
        // The four band colours are mapped through the shader at full amount once, before the
        // per-pixel loop, and are then picked by index 0 to 3.
        final int[] skyRaw = new int[]{5016138, 6463570, 8173146, 10144358};
        final int[] skyColors = new int[4];
        for (int index = 0; index < 4; index++) {
            skyColors[index] = this.shader.mapColor(skyRaw[index], 1.0);
        }
        final int groundFar = this.shader.mapColor(13215864, 1.0);
        final int groundEdge = this.shader.mapColor(11044952, 1.0);

        // Dithered sky bands, with a winding road below the ground line
        for (int row = 0; row < this.height; row++) {
            for (int x = 0; x < this.width; x++) {
                final double base = WaveMath.valueNoise(x * 0.045, row * 0.045, 1) * 0.6;
                // Two noise octaves weighted 0.6 and 0.4 are stretched by 1.35, shifted by -0.12,
                // clamped to 0..1 and scaled to a band value t in 0..3.
                final double t = SceneMath.clamp01((WaveMath.valueNoise(x * 0.13, 0.13 * row, 2) * 0.4 + base) * 1.35 - 0.12) * 3;
                // The floor of t is coerced to 0..2, so index0+1 stays inside skyColors. For t=2.4
                // the index is 2 and the fraction 0.4 goes to the dither test, which may lift it
                // to 3. For t=3.0 the floor of 3 is coerced to 2 with fraction 1.0.
                int index0 = UiUtilsKt.coerceInInt((int) Math.floor(t), 0, 2);
                if (SceneMath.passesDither(t - index0, x, row)) {
                    index0++;
                }
                int color = skyColors[index0];
                // Only rows below groundY get the road. Here d=row-groundY sets the centre curve
                // midX+14*sin(0.035d)+0.05d and the half-width 5.5+0.012d. At d=100 the centre is
                // about midX+0.09 and the half-width is 6.7.
                if (row > sceneView.groundY) {
                    final double sway = Math.sin((row - sceneView.groundY) * 0.035);
                    final double seam = x - ((row - sceneView.groundY) * 0.05 + (sway * 14 + sceneView.midX));
                    // smoothNoise of the row alone jitters the whole row sideways by up to about
                    // ±1.25 px, so the road edge wobbles.
                    final double noise = (SceneMath.smoothNoise(14, row * 0.2) - 0.5) * 2.5;
                    final double abs = Math.abs(noise + seam);
                    final double road = (row - sceneView.groundY) * 0.012 + 5.5;
                    // Pixels in the outer 1.3 px of the half-width get groundEdge. Pixels further
                    // in get groundFar, or the lighter speckle where gridNoise on a 2-by-2 cell
                    // grid exceeds 0.88. A 2 px band just outside the road is broken up by
                    // gridNoise, with some pixels taking skyColors[0].
                    if (abs < road) {
                        color = (abs > road - 1.3) ? groundEdge : ((SceneMath.gridNoise(x / 2, row / 2) > 0.88) ? this.shader.mapColor(14467216, 1.0) : groundFar);
                    } else if (abs < road + 2 && SceneMath.gridNoise(x, row) > 0.5) {
                        color = skyColors[0];
                    }
                }
                this.canvas.pixels[row * this.width + x] = color;
            }
        }
        // Draws 240 marks at positions from gridNoise with fixed second arguments. Each mark is a
        // three-pixel stroke. Stars 0, 11, ..., 231 (22 of them) also get an extra pixel two to
        // the right.
        for (int star = 0; star < 240; ++star) {
            double x3 = SceneMath.gridNoise(star, 231) * this.width;
            double y = SceneMath.gridNoise(star, 232) * this.height;
            int color3 = SceneMath.gridNoise(star, 233) > 0.5 ? skyColors[3] : skyColors[0];
            this.canvas.plot(x3, y, color3);
            this.canvas.plot(x3, y - 1, color3);
            this.canvas.plot(x3 + 1, y - 2, color3);
            if (star % 11 == 0) {
                this.canvas.plot(x3 + 2, y, this.shader.mapColor(16052448, 1.0));
            }
        }
        // The mask gathers every layer's shapes plus the circles below, and is blended into the
        // canvas only once, at the blend call after the last fillCircle.
        final PaintMask paint = new PaintMask(this.width, this.height);
        Iterator iterator = ((List) sceneView.layers).iterator();
        while (iterator.hasNext()) {
            ((ItemBinding) iterator.next()).applyTo(paint);
        }
        int y = sceneView.topPad + 6;
        final int lowerY = sceneView.groundY + 5;

        // The do-while with y++ != lowerY covers y from topPad+6 to groundY+5 inclusive. The guard
        // stops the body from running when the start already lies past the end, since equality
        // would then never be reached. Each row fills columns marginRight+1 to marginRight+7.
        if (y <= lowerY) {
            do {
                int x1 = sceneView.marginRight + 1;
                int path = sceneView.marginRight + 7;

                if (x1 <= path) {
                    do {
                        paint.fillCircle(x1, y, 0.6, 0.6);
                    } while (x1++ != path);
                }
            } while (y++ != lowerY);
        }

        int columnX = sceneView.marginLeft + 6;
        int exam = sceneView.marginRight + 7;

        // Runs along groundY+4 from marginLeft+6 to marginRight+7 inclusive, with circles
        // stretched to 2.2 vertically.
        if (columnX <= exam) {
            do {
                paint.fillCircle(columnX, sceneView.groundY + 4.0, 0.6, 2.2);
            } while (columnX++ != exam);
        }
        paint.fillCircle(sceneView.getMarginX() + 14, sceneView.getLowerY() + 4, 15.0, 5.0);
        // Applies the finished mask to the canvas at strength 0.36 toward a fixed colour. Shapes
        // added to paint after this line would have no effect.
        paint.blend(this.canvas, 0.36, 267292);
        int runwayRaw = sceneView.groundY;
        // runwayTop lies 70% of the way from groundY down to height. With groundY=100 and
        // height=200 it is 170.
        int runwayTop = SceneMath.roundToInt((this.height - runwayRaw) * 0.7 + runwayRaw);

        // Up to three 5-pixel stripes 9 rows apart, each 30% of the width and starting at x=6. The
        // loop stops early once a stripe would start below height-4. With runwayTop=170 and
        // height=200 the stripes start at 170, 179 and 188.
        for (int stripe = 0; stripe < 3; ++stripe) {
            int stripeY = stripe * 9 + runwayTop;
            if (stripeY > this.height - 4) {
                break;
            }
            double stripeWidth = this.width * 0.3;
            this.canvas.fillRect(6, stripeY, SceneMath.roundToInt(stripeWidth), 5, this.shader.mapColor(9069120, 1.0));
            this.canvas.fillRect(6, stripeY, SceneMath.roundToInt(stripeWidth), 1, this.shader.mapColor(11041876, 1.0));

            // Marks sit every 6 px from x=9 inside the stripe. Each one sets four pixels around
            // (dash, stripeY) but not that centre pixel. Stripe 1 and stripe 2 each get their own
            // colours.
            for (int dash = 9; dash < 6 + stripeWidth - 3; dash += 6) {
                int dashy = this.shader.mapColor(stripe == 1 ? 8833084 : 5219902, 1.0);
                this.canvas.setPixel(dash, stripeY + 1, dashy);
                this.canvas.setPixel(dash - 1, stripeY, dashy);
                this.canvas.setPixel(dash + 1, stripeY, dashy);
                this.canvas.setPixel(dash, stripeY - 1, this.shader.mapColor(stripe == 2 ? 15220782 : 11722830, 1.0));
            }
        }

        int truckX = SceneMath.roundToInt(sceneView.getMarginX());
        int truckY = SceneMath.roundToInt(sceneView.getLowerY());
        int truckTop = truckY - 2;
        // A 27-by-12 block whose top-left is two rows above the rounded lower point.
        this.canvas.fillRect(truckX, truckTop, 27, 12, this.shader.mapColor(12097640, 1.0));
        IntProgression ribs = UiUtilsKt.progressionWithStep(UiUtilsKt.rangeUntil(0, 27), 4);
        int shade = ribs.getFirst();
        int lastShade = ribs.getLast();
        int shadeStep = ribs.getStep();
        // The guard skips an empty progression for either sign of step. The loop ends on equality
        // with getLast, which relies on a Kotlin progression's last element being reachable from
        // first by step.
        if (shadeStep > 0 && shade <= lastShade || shadeStep < 0 && lastShade <= shade) {
            while (true) {
                this.canvas.fillRect(truckX + shade, truckTop, 1, 12, this.shader.mapColor(9071172, 1.0));
                if (shade == lastShade) {
                    break;
                }
                shade += shadeStep;
            }
        }
        this.canvas.fillRect(truckX + 10, truckY + 2, 7, 8, this.shader.mapColor(2759702, 1.0));
        this.canvas.fillRect(truckX + 9, truckY + 1, 9, 1, this.shader.mapColor(6964784, 1.0));
        // Thirteen rows from truckY-15 to truckY-3, each 31 px wide from truckX-2. Row 6 is tested
        // first and gets its own colour even though 6 is divisible by 3. Rows 0, 3, 9 and 12 share
        // a second colour, and the remaining rows split at row 6.
        for (int band = 0; band < 13; ++band) {
            int shade2 = band == 6 ? 15238266 : (band % 3 == 0 ? 10105384 : (band < 6 ? 12075054 : 13652026));
            for (int dx = -2; dx < 29; ++dx) {
                this.canvas.setPixel(truckX + dx, (truckY - 15) + band, this.shader.mapColor(shade2, 1.0));
            }
        }
        // Eight one-pixel rows, each shifted right by wheel/2 (0, 0, 1, 1, 2, 2, 3, 3) and
        // alternating two colours.
        for (int wheel = 0; wheel < 8; ++wheel) {
            this.canvas.fillRect(truckX + 11 + (wheel / 2), truckY + 10 + wheel, 5, 1, this.shader.mapColor(wheel % 2 == 0 ? 13215864 : 9071172, 1.0));
        }
        this.canvas.fillRect(truckX + 30, truckY + 4, 7, 3, this.shader.mapColor(9409676, 1.0));
        this.canvas.fillRect(truckX + 31, truckY + 5, 5, 1, this.shader.mapColor(6992096, 1.0));
        final int street = sceneView.horizonY;
        final int streetEntry = sceneView.bottomY;
        final Palette day = this.dayTheme;
        Palette pal = this.nightTheme;
        // Covers rows horizonY to bottomY and columns marginLeft+3 to marginRight-3, both
        // inclusive. The colouring switches at centerX: dayTheme applies to the left and
        // nightTheme from centerX rightward.
        if (street <= streetEntry) {
            int r2 = street;
            do {
                int streetColor = sceneView.marginLeft + 3;
                int streetEdge = sceneView.marginRight - 3;
                if (streetColor <= streetEdge) {
                    do {
                        if (streetColor < sceneView.centerX) {
                            int localRow = r2 - sceneView.horizonY;
                            int delta = localRow / 6;
                            // On the left every sixth row from horizonY is a line colour, as is
                            // any cell where lcgNext returns 0. Other cells choose between two
                            // fills by seededNoise, using a column key in 9-pixel steps.
                            int laneColor = day.blend(localRow % 6 != 0 && TaskScreenKt.lcgNext(delta, 17, streetColor, 31) != 0
                                    ? (OverlayUtilsKt.seededNoise(delta, 7, streetColor / 9, delta) > 0.7 ? 14731416 : 15389864)
                                    : 12887156);
                            this.canvas.setPixel(streetColor, r2, laneColor);
                        } else {
                            int offsetX = streetColor - sceneView.centerX;
                            int tileX = offsetX / 7;
                            int offsetY = r2 - sceneView.horizonY;
                            int tileY = offsetY / 7;
                            // On the right, 7-pixel tiles alternate by parity of tileX+tileY, with
                            // line pixels where either offset is a multiple of 7. At offsetX=15
                            // and offsetY=9 the sum is 2+1=3, which is odd, so the second fill is
                            // used.
                            int checker = pal.blend(offsetX % 7 != 0 && offsetY % 7 != 0
                                    ? ((tileX + tileY) % 2 == 0 ? 15919830 : 12112064)
                                    : 13156522);
                            this.canvas.setPixel(streetColor, r2, checker);
                        }
                    } while (streetColor++ != streetEdge);
                }
            } while (r2++ != streetEntry);
        }
        int laneY = sceneView.topPad;
        final int laneEnd = sceneView.horizonY - 1;
        // Rows topPad to horizonY-1 and columns marginLeft to marginRight are both inclusive. Here
        // the loops break on equality instead of incrementing inside the while test.
        if (laneY <= laneEnd) {
            int r3 = laneY;
            do {
                int shoulderX = sceneView.marginLeft;
                final int shoulderEnd = sceneView.marginRight;
                if (shoulderX <= shoulderEnd) {
                    do {
                        int sideColor;
                        // Tests run in order: the top row first, then the two rows just above
                        // horizonY, then left-side vertical bands (3 px on, 3 px off from
                        // marginLeft), then a right-side grid with lines every 5 px.
                        if (r3 == sceneView.topPad) {
                            sideColor = 16183004;
                        } else if (r3 >= sceneView.horizonY - 2) {
                            sideColor = shoulderX < sceneView.centerX ? 15787728 : 15129796;
                        } else if (shoulderX < sceneView.centerX) {
                            int stripeX = (shoulderX - sceneView.marginLeft) % 6;
                            sideColor = (stripeX < 3 ? 12376268 : 11061948);
                        } else {
                            boolean tile = (shoulderX - sceneView.centerX) % 5 != 0 && (r3 - sceneView.topPad) % 5 != 1;
                            sideColor = (tile ? 16183520 : 14209208);
                        }
                        Palette it = shoulderX < sceneView.centerX ? day : pal;
                        this.canvas.setPixel(shoulderX, r3, it.blend(sideColor));
                        if (shoulderX == shoulderEnd) {
                            break;
                        }
                        shoulderX++;
                    } while (true);
                }
                if (r3 == laneEnd) {
                    break;
                }
                r3++;
            } while (true);
        }
        final Weather atmoShader = this.weather;
        final int tint = atmoShader.tint;
        // The glass colour is computed once from the weather and shared by both panes.
        final int window = SceneMath.blendColor(0.4, atmoShader.baseTone, tint);
        // Two frames, one near the left margin and one near the right. Each frame's palette is
        // chosen by the side of centerX its centre falls on.
        final int[] frameXs = new int[]{sceneView.marginLeft + 39, sceneView.marginRight - 15};
        for (int pane = 0; pane < 2; pane++) {
            int frameX = frameXs[pane];
            int frameX0 = frameX - 9;
            this.canvas.fillRect(frameX0, sceneView.topPad + 2, 19, 9, (frameX < sceneView.centerX ? day : pal).blend(16183004));
            int glassX = frameX - 8;
            // The 17-by-7 glass sits inside the 19-by-9 frame. The cross bars that follow use the
            // raw value without a palette blend.
            this.canvas.fillRect(glassX, sceneView.topPad + 3, 17, 7, window);
            this.canvas.fillRect(frameX, sceneView.topPad + 3, 1, 7, 16183004);
            this.canvas.fillRect(glassX, sceneView.topPad + 6, 17, 1, 16183004);
            // The extra highlight pixel is drawn only when weather intensity exceeds 0.6.
            if (atmoShader.intensity > 0.6) {
                this.canvas.setPixel(OverlayUtilsKt.sparkleX(sceneView.topPad, 4, this.canvas, frameX - 5, 16777215, frameX, 4), sceneView.topPad + 8, 14674175);
            }
            int centerX = sceneView.centerX;
            Palette sash = frameX < centerX ? day : pal;
            int sashColor = sash.blend(frameX < centerX ? 15769780 : 15912778);
            // The two 4-pixel side pieces are drawn after the glass, so they overwrite both frame
            // edges. The top line spans 21 px from frameX-10.
            this.canvas.fillRect(frameX0, sceneView.topPad + 2, 4, 9, sashColor);
            this.canvas.fillRect(frameX + 6, sceneView.topPad + 2, 4, 9, sashColor);
            this.canvas.fillRect(frameX - 10, sceneView.topPad + 1, 21, 1, day.blend(9071172));
        }
        this.canvas.fillRect(sceneView.marginLeft + 6, sceneView.topPad + 3, 9, 7, day.blend(9071172));
        this.canvas.fillRect(sceneView.marginLeft + 7, sceneView.topPad + 4, 7, 5, day.blend(10146024));
        this.canvas.fillRect(sceneView.marginLeft + 7, sceneView.topPad + 7, 7, 2, day.blend(6463570));
        this.canvas.setPixel(sceneView.marginLeft + 12, sceneView.topPad + 5, day.blend(16773824));
        this.canvas.fillRect(sceneView.centerX + 5, sceneView.topPad + 5, 17, 1, pal.blend(9071172));

        // Four 3-by-3 squares start at centerX+6 and step 4 px, leaving a 1-pixel gap between
        // them.
        for (int mid = 0; mid < 4; mid++) {
            final int[] mullionColors = new int[]{
                    15229002, 15912778, 9095328, 13215864
            };

            int mullion = sceneView.centerX + 6;
            int offset = mid * 4;
            this.canvas.fillRect(mullion + offset, sceneView.topPad + 2, 3, 3, pal.blend(mullionColors[mid]));
            this.canvas.fillRect(sceneView.centerX + 6 + offset, sceneView.topPad + 1, 3, 1, pal.blend(16183520));
        }

        // The view draws its building with dayTheme after the windows, so it may cover them.
        sceneView.drawBuilding(this.canvas, day);
        int centerX = sceneView.centerX;
        int wallLeft = centerX + 3;
        int rightEdge = sceneView.marginRight;
        int wallRight = rightEdge - 3;
        // A 20% blend along row horizonY+12 from centerX+3 to marginRight-3 inclusive.
        if (wallLeft <= wallRight) {
            int shadowX = wallLeft;
            while (true) {
                this.canvas.blendPixel(0.2, shadowX, sceneView.horizonY + 12, 266266);
                if (shadowX == wallRight) {
                    break;
                }
                shadowX++;
            }
        }
        int sidewalk = sceneView.horizonY - 4;
        int wallColor = pal.blend(13213808);
        // The +1 makes the width inclusive of both wallLeft and wallRight.
        int wallWidth = wallRight - wallLeft + 1;
        this.canvas.fillRect(wallLeft, sidewalk, wallWidth, 8, wallColor);
        this.canvas.fillRect(wallLeft, sceneView.horizonY - 4, wallWidth, 1, pal.blend(14728330));
        this.canvas.fillRect(wallLeft, sceneView.horizonY + 4, wallWidth, 8, pal.blend(15787728));
        this.canvas.fillRect(wallLeft, sceneView.horizonY + 11, wallWidth, 1, pal.blend(12102800));
        // Every 9 px from centerX+21 while the line stays left of marginRight-7, each with a dot 4
        // px to its right.
        for (int shopfront = centerX + 21; shopfront < rightEdge - 7; shopfront += 9) {
            this.canvas.fillRect(shopfront, sceneView.horizonY + 5, 1, 6, pal.blend(13155488));
            this.canvas.setPixel(shopfront + 4, sceneView.horizonY + 7, pal.blend(9071172));
        }
        int doorX = centerX + 4;
        this.canvas.fillRect(doorX, sceneView.horizonY - 4, 16, 8, pal.blend(3817032));
        this.canvas.fillRect(doorX, sceneView.horizonY + 4, 16, 8, pal.blend(5922924));
        this.canvas.fillRect(centerX + 7, sceneView.horizonY + 6, 10, 5, pal.blend(2369070));
        this.canvas.fillRect(doorX, sceneView.horizonY + 4, 16, 1, pal.blend(8028300));

        final int[] knobXs = new int[]{centerX + 8, centerX + 15};
        // Two circles of radius 2.6 centred half a pixel right of and above the knob pixels, each
        // with a single lighter pixel set after it.
        for (int knob = 0; knob < 2; knob++) {
            int knobX = knobXs[knob];
            this.canvas.fillCircle(knobX + 0.5, sceneView.horizonY - 0.5, 2.6, pal.blend(1842724));
            this.canvas.setPixel(knobX, sceneView.horizonY - 1, pal.blend(5922924));
        }

        int storefrontTopY = sceneView.horizonY;
        int reg = storefrontTopY - 7;
        int registerColor = pal.blend(6987976);
        int registerX = centerX + 9;
        this.canvas.fillRect(registerX, reg, 7, 5, registerColor);
        this.canvas.fillRect(registerX, reg, 7, 1, pal.blend(11063530));
        this.canvas.fillRect(centerX + 10, storefrontTopY - 2, 5, 1, pal.blend(4157334));
        this.canvas.setPixel(centerX + 16, storefrontTopY - 6, pal.blend(6987976));
        this.canvas.setPixel(centerX + 17, reg, pal.blend(6987976));
        this.canvas.fillRect(centerX + 11, storefrontTopY - 9, 3, 1, pal.blend(2763312));
        this.canvas.setPixel(centerX + 12, storefrontTopY - 8, pal.blend(2763312));
        int counterRight = sceneView.marginRight;
        this.canvas.fillRect(counterRight - 21, sceneView.horizonY - 3, 13, 6, pal.blend(12107976));
        this.canvas.fillRect(counterRight - 20, sceneView.horizonY - 2, 11, 4, pal.blend(9083048));
        this.canvas.fillRect(counterRight - 19, sceneView.horizonY - 1, 5, 2, pal.blend(10146024));
        int tagY = sceneView.horizonY - 5;
        int tagColor = pal.blend(14212320);
        int tagX = counterRight - 15;
        this.canvas.fillRect(tagX, tagY, 1, 3, tagColor);
        this.canvas.fillRect(tagX, sceneView.horizonY - 5, 3, 1, pal.blend(14212320));
        // sunCx is the integer midpoint of centerX and marginRight, and the division floors. sunCy
        // is taken from horizonY and bottomY through lerpInt.
        final int sunCx = (sceneView.centerX + sceneView.marginRight) / 2;
        int horizon = sceneView.horizonY;
        int sunCy = OverlayUtilsKt.lerpInt(sceneView.bottomY - horizon, 0.58, horizon);

        // Blends a 23-pixel row at sunCy+10, from sunCx-9 to sunCx+13.
        for (int by = -11; by < 12; ++by) {
            this.canvas.blendPixel(0.22, sunCx + by + 2, sunCy + 10, 266266);
        }

        final int[] lampPostX = new int[]{sunCx - 15, sunCx + 15};
        // Each of the two circles, 15 px either side of sunCx, is drawn twice with a 1-pixel
        // vertical offset. The upper one is drawn last and stays on top.
        for (int lamp = 0; lamp < 2; lamp++) {
            double lampX = lampPostX[lamp] + 0.5;
            double lampY = sunCy;
            this.canvas.fillCircle(lampX, lampY + 1.5, 3.4, pal.blend(11041876));
            this.canvas.fillCircle(lampX, lampY + 0.5, 3.4, pal.blend(13213808));
        }
        // Checkered ellipse with a lighter rim
        for (int dy = -9; dy < 10; dy++) {
            for (int dx = -11; dx < 12; dx++) {
                // Normalising by 11.5 and 9.5 fits the ellipse to the 23-by-19 loop box. Points
                // with a value up to 1 inclusive are kept, and those above 0.9 take the rim
                // colour.
                double hypot = Math.hypot(dx / 11.5, dy / 9.5);
                if (!(hypot > 1.0)) {
                    // Adding 20 before dividing keeps the dividends positive, so every checker
                    // cell is 3 px wide. Without it, truncation toward zero would merge -2 to 2
                    // into one 5-pixel cell. For example, dx=-11 to -9 give cell 3 and dx=-8 gives
                    // cell 4.
                    int cellX = (dx + 20) / 3;
                    boolean even = ((dy + 20) / 3 + cellX) % 2 == 0;
                    this.canvas.setPixel(sunCx + dx, sunCy + dy, pal.blend(hypot > 0.9 ? 14209216 : (even ? 15226954 : 16183526)));
                }
            }
        }
        final int handleHigh2 = pal.blend(16183526);
        int endLeft = sunCx - 2;
        int handleTop = sunCy - 3;
        // A 5-by-4 block above the ellipse centre, with a different top row. The single pixels and
        // 3-by-2 marks after it are drawn over the ellipse.
        this.canvas.fillRect(endLeft, handleTop, 5, 4, handleHigh2);
        this.canvas.fillRect(endLeft, handleTop, 5, 1, pal.blend(5933768));
        final int end = sunCx + 3;
        this.canvas.setPixel(end, sunCy - 2, pal.blend(16183526));
        this.canvas.setPixel(sunCx - 3, sunCy - 1, pal.blend(16183526));
        this.canvas.fillRect(sunCx - 8, sunCy + 1, 3, 2, pal.blend(16777215));
        this.canvas.fillRect(sunCx + 5, sunCy - 5, 3, 2, pal.blend(16777215));
        int plateColor = pal.blend(13208138);
        int plateY = sunCy + 3;
        this.canvas.fillRect(end, plateY, 5, 3, plateColor);
        this.canvas.fillRect(end, plateY, 5, 1, pal.blend(14725232));
        int bottom = sceneView.bottomY;
        int shelfColor = pal.blend(12096618);
        final int lastStack = rightEdge - 13;
        final int stackTop = bottom - 8;
        this.canvas.fillRect(lastStack, stackTop, 8, 5, shelfColor);
        this.canvas.fillRect(lastStack, stackTop, 8, 1, pal.blend(9071172));
        // Three 2-by-2 squares stepping 2 px right and alternating one row up and down. The middle
        // square has its own colour.
        for (int ghost = 0; ghost < 3; ghost++) {
            this.canvas.fillRect(ghost * 2 + (rightEdge - 12), ghost % 2 + (bottom - 10), 2, 2, pal.blend(ghost == 1 ? 8833084 : 14692906));
        }
        this.canvas.fillRect(doorX, sceneView.bottomY - 17, 1, 13, pal.blend(9071172));
        this.canvas.fillRect(wallLeft, sceneView.bottomY - 5, 4, 4, pal.blend(14729328));
        // These strips run from topPad down to groundY-1 at both margins. The outermost column on
        // each side gets its own colour.
        this.canvas.fillRect(sceneView.marginLeft, sceneView.topPad, 3, sceneView.groundY - sceneView.topPad, day.blend(16183004));
        this.canvas.fillRect(sceneView.marginLeft, sceneView.topPad, 1, sceneView.groundY - sceneView.topPad, day.blend(14208176));
        this.canvas.fillRect(sceneView.marginRight - 2, sceneView.topPad, 3, sceneView.groundY - sceneView.topPad, pal.blend(16183004));
        this.canvas.fillRect(sceneView.marginRight, sceneView.topPad, 1, sceneView.groundY - sceneView.topPad, this.shader.mapColor(10128496, 1.0));
        // The divider at centerX stops at doorTop-1 and has a 2-row cap at doorTop. It resumes
        // from doorBottom to bottomY inclusive, which leaves rows doorTop+2 to doorBottom-1
        // untouched.
        this.canvas.fillRect(sceneView.centerX - 1, sceneView.horizonY - 2, 3, sceneView.doorTop - sceneView.horizonY + 2, day.blend(16183004));
        this.canvas.fillRect(sceneView.centerX - 1, sceneView.doorTop, 3, 2, day.blend(14208176));
        this.canvas.fillRect(sceneView.centerX - 1, sceneView.doorBottom, 3, sceneView.bottomY - sceneView.doorBottom + 1, day.blend(16183004));
        int fenceStart = sceneView.marginLeft;
        // The left fence ends at midX-8 with dayTheme, and the right fence runs from midX+8 to
        // marginRight with nightTheme. The 15-pixel gap midX-7 to midX+7 between them is filled by
        // the next two rectangles.
        SceneView.drawFence(this.canvas, this.shader, fenceStart, sceneView.groundY - 3, sceneView.midX - 7 - fenceStart, day);
        int gateX = sceneView.midX;
        SceneView.drawFence(this.canvas, this.shader, gateX + 8, sceneView.groundY - 3, sceneView.marginRight - gateX - 7, pal);
        this.canvas.fillRect(sceneView.midX - 7, sceneView.groundY - 3, 15, 4, this.shader.mapColor(12101768, 1.0));
        this.canvas.fillRect(sceneView.midX - 7, sceneView.groundY + 1, 15, 2, this.shader.mapColor(9075810, 1.0));
        this.canvas.fillRect(sceneView.midX - 5, sceneView.groundY - 9, 11, 5, pal.blend(12081738));
        this.canvas.fillRect(sceneView.midX - 4, sceneView.groundY - 8, 9, 3, pal.blend(14191210));
        // The frame is only painted into the canvas, so the returned value carries nothing.
        return Unit.INSTANCE;
    }
}
