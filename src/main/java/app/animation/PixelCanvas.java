/*
 * Software pixel buffer of packed int colours in row-major order, at index y × width + x. Every
 * write goes through setPixel, which clips to the canvas and forces full opacity; blending, glow,
 * rectangle and sprite drawing all build on it.
 */
package app.animation;

import app.math.UiUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PixelCanvas {
    public final int width;
    public final int height;

    /**
     * Length is width × height, and every entry starts at zero.
     */
    public final int[] pixels;

    public PixelCanvas(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public final void blendPixel(float alpha, int x, int y, int color) {
        // Off-canvas points and non-positive alpha are ignored; alpha above 1 is clamped to 1.
        if (x < 0 || x >= this.width || y < 0 || y >= this.height || alpha <= 0.0f) {
            return;
        }
        int i = y * this.width + x;
        int current = this.pixels[i];
        float clampedAlpha = UiUtilsKt.coerceInFloat(alpha, 0.0f, 1.0f);
        this.setPixel(x, y, QuestCeremonyKt.lerpColor(clampedAlpha, current, color));
    }

    /**
     * Scans the integer square around the centre and blends only points inside the radius, using
     * squared falloff: with radius 10, a point 5 away gives d = 0.5 and alpha 0.25 × intensity,
     * and d ≥ 1 is skipped.
     */
    public final void drawGlow(float centerX, float centerY, float radius, float intensity, int color) {
        int minY = (int) (centerY - radius);
        int maxY = (int) (centerY + radius);
        if (minY > maxY) {
            return;
        }
        while (true) {
            int minX = (int) (centerX - radius);
            int maxX = (int) (centerX + radius);
            if (minX <= maxX) {
                while (true) {
                    float distance = ((float) Math.hypot(minX - centerX, minY - centerY)) / radius;
                    if (distance < 1.0f) {
                        float falloff = 1 - distance;
                        this.blendPixel(falloff * falloff * intensity, minX, minY, color);
                    }
                    if (minX == maxX) {
                        break;
                    } else {
                        minX++;
                    }
                }
            }
            if (minY == maxY) {
                return;
            } else {
                minY++;
            }
        }
    }

    /**
     * Half-open: fills columns left to right − 1 and rows top to bottom − 1, clipped to the
     * canvas, and draws nothing when right ≤ left or bottom ≤ top.
     */
    public final void fillRect(int left, int top, int right, int bottom, int color) {
        int startY = Math.max(0, top);
        while (startY < Math.min(this.height, bottom)) {
            int startX = Math.max(0, left);
            while (startX < Math.min(this.width, right)) {
                this.setPixel(startX, startY, color);
                startX++;
            }
            startY++;
        }
    }

    public final void setPixel(int x, int y, int color) {
        if (x < 0 || x >= this.width || y < 0 || y >= this.height) {
            return;
        }
        // OR with 0xFF000000 sets the top byte, so the stored pixel is opaque whatever the input's
        // alpha.
        this.pixels[y * this.width + x] = 0xFF000000 | color;
    }

    /**
     * The sprite is a fixed 26-wide, 24-high row-major array of at least 624 entries; zero entries
     * count as transparent and are skipped.
     */
    public final void drawSprite(int[] src, int dstX, int dstY) {
        Intrinsics.checkNotNullParameter(src, "src");
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 26; x++) {
                if (src[x + y * 26] != 0) {
                    this.setPixel(dstX + x, dstY + y, src[y * 26 + x]);
                }
            }
        }
    }
}
