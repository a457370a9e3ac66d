/*
 * Integer pixel buffer stored row by row (index y * width + x), with drawing primitives for plain
 * and blended pixels, filled and soft circles, lines, rectangles and whole-buffer copies. setPixel
 * and blendPixel bounds-check their writes, and shapes either go through them or clip themselves,
 * so pixels off the buffer are dropped. getPixel instead clamps reads to the nearest edge. mode
 * changes only fillRect, and the later methods forward to these under other names.
 */
package app.code.ui;

import java.util.Arrays;

import app.math.UiUtilsKt;
import app.scene.PixelScene;
import app.collections.ArrayUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PixelCanvas {
    public int width, height, mode;
    public int[] pixels;

    /**
     * The no-argument canvas has width 0 and an empty array, so every setPixel or blend call falls
     * outside it and does nothing.
     */
    public PixelCanvas() {
        this.mode = 1;
        this.pixels = new int[0];
        this.height = Integer.MIN_VALUE;
    }

    /**
     * Allocates a zeroed width × height array; a negative product throws
     * NegativeArraySizeException.
     */
    public PixelCanvas(int width, int height, int mode) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /**
     * Keeps the caller's array itself, so drawing writes into it; mode 2 takes the same branches
     * as mode 1.
     */
    public PixelCanvas(int[] pixels, int width, int height) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(pixels, "px");
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    public void blendAt(float alpha, int x, int y, int color) {
        if (x < 0 || x >= this.width || y < 0 || y >= this.height) {
            return;
        }

        this.pixels[y * this.width + x] = LofiArtRenderer.blendColor(alpha, this.pixels[y * this.width + x], color);
    }

    public void fillCircle(double x, double y, double radius, int color) {
        // A pixel is filled when its center (x2 + 0.5, y2 + 0.5) lies within radius of (x, y). For
        // center (4, 4) and radius 1, pixel (3, 3) has squared distance 0.5 and is filled.
        final double d = radius * radius;
        for (int y2 = (int) Math.floor(y - radius); y2 <= (int) (y + radius); y2++) {
            for (int x2 = (int) Math.floor(x - radius); x2 <= (int) (x + radius); x2++) {
                final double d2 = x2 + 0.5d - x;
                final double d4 = y2 + 0.5d - y;
                if ((d2 * d2) + (d4 * d4) <= d) {
                    setPixel(x2, y2, color);
                }
            }
        }
    }

    public int getPixel(int x, int y) {
        // Out-of-range coordinates are clamped, so reading (−3, 2) returns the pixel at (0, 2); y
        // is reused to hold the width.
        int y2 = UiUtilsKt.coerceInInt(y, 0, this.height - 1);
        y = this.width;
        return this.pixels[(UiUtilsKt.coerceInInt(x, 0, y - 1) + (y2 * y))];
    }

    public int getHeight() {
        return this.height;
    }

    public int[] getPixels() {
        return this.pixels;
    }

    public int getWidth() {
        return this.width;
    }

    public void drawSoftCircle(double x, double y, double radius, double strength, int color) {
        final int height = (int) Math.floor(y - radius);
        final int height2 = (int) (y + radius);
        for (int y2 = height; y2 <= height2; y2++) {
            final int width = (int) Math.floor(x - radius);
            final int width2 = (int) (x + radius);
            for (int x2 = width; x2 <= width2; x2++) {
                // The distance from the pixel center is divided by radius; pixels at 1 or beyond
                // are left untouched.
                double hypot = Math.hypot((x2 + 0.5d) - x, (y2 + 0.5d) - y) / radius;
                if (!(hypot >= 1.0d)) {
                    hypot = 1.0d - hypot;
                    // The level is (1 − d)² × strength rounded up to a quarter step. With d = 0.45
                    // and strength 1, 0.3025 becomes ceil(1.2097) / 4 = 0.5.
                    final double d = (hypot * hypot) * strength;
                    double ceil = Math.ceil(3.999d * d) / 4.0d;
                    // Near the bottom of a quarter band (the fraction of 4 × level is below 0.22),
                    // pixels with odd x + y drop one step, which gives a checkerboard dither. In
                    // the example, 4 × 0.3025 = 1.21 has fraction 0.21, so odd pixels use 0.25.
                    final boolean z = ((d * 4.0d) % 1.0d) < 0.22d && ((x2 + y2) & 1) == 1;
                    final int pixel = getPixel(x2, y2);
                    if (z) {
                        ceil -= 0.25d;
                    }
                    // The stepped level is scaled by 0.72 before PixelScene.blendColor mixes color
                    // over the pixel already there.
                    setPixel(x2, y2, PixelScene.blendColor(0.72d * ceil, pixel, color));
                }
            }
        }
    }

    public void drawLine(int x1, int y1, int x2, int y2, int color) {
        // Integer Bresenham walk that plots both endpoints and every step between them. From (0,
        // 0) to (3, 1) it plots (0, 0), (1, 0), (2, 1) and (3, 1). setPixel skips off-canvas
        // points, but the walk continues past them.
        int e2;
        int i4 = 1;
        int abs = Math.abs(x2 - x1);
        int i3 = -Math.abs(y2 - y1);
        int i = x1 < x2 ? 1 : -1;
        if (y1 >= y2) {
            i4 = -1;
        }

        e2 = abs + i3;
        while (true) {
            setPixel(x1, y1, color);
            if (x1 == x2 && y1 == y2) {
                return;
            }

            // The doubled error decides the move: an x step when it is at least −dy, a y step when
            // it is at most dx, and both for a diagonal.
            final int e22 = e2 * 2;
            if (e22 >= i3) {
                e2 = e2 + i3;
                x1 = x1 + i;
            }

            if (e22 <= abs) {
                e2 += abs;
                y1 += i4;
            }
        }
    }

    public void copyFrom(PixelCanvas fb, int height, Function0 allocate) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        
        // When array length, width and the requested height already match, the contents move
        // through ArrayUtils.copyElements, the array is kept and allocate is not called.
        if (this.pixels.length == fb.pixels.length && this.width == fb.width && this.height == height) {
            ArrayUtils.copyElements(0, 0, 14, this.pixels, fb.pixels);
            return;
        }

        // Otherwise allocate runs first, and the buffer becomes a full-length copy of fb's array
        // with fb's width. height comes from the argument, not from fb, so it must fit that array
        // for later indexing to stay in range.
        allocate.invoke();
        this.pixels = Arrays.copyOf(fb.pixels, fb.pixels.length);
        Intrinsics.checkNotNullExpressionValue(this.pixels, "copyOf(...)");
        this.width = fb.width;
        this.height = height;
    }

    public void fillRect(int x, int y, int width, int height, int color) {
        switch (this.mode) {
        // Mode 0 treats width and height as inclusive end coordinates, so fillRect(2, 3, 4, 5, c)
        // fills x 2–4 and y 3–5 through setPixel.
        case 0: {
            for (int y2 = y; y2 <= height; y2++) {
                for (int x2 = x; x2 <= width; x2++) {
                    setPixel(x2, y2, color);
                }
            }                     
            break;
        }
        default: {
             // Other modes treat them as a size clipped to the buffer, so the same call fills x
             // 2–5 and y 3–7 by writing the array directly.
             final int w = this.width;
                final int r = Math.min(this.width, x + width);
                final int b = Math.min(this.height, y + height);
                final int t = Math.max(0, y);
                for (int cy = t; cy < b; cy++) {
                    final int l = Math.max(0, x);
                    for (int cx = l; cx < r; cx++) {
                            this.pixels[cy * w + cx] = color;
                    }
                }
            }    
        }       
    }

    public void plot(double x, double y, int color) {
        // The int cast truncates toward zero, so x = −0.5 becomes column 0 and is drawn, while
        // −1.5 becomes −1 and is dropped.
        setPixel((int)x, (int)y, color);
    }

    public void setPixel(int x, int y, int color) {
        // Both mode branches apply the same check, writing only when 0 ≤ x < width and 0 ≤ y <
        // height.
        switch (this.mode) {
            case 0: {
                if (x < 0 || x >= this.width || y < 0 || y >= this.height) {
                    return;
                }
                pixels[y * this.width + x] = color;
                break;
            }
            default: {
                if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
                    return;
                }

                this.pixels[y * this.width + x] = color;
                    
            }
        }
        
    }

    public void plotBlend(double x, double y, double alpha, int color) {
        blendPixel(alpha, (int)x, (int)y, color);
    }

    public void blendPixel(double alpha, int x, int y, int color) {
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            return;
        }

        this.pixels[y*width + x] = PixelScene.blendColor(alpha, this.pixels[y * width + x], color);
    }

    // The same drawing calls under the names other scene files use.

    public void plot(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void drawSoftDot(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void renderLayer(PixelCanvas fb, int height, Function0 allocate) {
        copyFrom(fb, height, allocate);
    }

    public void renderCached(PixelCanvas fb, int height, Function0 allocate) {
        copyFrom(fb, height, allocate);
    }

    public void glow(double x, double y, double radius, double strength, int color) {
        drawSoftCircle(x, y, radius, strength, color);
    }

    public void drawGlow(double x, double y, double radius, double strength, int color) {
        drawSoftCircle(x, y, radius, strength, color);
    }

    public void fillCircleGlow(double x, double y, double radius, double strength, int color) {
        drawSoftCircle(x, y, radius, strength, color);
    }

    public void fillDisc(double x, double y, double radius, int color) {
        fillCircle(x, y, radius, color);
    }

    public void plotPixel(double x, double y, int color) {
        plot(x, y, color);
    }

    public void shadePixel(double alpha, int x, int y, int color) {
        // Argument order differs from the other shadePixel overload: this one takes alpha first
        // and int coordinates, while the other takes double coordinates first and alpha third.
        blendPixel(alpha, x, y, color);
    }

    public void shadePixel(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void blendPlot(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void blendPoint(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void blendDot(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }

    public void blendPixelAt(double x, double y, double alpha, int color) {
        plotBlend(x, y, alpha, color);
    }
}
