/*
 * Holds a 76 by 58 grid of int pixels in row-major order, where -1 marks an empty cell. setPixel
 * drops writes outside the grid, and fillEllipse fills through setPixel. addOutline then rings
 * filled shapes with a single colour, reading from a copy so the ring is one cell thick.
 */
package app.city;

import app.ui.components3.WaveMath;

import java.util.Arrays;

public final class PixelGrid {
    public final int[] pixels;
    /**
     * Only the three-argument constructor assigns this; grids from the empty constructor leave it
     * null.
     */
    public int[] colors;

    public PixelGrid() {
        // 58 * 76 is 4408, the loop bound below; -1 is the empty marker that addOutline tests for.
        this.pixels = new int[58 * 76];
        for (int i = 0; i < 4408; i++) {
            this.pixels[i] = -1;
        }
    }

    /**
     * shades are not used. The pixels array is stored as given, not copied, so later
     * writes change the caller's array.
     */
    public PixelGrid(int[] colors, int[] shades, int[] pixels) {
        this.colors = colors;
        this.pixels = pixels;
    }

    public void setPixel(int x, int y, int value) {
        // Out-of-range coordinates are ignored, so shapes may extend past the edges; the index is
        // y * 76 + x.
        if (x < 0 || x >= 76 || y < 0 || y >= 58) {
            return;
        }
        pixels[(y * 76) + x] = value;
    }

    // Marks every empty cell that touches a filled cell
    public void addOutline() {
        int outlineColor = 2757656;
        // Neighbours are read from this copy, so cells marked during this pass never count as
        // filled; without it the outline would spread along the scan. A lone filled cell gets four
        // outline cells, and its diagonals stay empty.
        int[] snapshot = Arrays.copyOf(pixels, pixels.length);
        for (int y = 0; y < 58; y++) {
            for (int x = 0; x < 76; x++) {
                int self = (y * 76) + x;
                if (snapshot[self] == -1) {
                    boolean neighborSet = false;
                    if (x > 0 && snapshot[self - 1] != -1) {
                        neighborSet = true;
                    }
                    if (x < 75 && snapshot[self + 1] != -1) {
                        neighborSet = true;
                    }
                    if (y > 0 && snapshot[self - 76] != -1) {
                        neighborSet = true;
                    }
                    if (y < 57 && snapshot[self + 76] != -1) {
                        neighborSet = true;
                    }
                    if (neighborSet) {
                        pixels[self] = outlineColor;
                    }
                }
            }
        }
    }

    public void fillEllipse(double cx, double cy, double rx, double ry, int c) {
        // Scans the bounding box widened by one pixel on the far sides; a pixel is set when the
        // squared normalised offsets on both axes sum to at most 1.
        int y0 = (int) (cy - ry);
        int y1 = (int) (cy + ry) + 1;
        int py = y0;

        while (py <= y1) {
            int x0 = (int) (cx - rx);
            int x1 = (int) (cx + rx) + 1;
            int px = x0;

            while (px <= x1) {
                double a = WaveMath.normalizedOffset(px, 0.5, cx, rx);
                double b = WaveMath.normalizedOffset(py, 0.5, cy, ry);
                boolean inside = b * b + a * a <= 1.0;
                if (inside) {
                    setPixel(px, py, c);
                }

                px++;
            }

            py++;
        }

    }
}
