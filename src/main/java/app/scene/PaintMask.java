/*
 * Builds a per-pixel boolean mask from strokes and ellipses, then tints every marked pixel of a
 * PixelCanvas with one colour. Callers reset the mask to the canvas size, add shapes, then blend.
 * Blending leaves the mask set, so each new shape needs a fresh reset. The kind fixed by the
 * constructor selects the variant for both ellipse filling and blending.
 */
package app.scene;

import app.code.ui.PixelCanvas;
import app.text.Oscillator;
import app.ui.components3.WaveMath;
import app.collections.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PaintMask {
    // 0: blend only above a minimum strength, plain ellipses; otherwise always blend, noisy ellipse edges
    public final int kind;
    public int height;
    /**
     * The mask is row-major at index width·y + x, the same layout as PixelCanvas.pixels, so blend
     * uses each index directly.
     */
    public boolean[] mask;
    public int width;

    public PaintMask() {
        this.kind = 0;
    }

    public PaintMask(int initWidth, int initHeight) {
        this.kind = 1;
        this.width = initWidth;
        this.height = initHeight;
        this.mask = new boolean[initWidth * initHeight];
    }

    /**
     * The given array is stored, not copied, so shapes drawn here write into the caller's array.
     */
    public PaintMask(int initWidth, int initHeight, boolean[] mask) {
        this.kind = 2;
        this.width = initWidth;
        this.height = initHeight;
        this.mask = mask;
    }

    /**
     * Reallocates only when the pixel count differs; otherwise it clears the existing array in
     * place. Either way the size then matches the canvas.
     */
    public final void reset(PixelCanvas fb) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        if (this.mask.length != fb.width * fb.height) {
            this.mask = new boolean[fb.width * fb.height];
        } else {
            ArrayUtils.clear(this.mask);
        }
        this.width = fb.width;
        this.height = fb.height;
    }

    /**
     * Marks a stroke from (x1,y1) to (x2,y2) by stamping short spans perpendicular to the segment
     * at evenly spaced steps. Each span's half-width comes from Oscillator.wave applied to
     * progress and size.
     */
    public final void drawStroke(double x1, double y1, double x2, double y2, double size, boolean bristles) {
        double dx = x2 - x1;
        double dy = y2 - y1;
        // The length is held at least 1 so a zero-length stroke avoids dividing by zero; its spans
        // then all collapse onto the start point.
        double len = Math.max(1.0d, Math.hypot(dx, dy));
        // Example: (0,0) to (10,0) gives len 10, 16 steps (17 samples with both ends) and normal
        // (0,1), so spans run vertically.
        int steps = ((int) (len * 1.4d)) + 2;
        double nx = (-dy) / len;
        double ny = dx / len;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double r = Oscillator.wave(Math.min(1.0d, (t * 1.08d) + 0.06d), Math.PI, size);
            // With bristles, every fourth step (i = 3, 7, 11, …) is narrowed to 40%, leaving a
            // streaked edge.
            if (bristles && i % 4 == 3) {
                r *= 0.4d;
            }
            // Spans are sampled every 0.6 px across; a negative radius yields no samples.
            for (double b = -r; b <= r; b += 0.6d) {
                int px = (int) (x1 + (dx * t) + (b * nx));
                int py = (int) (y1 + (dy * t) + (b * ny));
                // Out-of-canvas samples are dropped; the int cast truncates toward zero, so
                // coordinates like −0.5 still land on column or row 0.
                if (px >= 0 && px < this.width && py >= 0) {
                    if (py < this.height) {
                        this.mask[(this.width * py) + px] = true;
                    }
                }
            }
        }
    }

    /**
     * Marks pixels inside the ellipse centred at (cx,cy) with radii rx, ry, scanning only its
     * bounding box clamped to the canvas.
     */
    public final void fillCircle(double cx, double cy, double rx, double ry) {
        switch (this.kind) {
            case 0:
                // The low edge uses floor and the high edge truncation; when the ellipse is fully
                // off-canvas y0 > y1 and nothing is marked.
                int y0 = Math.max(0, (int) Math.floor(cy - ry));
                int y1 = Math.min(this.height - 1, (int) (cy + ry));
                if (y0 <= y1) {
                    while (true) {
                        int x0 = Math.max(0, (int) Math.floor(cx - rx));
                        int x1 = Math.min(this.width - 1, (int) (cx + rx));
                        if (x0 <= x1) {
                            while (true) {
                                double dx = WaveMath.normalizedOffset(x0, 0.5d, cx, rx);
                                double dy = WaveMath.normalizedOffset(y0, 0.5d, cy, ry);
                                if ((dx * dx) + (dy * dy) <= 1.0d) {
                                    this.mask[(this.width * y0) + x0] = true;
                                }
                                if (x0 == x1) {
                                    break;
                                }
                                x0++;
                            }
                        }
                        if (y0 == y1) {
                            return;
                        } else {
                            y0++;
                        }
                    }
                }
                return;
            default:
                int y02 = Math.max(0, (int) Math.floor(cy - ry));
                int y12 = Math.min(this.height - 1, (int) (cy + ry));
                if (y02 <= y12) {
                    while (true) {
                        int x02 = Math.max(0, (int) Math.floor(cx - rx));
                        int x12 = Math.min(this.width - 1, (int) (cx + rx));
                        if (x02 <= x12) {
                            while (true) {
                                double dx2 = WaveMath.normalizedOffset(x02, 0.5d, cx, rx);
                                double dy2 = WaveMath.normalizedOffset(y02, 0.5d, cy, ry);
                                // The boundary test is loosened or tightened by (noise −
                                // 0.5)·0.35, so a noise value of 1 accepts up to 1.175. Sampling
                                // noise at x>>1, y>>1 lets each 2×2 block share one value, giving
                                // a chunky ragged edge.
                                if ((dx2 * dx2) + (dy2 * dy2) <= 1.0d + ((PixelScene.gridNoise(x02 >> 1, y02 >> 1) - 0.5d) * 0.35d)) {
                                    this.mask[(y02 * this.width) + x02] = true;
                                }
                                if (x02 == x12) {
                                    break;
                                }
                                x02++;
                            }
                        }
                        if (y02 == y12) {
                            return;
                        } else {
                            y02++;
                        }
                    }
                }
                return;
        }
    }

    /**
     * Mixes color into each marked pixel with PixelScene.blendColor at the given strength;
     * unmarked pixels are left as they are.
     */
    public final void blend(PixelCanvas fb, double strength, int color) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fb, "fb");
                // Strengths of 0.01 or less are treated as invisible and skip the whole pass.
                if (strength > 0.01d) {
                    for (int i = 0, n = this.mask.length; i < n; i++) {
                        if (this.mask[i]) {
                            int[] pixels = fb.pixels;
                            pixels[i] = PixelScene.blendColor(strength, pixels[i], color);
                        }
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(fb, "fb");
                boolean[] mask = this.mask;
                for (int i2 = 0, n2 = mask.length; i2 < n2; i2++) {
                    if (mask[i2]) {
                        int[] pixels = fb.pixels;
                        pixels[i2] = PixelScene.blendColor(strength, pixels[i2], color);
                    }
                }
                return;
        }
    }

    // The same mask steps under the names other scene files call them by.

    public final void begin(PixelCanvas fb) {
        reset(fb);
    }

    public final void addLine(double x1, double y1, double x2, double y2, double size, boolean bristles) {
        drawStroke(x1, y1, x2, y2, size, bristles);
    }

    public final void addEllipse(double cx, double cy, double rx, double ry) {
        fillCircle(cx, cy, rx, ry);
    }

    public final void composite(PixelCanvas fb, double strength, int color) {
        blend(fb, strength, color);
    }

    /**
     * Like composite, this only calls blend, so the mask stays set afterwards.
     */
    public final void paintShadow(PixelCanvas fb, double strength, int color) {
        blend(fb, strength, color);
    }
}
