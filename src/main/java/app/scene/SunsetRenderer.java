/*
 * Paints one frame of an underwater scene into a PixelCanvas. The sky and sun or moon are drawn
 * first, then a per-row water colour array col, then layers from back to front, so later layers
 * overwrite earlier ones. Creatures, plants and bubbles mix their colours with col at their own
 * row through sampleColor or blendColor, which makes them fade with depth. bobbingY gives the
 * floor contour and horizonOffset gives the bank slope, so plants, the hull and the submarine's
 * depth line up with the terrain. time drives all motion, timeOfDay selects the sky, and
 * weatherStrength sets the submarine's depth and beam.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.celestial.Anchor;
import motion.Easing;
import kotlin.ranges.RangesKt;

public final class SunsetRenderer implements SceneLayer {
    /**
     * Shared instance; render keeps its per-frame values in locals, not fields.
     */
    public static final SunsetRenderer INSTANCE = new SunsetRenderer();
    /**
     * Seven water stops from shallow to deep; the gradient loop reads ci and ci + 1 with ci capped
     * at 5, so seven entries are required.
     */
    public static final int[] gradientColors = new int[]{4175556, 2066100, 1201292, 667490, 399420, 199196, 66572};

    @Override
    public final void render(PixelCanvas canvas, double time, double timeOfDay, Double weatherStrength) {
        // A null weatherStrength falls back to 0.8, and the value is clamped to 0..1 because it
        // later serves as a lerp fraction for the submarine's depth.
        double weather = PixelScene.clamp01(weatherStrength != null ? weatherStrength.doubleValue() : 0.8d);
        Sky sky = PixelScene.skyStateAt(timeOfDay);
        int height = canvas.height;
        // The horizon is 17% of the height but never above row 12; e.g. height 100 gives 17, while
        // height 60 gives round(10.2) = 10, which is raised to 12.
        int horizon = Math.max(12, PixelScene.roundToInt(0.17d * height));
        PixelScene.drawSkyGradient(canvas, sky, horizon, 8);
        PixelScene.drawStars(time, 0.02d, horizon - 2, 7, canvas, sky);
        Anchor hudAnchor = PixelScene.drawSunOrMoon(canvas, sky, horizon + 8, 4);

        // water colour for every row, darkening with depth
        int[] col = new int[height];
        double brightness = sky.brightness;
        for (int y = 0; y < height; y++) {
            // Rows above the horizon clamp to t = 0, so every entry of col is filled and later
            // code can sample any clamped row.
            double t = PixelScene.clamp01((double) (y - horizon) / (height - horizon));
            double pos = t * 6;
            // Capping at 5 keeps ci + 1 inside the seven stops when t reaches 1 and pos is 6.
            int ci = Math.min(5, (int) Math.floor(pos));
            // quantize the blend between neighbouring gradient stops
            double steps = 16.0d / 6 * 2;
            // The fraction between stops is snapped to multiples of 1/5.33; e.g. pos 2.4 gives ci
            // 2, then 0.4 × 5.33 = 2.13 rounds to 2, so f = 0.375. This produces visible bands
            // rather than a smooth ramp.
            double f = PixelScene.roundToInt((pos - ci) * steps) / steps;
            int[] stops = gradientColors;
            // The stop blend is mixed with 132623 by weight (1 − t) × brightness × 0.45, so the
            // weight is largest at the surface under a bright sky and zero on the bottom row.
            col[y] = PixelScene.blendColor((1 - t) * (brightness * 0.45d), PixelScene.blendColor(f, stops[ci], stops[ci + 1]), 132623);
        }
        int width = canvas.width;
        for (int y = horizon; y < height; y++) {
            int rowColor = col[y];
            for (int x = 0; x < width; x++) {
                canvas.pixels[y * width + x] = rowColor;
            }
        }

        // light rays below the surface
        double sunX = hudAnchor != null ? hudAnchor.x : width * 0.3d;
        for (int i = 0; i < 7; i++) {
            // Rays are spaced 11% of the width apart and shifted by sunX − 0.3 × width, which is
            // zero when there is no anchor; the sine sways each ray by up to 5 px, phased by its
            // index.
            double rayX = Math.sin(0.25d * time + i) * 5 + (i * width * 0.11d + (sunX - width * 0.3d));
            double rayWidth = PixelScene.gridNoise(i, 12) * 9 + 4;
            double rayLength = UiUtilsKt.scaledNoise(0.22d, 0.3d, height - horizon, i, 13);
            for (int row = 0; row < rayLength; row++) {
                double rowD = row;
                // ceil(...)/4 quantises the fade into quarters before scaling by 0.13, so rays dim
                // in steps along their length.
                double fade = Math.ceil(OverlayUtilsKt.stepProgress(rowD, rayLength, 1.0d, 4.0d)) / 4 * 0.13d;
                double alpha = UiUtilsKt.pulseAlpha(brightness, 0.8d, 1.0d, fade);
                for (int k = 0; k < rayWidth; k++) {
                    // x moves 0.3 px per row, so rays slant right as they descend from one row
                    // below the horizon.
                    canvas.blendPixel(alpha, PixelScene.roundToInt(rowD * 0.3d + (k + rayX)), horizon + 1 + row, 13170416);
                }
            }
        }

        // dark shape drifting through the water
        double sunBaseX = 2.2d * time % (width + 90) - 60;
        double waterTop = horizon;
        double waterHeight = height - horizon;
        double slowTime = time * 0.3d;
        double sunBobY = Math.sin(slowTime) * 3 + (0.36d * waterHeight + waterTop);
        int lastRow = height - 1;
        // The colour is the water colour at the shape's own row mixed with 0; the row is clamped
        // because the sine bob can move it off the canvas.
        int sunGlow = PixelScene.blendColor(0.22d, col[RangesKt.coerceIn((int) sunBobY, 0, lastRow)], 0);
        for (int dx = 0; dx < 44; dx++) {
            // Half-height follows a sine arch over 44 columns raised to 0.7, which peaks at 7 px
            // mid-body; past column 34 it is halved to make a narrower end.
            double glowRadius = Math.pow(Math.sin(dx / 43.0d * Math.PI), 0.7d) * 7;
            double taper = dx > 34 ? 0.5d : 1.0d;
            int r = PixelScene.roundToInt(glowRadius * taper);
            // The span runs from −r to 0.7r, so the shape is flatter below its centre line than
            // above it.
            for (int dy = -r; dy <= r * 0.7d; dy++) {
                canvas.plot(sunBaseX + dx, sunBobY + dy, sunGlow);
            }
        }
        // Seven pixels behind the left end are drawn along three lines: a rising diagonal with a
        // sine flare, one from Easing.easeWindow, and one level with the centre.
        for (int k = 0; k < 7; k++) {
            double flare = Math.sin(time * 0.8d) * 2;
            canvas.plot(sunBaseX - k, sunBobY - k * 0.8d + flare, sunGlow);
            canvas.plot(sunBaseX - k, Easing.easeWindow(k, 0.7d, sunBobY, flare), sunGlow);
            canvas.plot(sunBaseX - k, sunBobY, sunGlow);
        }

        // sea floor
        for (int x = 0; x < width; x++) {
            // This uses the same contour that later sets the hull's resting row and the
            // submarine's deepest position.
            int top = bobbingY(height, x);
            for (int y = top; y < height; y++) {
                // The top row uses 2373210; below it, pixels where lcgNext returns 0 use 660006
                // and the rest use 1055284.
                canvas.setPixel(x, y, y == top ? 2373210 : OverlayUtilsKt.lcgNext(y, 3, x, 7) == 0 ? 660006 : 1055284);
            }
        }

        // sloping sand bank on the left
        double widthD = width;
        // The bank covers the left 26% of the width; e.g. 52 columns on a 200 px canvas.
        int grassW2 = PixelScene.roundToInt(0.26d * widthD);
        int bu = UiUtilsKt.scaledIndexOffset(waterHeight, 0.34d, horizon);
        for (int x = 0; x < grassW2; x++) {
            int start = horizonOffset(bu, grassW2, height, x);
            for (int y = start; y < height; y++) {
                // Two sand colours are mixed by depth below the horizon, reaching full weight at
                // about 83% of the water height because of the 1.2 factor, then mixed with 132623
                // by brightness.
                int shade = PixelScene.blendColor(brightness * 0.4d, PixelScene.blendColor(PixelScene.clamp01((y - horizon) / waterHeight * 1.2d), 6188672, 2239558), 132623);
                int band = (int) Math.floor((PixelScene.smoothNoise(14, x * 0.08d) * 8 + y) / 6);
                int depth = y - start;
                // The top row and the two rows below it get lighter lines toward 14217456; deeper
                // pixels darken on even bands, whose noise term makes the 6-row stripes wavy.
                if (depth < 1) {
                    shade = PixelScene.blendColor(0.45d, shade, 14217456);
                } else if (depth < 3) {
                    shade = PixelScene.blendColor(0.18d, shade, 14217456);
                } else if (band % 2 == 0) {
                    shade = PixelScene.blendColor(0.25d, shade, 0);
                }
                canvas.setPixel(x, y, shade);
            }
        }

        // plants on the sand bank, kind chosen by index
        int plantCount = grassW2 / 7;
        for (int p = 0; p < plantCount; p++) {
            // Each root sits 3 plus floor(noise × 3) columns into its 7-column slot, and base is
            // the bank surface row at that column.
            int rootSpread = p * 7 + 3 + (int) Math.floor(PixelScene.gridNoise(p, 21) * 3);
            int base = horizonOffset(bu, grassW2, height, rootSpread);
            double baseD = base;
            // Roots within 6 columns of the bank's right end are skipped.
            if (rootSpread <= grassW2 - 6) {
                // The kind cycles every four plants: a striped stalk, a 5-row mound, a swaying
                // leaf stem and a zigzag stalk.
                switch (p % 4) {
                    case 0: {
                        // sampleColor tints each plant with the water colour at its base row, so
                        // plants dim with depth and brightness.
                        int color = sampleColor(brightness, col, height, 16743066, baseD);
                        int offset;
                        int y2;
                        // Each pass sets the stalk pixel and one pixel up-left, shifted by half
                        // the stripe index; stepLeafPixel advances the loop using the offset and
                        // y2 set in the body.
                        for (int stripe = 0; stripe < 9; stripe = UiUtilsKt.stepLeafPixel(rootSpread, offset, canvas, y2, color, stripe, 1)) {
                            offset = PixelScene.roundToInt(stripe * 0.5d);
                            int y = base - stripe;
                            canvas.setPixel(rootSpread, y, color);
                            y2 = y - 1;
                            canvas.setPixel(rootSpread - offset, y2, color);
                        }
                        break;
                    }
                    case 1: {
                        int rootShade = sampleColor(brightness, col, height, 11894492, baseD);
                        for (int row = 0; row < 5; row++) {
                            // Only row 4 narrows by one column per side, giving a 5-pixel cap
                            // above 7-pixel rows.
                            int half = row > 3 ? 1 : 0;
                            for (int dc = half - 3; dc <= 3 - half; dc++) {
                                // Java's % keeps the sign, so with negative dc only exact
                                // multiples of 3 get the whitened highlight, which forms a
                                // diagonal speckle.
                                canvas.setPixel(rootSpread + dc, base - 1 - row, (dc + row) % 3 == 0 ? PixelScene.blendColor(0.3d, rootShade, 16777215) : rootShade);
                            }
                        }
                        break;
                    }
                    case 2: {
                        // The leaf count is 10 plus floor(noise × 9) and is fixed for each plant
                        // index.
                        int leaves = (int) Math.floor(PixelScene.gridNoise(p, 22) * 9) + 10;
                        for (int l = 0; l < leaves; l++) {
                            double lD = l;
                            // Sway scales with l / leaves, so the root stays still and the tip
                            // moves up to 3 px; adding p to the phase keeps neighbouring stems out
                            // of step.
                            int sway = PixelScene.roundToInt(lD / leaves * Math.sin(lD * 0.4d + 1.2d * time + p) * 3) + rootSpread;
                            int y = base - l;
                            canvas.setPixel(sway, y, sampleColor(brightness, col, height, l % 3 != 0 ? 4173418 : 2787922, baseD));
                            if (l % 4 == 2) {
                                canvas.setPixel(sway + 1, y, sampleColor(brightness, col, height, 5818496, baseD));
                            }
                        }
                        break;
                    }
                    default: {
                        int color = sampleColor(brightness, col, height, 16757575, baseD);
                        for (int s = 0; s < 6; s++) {
                            // zig alternates between 0 and 1, so the side pixels step in and out
                            // on each row around a lighter centre pixel.
                            int zig = s % 2;
                            int y = base - s;
                            canvas.setPixel(rootSpread - 2 + zig, y, color);
                            canvas.setPixel(rootSpread + 2 - zig, y, color);
                            canvas.setPixel(rootSpread, y, PixelScene.blendColor(0.25d, color, 16777215));
                        }
                        break;
                    }
                }
            }
        }

        // tilted hull resting on the floor, with a gap cut into it
        int house_offset = PixelScene.roundToInt(widthD * 0.6d);
        int mastBase = house_offset + 20;
        int house_base = bobbingY(height, mastBase);
        for (int i = 0; i < 52; i++) {
            double iD = i;
            // Column heights follow a sine arch raised to 0.6: 2 px at both ends and up to 13 px
            // in the middle.
            int roofH = PixelScene.roundToInt(Math.pow(Math.sin(PixelScene.clamp01(iD / 51.0d) * Math.PI), 0.6d) * 11 + 2);
            // round(i × 0.1) lowers the right end by up to 5 rows, which tilts the hull.
            int tilt = PixelScene.roundToInt(iD * 0.1d);
            for (int roofTopY = 0; roofTopY < roofH; roofTopY++) {
                // This skips 19 ≤ i < 27 with 4 ≤ row < 8, cutting an 8 × 4 gap; each column's top
                // row gets the rim colour, and every sixth column or every fourth row gets the
                // seam colour.
                if (19 > i || i >= 27 || 4 > roofTopY || roofTopY >= 8) {
                    canvas.setPixel(house_offset + i, house_base - roofTopY + tilt, roofTopY == roofH - 1 ? 4010824 : i % 6 != 0 && roofTopY % 4 != 3 ? 2761267 : 1511966);
                }
            }
        }
        for (int fx = 0; fx < 4; fx++) {
            // Four one-pixel bars at columns 19, 21, 23 and 25 rise 5 rows over the gap.
            canvas.fillRect(fx * 2 + (house_offset + 19), house_base - 5, 1, 5, 1511966);
        }
        int mastTopX = house_offset + 30;
        int mastTopY = house_base - 30;
        int mastFootY = house_base - 10;
        // Two lines one column apart form the mast, and a third runs from its top to flagEndX.
        canvas.drawLine(mastBase, mastFootY, mastTopX, mastTopY, 2761267);
        canvas.drawLine(house_offset + 21, mastFootY, house_offset + 31, mastTopY, 1511966);
        int flagEndX = house_offset + 38;
        canvas.drawLine(mastTopX, mastTopY, flagEndX, house_base - 25, 1511966);
        canvas.fillRect(house_offset + 36, house_base - 11, 9, 6, 2761267);
        int holeY = house_base - 9;
        canvas.fillRect(flagEndX, holeY, 2, 2, 657938);
        canvas.fillRect(house_offset + 41, holeY, 2, 2, 657938);
        double glintTime = time * 1.3d;
        // The glow shows only while sin(1.3t) exceeds 0.2, which is about 44% of each cycle.
        if (Math.sin(glintTime) > 0.2d) {
            canvas.drawSoftCircle(house_offset + 23.0d, house_base - 3.0d, 5.0d, 0.5d, 16765562);
            canvas.setPixel(house_offset + 23, house_base - 3, 16771488);
        }

        // Two schools swim at 14% and 27% of the water depth; layer 17 is odd and 24 is even, so
        // they swim in opposite directions, at 9 and 7 px per time unit.
        drawReflections(time, width, canvas, brightness, col, height, 0.14d * waterHeight + waterTop, 12, 16761418, 17, 9.0d);
        drawReflections(time, width, canvas, brightness, col, height, 0.27d * waterHeight + waterTop, 9, 16743050, 24, 7.0d);

        // single fish swimming right to left
        double fastTime = time * 4;
        // fishX starts at width + 20 and falls to −30 over each cycle of width + 50 in 4 × time,
        // so the fish crosses right to left and then wraps.
        double fishX = widthD - (fastTime % (width + 50) - 20);
        double fishY = com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.7d, 3.0d, 0.46d * waterHeight + waterTop);
        // The colour is sampled at the fish's own row, so it matches the water at that depth.
        int fishColor = sampleColor(brightness, col, height, 5933658, fishY);
        for (int dy = -3; dy < 4; dy++) {
            for (int dx = -5; dx < 6; dx++) {
                // An ellipse test with half-widths √30 ≈ 5.5 and √10 ≈ 3.2 inside the 11 × 7 box;
                // pixels where (dx + dy) % 3 == 0 get a darker scale.
                if (dy * dy / 10.0d + dx * dx / 30.0d <= 1.0d) {
                    canvas.plot(fishX + dx, fishY + dy, (dx + dy) % 3 == 0 ? PixelScene.blendColor(0.3d, fishColor, 0) : fishColor);
                }
            }
        }
        canvas.fillRect((int) (fishX - 8), (int) (fishY - 1), 3, 2, sampleColor(brightness, col, height, 9091194, fishY));
        double finTime = time * 3;
        // The two fins use the same offset with opposite signs, so one rises while the other
        // falls.
        int finOffset = PixelScene.roundToInt(Math.sin(finTime) * 2);
        double finY = fishY + 3;
        canvas.fillRect((int) (fishX - 3), (int) (finY + finOffset), 3, 1, fishColor);
        canvas.fillRect((int) (fishX + 2), (int) (finY - finOffset), 3, 1, fishColor);

        // jellyfish
        for (int i = 0; i < 5; i++) {
            double baseX = UiUtilsKt.scaledNoise(0.56d, 0.36d, widthD, i, 5);
            double iD = i;
            double jellyX = UiUtilsKt.sinShiftedLinear(slowTime, iD, 4.0d, baseX);
            double jellyY = UiUtilsKt.sinShiftedLinear(time * 0.8d, i * 2, 3.0d, (PixelScene.gridNoise(i, 6) * 0.2d + 0.62d) * waterHeight + waterTop);
            double pulseTime = time * 2;
            // side flips between 0 and 1 with sin(2t + i), so the rim widens from 5 to 7 pixels,
            // which reads as a pulse.
            int side = Math.sin(pulseTime + iD) > 0.0d ? 1 : 0;
            int bellColor = i % 2 != 0 ? 12880639 : 8050943;
            canvas.drawSoftCircle(jellyX, jellyY, 6.0d, 0.35d, bellColor);
            int reach = side + 2;
            for (int w = -2 - side; w <= reach; w++) {
                double px = jellyX + w;
                canvas.plot(px, jellyY, bellColor);
                if (Math.abs(w) < reach) {
                    canvas.plot(px, jellyY - 1.0d, PixelScene.blendColor(0.4d, bellColor, 16777215));
                }
            }
            // Tentacles mix the bell colour with the water at the jelly's row, which is clamped
            // because jellyY can fall outside the canvas.
            int tentacleColor = PixelScene.blendColor(0.4d, bellColor, col[RangesKt.coerceIn((int) jellyY, 0, lastRow)]);
            int[] offsets = {-2, 0, 2};
            for (int t = 0; t < 3; t++) {
                int offset = offsets[t];
                for (int level = 1; level < 6; level++) {
                    // floor(finTime) changes every third of a time unit, so the drawn levels swap
                    // between odd and even and the tentacles flicker.
                    if (((int) Math.floor(finTime) + level) % 2 != 0) {
                        double offsetD = offset;
                        double levelD = level;
                        canvas.plot(jellyX + offsetD + PixelScene.roundToInt(UiUtilsKt.waveOffset(pulseTime + levelD, offsetD, 0.8d)), jellyY + levelD, tentacleColor);
                    }
                }
            }
        }

        // twinkling specks near the floor
        for (int i = 0; i < 9; i++) {
            double px = PixelScene.gridNoise(i, 61) * widthD;
            // Specks sit at 0.74 of the water depth plus up to 0.18 × noise, near the floor.
            double py = (PixelScene.gridNoise(i, 62) * 0.18d + 0.74d) * waterHeight + waterTop;
            // Each speck shows only while its sine exceeds 0.5; its speed comes from its own
            // noise, so the specks twinkle out of step.
            if (Math.sin((PixelScene.gridNoise(i, 63) + 0.7d) * time + i * 3) > 0.5d) {
                canvas.plot(UiUtilsKt.sinShiftedLinear(time * 0.4d, i, 3.0d, px), py, 8060159);
            }
        }

        // wavy water surface with foam
        int horizB = PixelScene.blendColor(0.55d, sky.topColor, 14220026);
        int foam = PixelScene.blendColor(0.35d, col[horizon], 16777215);
        for (int x = 0; x < width; x++) {
            double xD = x;
            int surfaceY = PixelScene.roundToInt(UiUtilsKt.waveOffset(time * 1.6d, xD * 0.3d, 0.7d)) + horizon;
            canvas.setPixel(x, surfaceY, horizB);
            // Foam appears only where sin(0.8x − 2t) > 0.3, making patches that drift right.
            if (Math.sin(xD * 0.8d - time * 2) > 0.3d) {
                canvas.setPixel(x, surfaceY + 1, foam);
            }
        }

        // ship floating on the surface
        int shipX = PixelScene.roundToInt(widthD * 0.4d);
        // This shares glintTime (1.3 × time) with the hull glint.
        int shipY = UiUtilsKt.bobbedRow(glintTime, 0.8d, horizon);
        int tint = sky.tint;
        // Hull colours mix toward the sky tint by brightness, so the ship follows the sky's light.
        int hullLight = PixelScene.blendColor(brightness * 0.45d, 15921126, tint);
        int hullColor = PixelScene.blendColor(brightness * 0.35d, 14239022, tint);
        canvas.fillRect(shipX - 2, shipY - 3, 24, 1, hullLight);
        canvas.fillRect(shipX - 1, shipY - 2, 22, 2, hullColor);
        canvas.fillRect(shipX + 1, shipY, 18, 1, PixelScene.blendColor(0.35d, hullColor, 0));
        canvas.fillRect(shipX + 6, shipY - 8, 9, 5, hullLight);
        int windowX1 = shipX + 8;
        int windowY = shipY - 7;
        canvas.fillRect(windowX1, windowY, 2, 2, 2767442);
        int windowX2 = shipX + 11;
        canvas.fillRect(windowX2, windowY, 2, 2, 2767442);
        int mastY = shipY - 13;
        canvas.fillRect(shipX + 16, mastY, 1, 10, PixelScene.blendColor(0.3d, 7031342, tint));
        // Five flag columns are each offset by waveOffset of their index, which makes a ripple.
        for (int i = 0; i < 5; i++) {
            canvas.fillRect(shipX + 17 + i, PixelScene.roundToInt(UiUtilsKt.waveOffset(5 * time, i, 0.6d)) + mastY, 1, 3, 3187820);
        }
        // In bright skies a glow is added, and the windows drawn dark above are repainted lit.
        if (brightness > 0.4d) {
            canvas.drawSoftCircle(shipX + 10.0d, shipY - 6.0d, 8.0d, 0.5d, 16762970);
            canvas.fillRect(windowX1, windowY, 2, 2, 16770720);
            canvas.fillRect(windowX2, windowY, 2, 2, 16770720);
        }

        // submarine; its depth follows the weather value
        double subBaseX = widthD * 0.47d;
        int subX = PixelScene.roundToInt(Math.sin(slowTime) * 6 + subBaseX);
        double depthTop = waterTop + 13.0d;
        // The depth passed to a_2.b lerps from 13 rows below the horizon at weather 0 to 12 rows
        // above the floor under subX at weather 1; the default 0.8 puts it 80% of the way down.
        int subY = PixelScene.roundToInt(com.google.mediapipe.tasks.components.containers.a_2.b(time, 0.9d, 1.3d, PixelScene.lerp(depthTop, bobbingY(height, subX) - 12.0d, weather)));
        int cableEnd = subY - 6;
        // The cable x lerps from shipX + 4 to subX + 9 by the fraction of the way down; max(1, …)
        // prevents division by zero when subY equals shipY.
        for (int y = shipY + 1; y < cableEnd; y++) {
            // Rows where floor(4t) + y is a multiple of 3 are skipped, which makes dashes that
            // move along the cable.
            if (((int) Math.floor(fastTime) + y) % 3 != 0) {
                canvas.setPixel(PixelScene.roundToInt(UiUtilsKt.sinShiftedLinear(y * 0.25d, time, 1.1d, PixelScene.lerp(shipX + 4.0d, subX + 9.0d, (double) (y - shipY) / Math.max(1, subY - shipY)))), y, 9084096);
            }
        }
        for (int i = 3; i < 64; i++) {
            double iD = i;
            // spread = floor(i / 3.6) grows from 0 at i = 3 to 17 at i = 63, so the beam is 35 px
            // tall at its far end.
            int spread = (int) Math.floor(iD / 3.6d);
            // Alpha is quantised into sixths along the beam and weighted by weather through
            // Easing.weightedAlpha.
            double alpha = Easing.weightedAlpha(weather, 0.16d, 0.08d, Math.ceil(OverlayUtilsKt.stepProgress(iD, 64.0d, 1.0d, 6.0d)) / 6);
            for (int dy = -spread; dy <= spread; dy++) {
                canvas.blendPixel(alpha, subX + 22 + i, subY + dy, 16774064);
            }
        }
        for (int dy = -5; dy < 6; dy++) {
            for (int dx = 0; dx < 24; dx++) {
                // A normalised ellipse over a 24 × 11 box centred at column 11.5; values above 0.8
                // form the outline, and dy splits the body into top, middle and bottom colours.
                double edge = Math.pow(dy / 5.4d, 2.0d) + Math.pow((dx - 11.5d) / 12, 2.0d);
                if (edge <= 1.0d) {
                    canvas.setPixel(subX + dx, subY + dy, edge > 0.8d ? 3811858 : dy < -2 ? 16771466 : dy > 2 ? 14195230 : 16764723);
                }
            }
        }
        int towerX = subX + 8;
        int towerY = subY - 9;
        canvas.fillRect(towerX, towerY, 7, 4, 16764723);
        canvas.fillRect(towerX, towerY, 7, 1, 3811858);
        canvas.fillRect(towerX, towerY, 1, 4, 3811858);
        canvas.fillRect(subX + 14, towerY, 1, 4, 3811858);
        int scopeX = subX + 11;
        int scopeY = subY - 12;
        canvas.fillRect(scopeX, scopeY, 1, 3, 3811858);
        canvas.fillRect(scopeX, scopeY, 3, 1, 3811858);
        int[] portholes = {6, 12, 18};
        int portX;
        // stepHighlightPixel advances the loop using portX from the body; each porthole is a dark
        // disc under a lighter centre disc.
        for (int i = 0; i < 3; i = UiUtilsKt.stepHighlightPixel(subY, 1, canvas, portX, 16777215, i, 1)) {
            portX = subX + portholes[i];
            double cx = portX + 0.5d;
            double cy = subY - 0.5d;
            canvas.fillCircle(cx, cy, 2.2d, 3811858);
            canvas.fillCircle(cx, cy, 1.4d, 12577522);
        }
        canvas.fillRect(subX - 3, subY - 3, 3, 7, 3811858);
        int propY = subY - 2;
        // The propeller pixel jumps two rows with the sign of sin(22t), a fast flicker.
        canvas.fillRect(subX - 2, propY + (Math.sin(time * 22) > 0.0d ? 0 : 2), 1, 3, 13686496);
        int lampX = subX + 24;
        canvas.setPixel(lampX, subY, 16777215);
        int lampTopY = subY - 1;
        canvas.setPixel(lampX, lampTopY, 16774064);
        // bubbles rising behind the propeller
        for (int i = 0; i < 7; i++) {
            double iD = i;
            // Each bubble drifts left 0.3 px per row risen and sways by 1.5 px.
            double rise = UiUtilsKt.risingOffset(iD, 3.3d, time * 7, 22.0d);
            // Each bubble mixes 14218490 with the water at its row by rise / 30.
            canvas.plot(UiUtilsKt.sinShiftedLinear(rise * 0.6d, iD, 1.5d, subX - 4 - rise * 0.3d), propY - rise, PixelScene.blendColor(rise / 30, 14218490, col[RangesKt.coerceIn((int) (subY - rise), 0, lastRow)]));
        }

        // depth gauge on the right edge with the submarine's marker
        int gaugeX = width - 5;
        // Eleven ticks run from depthTop to 14 rows above the bottom; i = 0, 5 and 10 are major, 5
        // px wide and starting 2 px further left, while the others are 3 px.
        for (int i = 0; i < 11; i++) {
            int tickY = PixelScene.roundToInt(PixelScene.lerp(depthTop, height - 14.0d, i / 10.0d));
            boolean major = i % 5 == 0;
            canvas.fillRect(gaugeX - (major ? 2 : 0), tickY, (major ? 2 : 0) + 3, 1, 6981296);
        }
        // The marker follows subY; depthTop is also the shallow end of the submarine's depth lerp,
        // so both start at the same row.
        canvas.fillRect(width - 10, subY, 8, 1, 16765498);
        int markerX = width - 11;
        canvas.setPixel(markerX, lampTopY, 16765498);
        canvas.setPixel(markerX, subY + 1, 16765498);
    }

    /**
     * The floor's top row sits 7 rows above the bottom, offset by a slow ±2 sine plus 5 ×
     * smoothNoise, so the floor undulates.
     */
    public static final int bobbingY(int sceneH, int x) {
        return sceneH - 7 - PixelScene.roundToInt((2 * Math.sin(x * 0.03d)) + (5 * PixelScene.smoothNoise(3, x * 0.05d)));
    }

    /**
     * The surface row is bu plus 3 × noise plus (x / tc)^2.4 × (t − bu) × 0.62; e.g. bu 40, t 100
     * and x = tc give 40 + 37.2 ≈ 77 before noise.
     */
    public static final int horizonOffset(int bu, int tc, int t, int x) {
        return PixelScene.roundToInt((3 * PixelScene.smoothNoise(8, x * 0.16d)) + Math.pow((double) x / tc, 2.4d) * (t - bu) * 0.62d) + bu;
    }

    /**
     * Draws count five-pixel fish that move together; gridLayer parity picks the direction, px is
     * the speed, and the fourth argument only scales sampleColor's mixing.
     */
    public static final void drawReflections(double time, int sceneW, PixelCanvas canvas, double timeOfDay, int[] bgBottomColumn, int sceneH, double wy, int count, int color, int gridLayer, double px) {
        int dirSign = (gridLayer & 1) != 0 ? 1 : -1;
        double pxOnPeriod = time * px * dirSign;
        // wrap the school horizontally with a 30 px margin on each side
        double baseX = ((PixelScene.gridNoise(gridLayer, 1) * sceneW + pxOnPeriod) % (sceneW + 60) + sceneW + 60) % (sceneW + 60) - 30;
        int i = 0;
        while (i < count) {
            // Members spread ±23 px around baseX and ±7 px around wy according to their own noise.
            double x = (PixelScene.gridNoise(i, gridLayer) - 0.5d) * 46.0d + baseX;
            double y = UiUtilsKt.sinShiftedLinear(time * 2.0d, i, 1.5d, (PixelScene.gridNoise(i, gridLayer + 1) - 0.5d) * 14.0d + wy);
            int band = sampleColor(timeOfDay, bgBottomColumn, sceneH, color, y);
            canvas.plot(x, y, band);
            canvas.plot(x - dirSign, y, band);
            // Tail pixels trail two columns back, on the rows above and below; the lighter head
            // pixel leads in the direction of travel.
            canvas.plot(x - (2 * dirSign), y - 1.0d, band);
            canvas.plot(x - (2 * dirSign), y + 1.0d, band);
            canvas.plot(x + dirSign, y, PixelScene.blendColor(0.4d, band, 16777215));
            i++;
        }
    }

    /**
     * Mixes color with the water colour at row y by 0.25, then with 132623 by 0.4 × the first
     * argument; y is clamped, so off-canvas positions still read a valid row.
     */
    public static final int sampleColor(double timeOfDay, int[] bgBottomColumn, int sceneH, int color, double y) {
        return PixelScene.blendColor(timeOfDay * 0.4d, PixelScene.blendColor(0.25d, color, bgBottomColumn[RangesKt.coerceIn((int) y, 0, sceneH - 1)]), 132623);
    }
}
