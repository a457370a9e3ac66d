/*
 * Computes a cell color from two arguments in one of two modes, chosen by which constructor built
 * the instance. Mode 0 takes a Double time and an Integer column and returns a trunk or stripe
 * shade, or null for an unpainted cell. Mode 1 takes an Integer column and row, picks a palette
 * entry by row band, then shifts it with grid noise.
 */
package app.scene3;

import app.scene.PixelScene;
import kotlin.jvm.functions.Function2;

public final class CellShader implements Function2 {
    public final int kind;
    public final double origin;
    public final boolean dithered;
    public final int skipValue;
    /**
     * Holds an int[] palette for kind 1 or a SceneContext for kind 0; invoke casts it to match
     * kind.
     */
    public final Object source;

    public CellShader(double origin, int skipValue, boolean dithered, int[] source) {
        this.kind = 1;
        this.origin = origin;
        this.source = source;
        this.dithered = dithered;
        this.skipValue = skipValue;
    }

    public CellShader(double origin, boolean dithered, SceneContext context, int skipValue) {
        this.kind = 0;
        this.origin = origin;
        this.dithered = dithered;
        this.source = context;
        this.skipValue = skipValue;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // kind 0 reads a SceneContext from source, kind 1 a palette array.
        switch (this.kind) {
            case 0:
                {
                    double time = (Double) o;
                    int nx = (Integer) o1;
                    double trunk = 2;
                    Integer trunkShade;
                    // Trunk band: time within origin±2 and column 1 to 6. With origin 10, time 11
                    // gives (int)22, even, so 0x5a4636 stays; time 11.5 gives 23, odd, so the
                    // lighter shade is used.
                    if (time <= this.origin + trunk && this.origin - trunk <= time && 1 <= nx && nx < 7) {
                        trunkShade = 0x5a4636;
                        if ((int) (time * trunk) % 2 != 0) {
                            if (dithered) {
                                double t = ((SceneContext) source).temperature;
                                if (t > 0.1) {
                                    trunkShade = -PixelScene.blendColor(t, 0xd8d0b8, 0xffe0a0);
                                } else {
                                    trunkShade = 0xe8e0cc;
                                }
                            } else {
                                trunkShade = 0xe8e0cc;
                            }
                        }
                    } else {
                        // && binds tighter than ||, so the whole-number multiple-of-5 time test is
                        // one alternative: time 15.0 passes, 15.5 does not.
                        if (nx == 0 || nx == skipValue || (int) time % 5 == 0 && time % 1.0 == 0) {
                            return 0x4a3424;
                        }
                        if (3 <= nx && nx < 7) {
                            double three = 3;
                            // Columns 3 to 6 outside origin±3 get the dark stripe when
                            // (int)(2·time) is a multiple of 3, and the next block shades the
                            // rest. Cells between ±2 and ±3, like time 12.5 with origin 10, reach
                            // null.
                            if (time < this.origin - three || time > this.origin + three) {
                                if ((int) (trunk * time) % 3 == 0) {
                                    return 0x5a4636;
                                }
                            }
                        }
                        if (3 <= nx && nx < 7) {
                            double three = 3;
                            if (time < this.origin - three || time > this.origin + three) {
                                if (dithered) {
                                    double t = ((SceneContext) source).temperature;
                                    if (t > 0.1) {
                                        return -PixelScene.blendColor(t, 0xd8d0b8, 0xffe0a0);
                                    }
                                }
                                return 0xf4f0e6;
                            }
                        }
                        return null;
                    }
                    return trunkShade;
                }
            default:
                {
                    int col = (Integer) o;
                    int row = (Integer) o1;
                    // The level rises every 5 rows past origin, and the palette index every 2
                    // levels, clamped to the last entry; dithered adds one. With origin 0 and row
                    // 23: level 4, index 2, or 3 when dithered.
                    int level = (int) ((row - this.origin) / 5);
                    int[] palette = (int[]) source;
                    int c = palette[Math.min(palette.length - 1, (dithered ? 1 : 0) + level / 2)];
                    double noise = PixelScene.gridNoise(
                            (col * 3 + skipValue), (row * 5));
                    // Noise extremes blend the color with white above 0.94 or with black below
                    // 0.05.
                    if (noise > 0.94) {
                        c = PixelScene.blendColor(0.18, c, 0xffffff);
                    } else if (noise < 0.05) {
                        c = PixelScene.blendColor(0.25, c, 0x000000);
                    }
                    return c;
                }
        }
    }
}
