/*
 * Paints one of two pictures, picked by the constructor: mode 0 fills a whole PixelCanvas with a
 * top-down map scene, and mode 1 draws a small figure onto a SceneContext's canvas around a point.
 * Each constructor stores its objects in the shared target and context fields, and invoke casts
 * them back by mode. In mode 0, primary and extent are the canvas height and width; in mode 1 they
 * are the anchor x and y. Mode 0 first writes every background pixel straight into the pixel
 * array, then layers objects on top, so later steps cover earlier ones. Both branches return
 * Unit.INSTANCE.
 */
package app.scene2;

import app.grid.GridIndex;

import java.util.List;

import app.ui.components3.WaveMath;

import app.scene.Palette2;

import app.code.ui.PixelCanvas;

import app.scene.PixelScene;

import app.scene3.OverworldScene;

import app.scene3.SceneContext;

import app.ui.screens.TaskScreenKt;

import app.util.Pair2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;


import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import kotlin.collections.CollectionsKt;

public final class MapRenderTask implements Function0 {
    /**
     * Set only to 0 or 1 by the constructors; invoke treats 0 as the map and any other value as
     * the figure.
     */
    public final int mode;
    public final int primary;
    public final int extent;
    /**
     * Holds the PixelCanvas in mode 0 and the OverworldScene in mode 1; context holds the matching
     * Palette2 or SceneContext.
     */
    public final Object target;
    public final Object context;

    /**
     * Mode 1: i and i2 are the figure's anchor x and y, roughly at its bottom centre.
     */
    public MapRenderTask(OverworldScene overworldScene, SceneContext ctx, int i, int i2) {
        this.mode = 1;
        this.target = overworldScene;
        this.context = ctx;
        this.primary = i;
        this.extent = i2;
    }

    /**
     * Mode 0: i is the row count and i2 the row width; pixels must hold at least i times i2
     * entries, because the background loops index the array directly.
     */
    public MapRenderTask(int i, int i2, PixelCanvas pixelCanvas, Palette2 palette) {
        this.mode = 0;
        this.primary = i;
        this.extent = i2;
        this.target = pixelCanvas;
        this.context = palette;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        int i2 = this.primary;
        int i4 = this.extent;
        switch (i) {
            case 0:
                PixelCanvas pixelCanvas = (PixelCanvas) this.target;
                Palette2 palette = (Palette2) this.context;
                // Cellular noise below row 30: distance to the nearest and second-nearest jittered cell centre
                for (int i9 = 30; i9 < i2; i9++) {
                    // Cells are 26 pixels square and start at row 30, so x 60 on row 85 gives cell
                    // (2, 2), since 60/26 = 2 and 55/26 = 2.
                    for (int i10 = 0; i10 < i4; i10++) {
                        double f = i10;
                        int iFloor = (int) (f / 26.0);
                        int iFloor2 = (int) ((i9 - 30) / 26.0);
                        // Large starting values so the first candidate always wins; dSqrt2 tracks
                        // the nearest distance and dSqrt the second nearest.
                        double dSqrt = 1.0E9d;
                        double dSqrt2 = 1.0E9d;
                        int i11 = 0;
                        // Scans the 3 by 3 block of cells around the pixel's cell, which holds the
                        // nearest centres as long as each centre stays inside its own cell.
                        for (int i12 = -1; i12 < 2; i12++) {
                            for (int i13 = -1; i13 < 2; i13++) {
                                int i14 = iFloor + i13;
                                int i15 = iFloor2 + i12;
                                // A cell's centre is its index plus 0.15 plus 0.7 times a noise
                                // value, scaled by 26 pixels; x and y use differently scrambled
                                // noise inputs.
                                double fGridNoise = (PixelScene.gridNoise(i14, (i15 * 7) + 1) * 0.7) + (i14 + 0.15);
                                double fGridNoise2 = (PixelScene.gridNoise((i14 * 5) + 3, i15) * 0.7) + (i15 + 0.15);
                                // Vertical gaps are stretched by 1.15, so cells look slightly
                                // squashed in height.
                                double dSqrt3 = Math.hypot(f - (fGridNoise * 26.0), (i9 - ((fGridNoise2 * 26.0) + 30)) * 1.15);
                                // A closer centre pushes the old nearest into second place, and
                                // i11 records the new nearest cell's id as column times 131 plus
                                // row, which later seeds its colour and texture.
                                if (dSqrt3 < dSqrt2) {
                                    dSqrt = dSqrt2;
                                    dSqrt2 = dSqrt3;
                                    i11 = i14 * 131 + i15;
                                } else if (dSqrt3 < dSqrt) {
                                    dSqrt = dSqrt3;
                                }
                            }
                        }
                        // The gap between the two nearest distances nears zero on a border between
                        // cells: under 1 it draws the dark edge colour, under 2 a 0.4 blend toward
                        // it, and otherwise the cell's own hashed colour blended with value noise.
                        double d = dSqrt - dSqrt2;
                        int iBlendColor = PixelScene.blendColor(PixelScene.hashToUnit(i11), 5918276, 7233618);
                        // Value noise is sampled at one fifth of the pixel scale, seeded by the
                        // low four bits of the cell id, and scaled to at most 0.12 of its output.
                        double fValueNoise = TaskScreenKt.valueNoise(f / 5.0, i9 / 5.0, i11 & 15) * 0.12;
                        int iBlendColor2 = d < 1.0d ? 3813416 : d < 2.0d ? PixelScene.blendColor(0.4, iBlendColor, 3813416) : PixelScene.blendColor(fValueNoise * 2, iBlendColor, fValueNoise > 0.06 ? 8286304 : 5129274);
                        // Every map colour goes through palette.mapColor with the same 0.4
                        // argument.
                        pixelCanvas.pixels[i9 * i4 + i10] = palette.mapColor(iBlendColor2, 0.4);
                    }
                }
                // The top 30 rows form bands of 5: rows 0 to 20 are a grid whose lines sit on each
                // band's last row and where the cell index is a multiple of 12, rows 21 and 29 are
                // solid lines, and rows 22 to 28 are a noisy strip.
                for (int i16 = 0; i16 < 30; i16++) {
                    for (int i17 = 0; i17 < i4; i17++) {
                        int i18 = i16 / 5;
                        int iB = GridIndex.cellIndex(i18, 2, 6, i17);
                        int i19 = iB / 12;
                        // Row 9, for example, is a grid line because 9 % 5 == 4, whatever the
                        // column.
                        boolean z = (i16 % 5 == 4) || iB % 12 == 0;
                        int iBlendColor3 = i16 < 21 ? z ? 2761760 : PixelScene.blendColor(PixelScene.gridNoise(i18, i19), 8010280, 9325104) : (i16 == 21 || i16 == 29) ? 2759184 : PixelScene.blendColor(PixelScene.gridNoise(i17 / 4, i16), 6964264, 8015920);
                        pixelCanvas.pixels[i16 * i4 + i17] = palette.mapColor(iBlendColor3, 0.4);
                    }
                }
                // A rectangle centred at 0.56 of the width spans ±30 pixels in x and rows 0.25h+14
                // to 0.25h+40; with h = 200 that is rows 64 to 90.
                double dWidth = i4;
                double d1 = 0.56 * dWidth;
                double dHeight = i2;
                double d3 = 0.25 * dHeight;
                double d5 = d3 + 14;
                int iRoundToInt2 = PixelScene.roundToInt(d5);
                double d6 = d3 + 40;
                int iRoundToInt3 = PixelScene.roundToInt(d6);
                if (iRoundToInt2 <= iRoundToInt3) {
                    // Both loops include their end values, stopping through the equality checks
                    // instead of a < test.
                    while (true) {
                        double d8 = d1 - 30;
                        int iRoundToInt4 = PixelScene.roundToInt(d8);
                        double d9 = 30 + d1;
                        int iRoundToInt6 = PixelScene.roundToInt(d9);
                        if (iRoundToInt4 <= iRoundToInt6) {
                            while (true) {
                                // Outer edge, then a border band 2..3 pixels inside it
                                boolean z2 = iRoundToInt4 == PixelScene.roundToInt(d8) || iRoundToInt4 == PixelScene.roundToInt(d9) || iRoundToInt2 == PixelScene.roundToInt(d5) || iRoundToInt2 == PixelScene.roundToInt(d6);
                                int iRoundToInt7 = iRoundToInt4 - PixelScene.roundToInt(d8);
                                boolean z3 = 2 <= iRoundToInt7 && iRoundToInt7 < 4;
                                int iRoundToInt8 = PixelScene.roundToInt(d9) - iRoundToInt4;
                                boolean z4 = 2 <= iRoundToInt8 && iRoundToInt8 < 4;
                                int iRoundToInt9 = iRoundToInt2 - PixelScene.roundToInt(d5);
                                boolean z5 = 2 <= iRoundToInt9 && iRoundToInt9 < 4;
                                int iRoundToInt10 = PixelScene.roundToInt(d6) - iRoundToInt2;
                                boolean z6 = 2 <= iRoundToInt10 && iRoundToInt10 < 4;
                                // The outer edge gets the darkest colour, pixels 2 or 3 inside any
                                // edge get the light border, and the rest alternate in diagonal
                                // stripes every 3 steps of x+y.
                                int i23 = z2 ? 3808792 : (z3 || z4 || z5 || z6) ? 13148256 : ((iRoundToInt4 + iRoundToInt2) / 3) % 2 == 0 ? 8006178 : 9057320;
                                pixelCanvas.setPixel(iRoundToInt4, iRoundToInt2, palette.mapColor(i23, 0.4));
                                if (iRoundToInt4 == iRoundToInt6) {
                                    break;
                                }
                                iRoundToInt4++;
                            }
                        }
                        if (iRoundToInt2 == iRoundToInt3) {
                            break;
                        }
                        iRoundToInt2++;
                    }
                }
                // A 50 by 22 block at x 8 and row 0.46h; the shadow call comes first so the block
                // is drawn over it.
                int iRoundToInt11 = PixelScene.roundToInt(dHeight * 0.46);
                TaskScreenKt.fillCircle(pixelCanvas, 8 + 26.0, iRoundToInt11 + 14.0, 30.0, 12.0, 0.3);
                pixelCanvas.fillRect(8, iRoundToInt11, 50, 22, palette.mapColor(3810324, 0.4));
                // Fills the block's inside, rows 1 to 20 and columns 9 to 56, with a line on every
                // fifth row.
                for (int i24 = iRoundToInt11 + 1; i24 < iRoundToInt11 + 21; i24++) {
                    for (int i25 = 9; i25 < 57; i25++) {
                        pixelCanvas.setPixel(i25, i24, palette.mapColor((i24 - iRoundToInt11) % 5 == 0 ? 5913120 : PixelScene.blendColor(PixelScene.gridNoise(i25 / 6, i24 / 5), 8016434, 9068600), 0.4));
                    }
                }
                // The helpers draw on the canvas and yield the next index
                for (int i26 = 0; i26 < 14; i26 = WaveMath.addAfterCall(WaveMath.addAndCall(i26 / 4, iRoundToInt11 + 5, pixelCanvas, 13 + i26, 2763312, iRoundToInt11, 8), i26 / 5, pixelCanvas, 13 + i26, 2763312, i26, 1)) {
                }
                pixelCanvas.fillRect(32, iRoundToInt11 + 4, 3, 14, 6965802);
                pixelCanvas.fillRect(29, iRoundToInt11 + 3, 9, 4, 3421244);
                pixelCanvas.fillRect(42, iRoundToInt11 + 6, 12, 2, 9079442);
                pixelCanvas.fillRect(42, iRoundToInt11 + 13, 9, 5, 10127984);
                // Draws two round objects, at (w−18, 0.5h) and (w−34, 0.53h), each as a shadow, a
                // radius-10 rim, a radius-8.5 face, a dotted ring and a radius-2 centre.
                for (Pair2 pair : (List<Pair2>) CollectionsKt.listOf(new Pair2[]{new Pair2(Double.valueOf(dWidth - 18.0), Double.valueOf(dHeight * 0.5)), new Pair2(Double.valueOf(dWidth - 34.0), Double.valueOf(0.53 * dHeight))})) {
                    double doubleValue = ((Number) pair.first).doubleValue();
                    double doubleValue2 = ((Number) pair.second).doubleValue();
                    TaskScreenKt.fillCircle(pixelCanvas, doubleValue + 2, doubleValue2 + 3, 11.0, 10.0, 0.3);
                    pixelCanvas.fillCircle(doubleValue, doubleValue2, 10.0, palette.mapColor(3810324, 0.4));
                    pixelCanvas.fillCircle(doubleValue, doubleValue2, 8.5, palette.mapColor(8016434, 0.4));
                    for (int i27 = 0; i27 < 40; i27++) {
                        // 40 steps of π/20 cover a full turn of 2π, placing the ring dots at
                        // radius 9.2.
                        double f2 = (i27 * 3.141592653589793) / 20;
                        pixelCanvas.plot(WaveMath.cosLinear(f2, 9.2, doubleValue), AnimationUtil.sinLinear(f2, 9.2, doubleValue2), palette.mapColor(2763312, 0.4));
                    }
                    pixelCanvas.fillCircle(doubleValue, doubleValue2, 2.0, palette.mapColor(5913120, 0.4));
                }
                // An object at 0.62w, 0.43h: a 28 by 6 bar, then a 7 by 19 hatched block from x−3
                // to x+3 and y−9 to y+9, coloured by (x+y) % 3, then a small dark tab to the
                // right.
                double f3 = dWidth * 0.62;
                double f4 = dHeight * 0.43;
                TaskScreenKt.fillCircle(pixelCanvas, f3 + 2, f4 + 4, 16.0, 9.0, 0.3);
                int iRoundToInt12 = PixelScene.roundToInt(f3 - 14);
                int iRoundToInt13 = PixelScene.roundToInt(f4 - 3);
                pixelCanvas.fillRect(iRoundToInt12, iRoundToInt13, 28, 6, palette.mapColor(4861984, 0.4));
                int iRoundToInt14 = PixelScene.roundToInt(f4 - 9);
                int iRoundToInt15 = PixelScene.roundToInt(f4 + 9);
                if (iRoundToInt14 <= iRoundToInt15) {
                    while (true) {
                        int iRoundToInt16 = PixelScene.roundToInt(f3 - 3);
                        int iRoundToInt17 = PixelScene.roundToInt(f3 + 3);
                        if (iRoundToInt16 <= iRoundToInt17) {
                            while (true) {
                                pixelCanvas.setPixel(iRoundToInt16, iRoundToInt14, palette.mapColor((iRoundToInt14 + iRoundToInt16) % 3 == 0 ? 9077880 : 10130570, 0.4));
                                if (iRoundToInt16 == iRoundToInt17) {
                                    break;
                                }
                                iRoundToInt16++;
                            }
                        }
                        if (iRoundToInt14 == iRoundToInt15) {
                            break;
                        }
                        iRoundToInt14++;
                    }
                }
                pixelCanvas.fillRect(PixelScene.roundToInt(f3 + 11), PixelScene.roundToInt(f4 - 1), 6, 2, palette.mapColor(2763312, 0.4));
                // At 0.36w, 0.6h, two 36-wide rails 12 rows apart are crossed by seven 3 by 19
                // slats spaced 5 pixels from x+2, each slat shaded by a hash of its index.
                int iRoundToInt18 = PixelScene.roundToInt(0.36 * dWidth);
                int iRoundToInt19 = PixelScene.roundToInt(dHeight * 0.6);
                TaskScreenKt.fillCircle(pixelCanvas, iRoundToInt18 + 18.0, 8.0 + iRoundToInt19, 22.0, 9.0, 0.3);
                pixelCanvas.fillRect(iRoundToInt18, iRoundToInt19, 36, 3, palette.mapColor(3810324, 0.4));
                pixelCanvas.fillRect(iRoundToInt18, iRoundToInt19 + 12, 36, 3, palette.mapColor(3810324, 0.4));
                for (int i28 = 0; i28 < 7; i28++) {
                    pixelCanvas.fillRect((i28 * 5) + (iRoundToInt18 + 2), iRoundToInt19 - 2, 3, 19, palette.mapColor(PixelScene.blendColor(PixelScene.hashToUnit(i28 * 9), 4869720, 6975096), 0.4));
                }
                // Six rows by two columns of small tiles near the right edge, 6 pixels apart down
                // from 0.7h and 9 pixels apart across from w−26, each with a shadow and a dot.
                for (int i29 = 0; i29 < 6; i29++) {
                    for (int i30 = 0; i30 < 2; i30++) {
                        int i31 = (i29 * 6) + PixelScene.roundToInt(dHeight * 0.7);
                        TaskScreenKt.fillCircle(pixelCanvas, (i30 * 9) + (i4 - 26) + 4.0, i31 + 4.0, 5.0, 3.0, 0.2);
                        pixelCanvas.fillRect((i30 * 9) + (i4 - 26), i31, 8, 5, palette.mapColor(6965802, 0.4));
                        pixelCanvas.fillCircle((i30 * 9) + (i4 - 26) + 1.5, 2.5 + i31, 1.6, palette.mapColor(11569754, 0.4));
                    }
                }
                double f5 = dHeight * 0.62;
                // 90 dots each get an angle from hashToUnit(i*3) times 2π and a radius from
                // hashToUnit(i*7) times 12; WaveMath turns these into positions using 22.0 and
                // 0.62h as the x and y references.
                for (int i32 = 0; i32 < 90; i32++) {
                    double fHashToUnit = PixelScene.hashToUnit(i32 * 3) * 2.0 * 3.141592653589793;
                    double fHashToUnit2 = PixelScene.hashToUnit(i32 * 7) * 12;
                    pixelCanvas.fillCircle(WaveMath.cosScaled(fHashToUnit, fHashToUnit2, 1.3, 22.0), WaveMath.sinScaled(fHashToUnit, fHashToUnit2, 0.8, f5), 1.6, palette.mapColor(PixelScene.blendColor(PixelScene.hashToUnit(i32), 1315344, 2762274), 0.4));
                }
                return Unit.INSTANCE;
            default:
                ((OverworldScene) this.target).getClass();
                SceneContext ctx = (SceneContext) this.context;
                int colorOf = ctx.colorOf(11842214);
                int colorOf2 = ctx.colorOf(8157808);
                // The figure is built up from its anchor: a shadow, a 5 by 2 base at y−2, two body
                // blocks, a light row, a 7-pixel top line at y−9 and one pixel at y−10.
                TaskScreenKt.fillCircle(ctx.canvas, i2 + 2.0, i4 + 0.5, 4.0, 1.4, 0.25);
                ctx.canvas.fillRect(i2 - 2, i4 - 2, 5, 2, colorOf2);
                ctx.canvas.fillRect(i2 - 1, i4 - 5, 3, 3, colorOf);
                ctx.canvas.fillRect(i2 - 2, i4 - 8, 5, 3, colorOf);
                // Above a temperature of 0.1, row y−7 blends toward a bright colour by the
                // temperature value; otherwise it keeps the dark colour.
                ctx.canvas.fillRect(i2 - 1, i4 - 7, 3, 1, ctx.temperature > 0.1 ? PixelScene.blendColor(ctx.temperature, 3813408, 16761962) : colorOf2);
                ctx.canvas.fillRect(i2 - 3, i4 - 9, 7, 1, colorOf2);
                ctx.canvas.setPixel(i2, i4 - 10, colorOf);
                return Unit.INSTANCE;
        }
    }
}
