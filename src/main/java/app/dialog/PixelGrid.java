/*
 * Holds an off-screen grid of colour values, where -1 marks an empty cell, along with the bounding
 * box of every cell written since the last clear. setPixel, fillColumns and fillRect write cells
 * and grow the box. blendInto scans only the box widened by one cell, copies filled cells to a
 * PixelCanvas through colorFn, and gives empty cells next to a filled one an outline colour. clear
 * resets only the box, and maxX < 0 is the empty marker that both blendInto and clear check first.
 */
package app.dialog;

import app.code.ui.PixelCanvas;
import app.dashboard.DispatchLambda;
import kotlin.jvm.functions.Function1;
import app.scene.PixelScene;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class PixelGrid {
    public static final DefaultAccentProvider Companion = new DefaultAccentProvider();
    public final int width;
    public final int height;
    /**
     * Row-major, indexed as y * width + x, with -1 meaning empty.
     */
    public final int[] cells;
    /**
     * Maps a stored value, or an outline colour, to the int written into the canvas.
     */
    public Function1 colorFn;
    /**
     * Inclusive bounds of the written cells. They start inverted (MAX_VALUE and -1) so the first
     * setPixel sets both ends.
     */
    public int minX;
    public int minY;
    public int maxX;
    public int maxY;

    public PixelGrid(int width, int height) {
        this.width = width;
        this.height = height;
        int size = width * height;
        int[] filled = new int[size];
        for (int idx = 0; idx < size; idx++) {
            filled[idx] = -1;
        }
        cells = filled;
        colorFn = new DispatchLambda(29);
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = -1;
        maxY = -1;
    }

    public static void blendInto(PixelGrid grid, PixelCanvas canvas, double t) {
        grid.getClass();
        Intrinsics.checkNotNullParameter(canvas, "fb");
        if (grid.maxX >= 0) {
            // The scan reaches one cell past the box on every side, clamped to the grid, so
            // outlines can fall just outside the filled area.
            int y = Math.max(0, grid.minY - 1);
            int lastRow = grid.height - 1;
            int yEnd = Math.min(lastRow, grid.maxY + 1);
            if (y <= yEnd) {
                while (true) {
                    int x = Math.max(0, grid.minX - 1);
                    int width = grid.width;
                    int lastCol = width - 1;
                    int xEnd = Math.min(lastCol, grid.maxX + 1);
                    if (x <= xEnd) {
                        while (true) {
                            int idx = y * width + x;
                            int[] cells = grid.cells;
                            int value = cells[idx];
                            int[] pixels = canvas.pixels;
                            int canvasWidth = canvas.width;
                            int canvasHeight = canvas.height;
                            if (value != -1) {
                                // x and y are never negative here, so only the canvas's upper
                                // bounds need checking; grid cells beyond the canvas are skipped.
                                if (y < canvasHeight && x < canvasWidth) {
                                    pixels[canvasWidth * y + x] = ((Number) grid.colorFn.invoke(value)).intValue();
                                }
                            } else {
                                // empty cell: outline it with the first filled neighbour's colour
                                int neighbor;
                                search: {
                                    // Neighbours are tried left, right, above, below, and the
                                    // first filled one supplies the outline; for example, an empty
                                    // left and a right value of 5 give 5.
                                    if (x <= 0 || (neighbor = cells[idx - 1]) == -1) {
                                        if (x < lastCol) {
                                            idx++;
                                            neighbor = cells[idx];
                                            if (neighbor != -1) {
                                                break search;
                                            }
                                        }
                                        if ((y <= 0 || (neighbor = cells[(y - 1) * width + x]) == -1)
                                                && (y >= lastRow || (neighbor = cells[(y + 1) * width + x]) == -1)) {
                                            neighbor = -1;
                                        }
                                    }
                                }
                                // The outline colour is the neighbour blended with a fixed colour
                                // at weight t, then passed through colorFn like filled cells.
                                if (neighbor != -1 && y < canvasHeight && x < canvasWidth) {
                                    pixels[canvasWidth * y + x] = ((Number) grid.colorFn.invoke(
                                            PixelScene.blendColor(t, neighbor, 920598))).intValue();
                                }
                            }
                            if (x == xEnd) {
                                break;
                            }
                            x++;
                        }
                    }
                    if (y == yEnd) {
                        return;
                    }
                    y++;
                }
            }
        }
    }

    /**
     * Resetting just the box covers every written cell only because each write goes through
     * setPixel, which grows the box; the bounds then return to the inverted empty state.
     */
    public final void clear() {
        if (maxX < 0) {
            return;
        }
        int y = minY;
        int yEnd = maxY;
        if (y <= yEnd) {
            while (true) {
                int width = this.width;
                int start = y * width + minX;
                int end = width * y + maxX + 1;
                Arrays.fill(cells, start, end, -1);
                if (y == yEnd) {
                    break;
                }
                y++;
            }
        }
        minX = Integer.MAX_VALUE;
        minY = Integer.MAX_VALUE;
        maxX = -1;
        maxY = -1;
    }

    /**
     * Both ends are included, in either order: (7, 3) fills columns 3 through 7.
     */
    public final void fillColumns(int x0, int x1, int y, int color) {
        int lo = Math.min(x0, x1);
        int hi = Math.max(x0, x1);
        if (lo <= hi) {
            while (true) {
                setPixel(lo, y, color);
                if (lo == hi) {
                    return;
                }
                lo++;
            }
        }
    }

    /**
     * The rectangle is half-open: w or h ≤ 0 draws nothing, and parts outside the grid are clipped
     * by setPixel.
     */
    public final void fillRect(int x, int y, int w, int h, int color) {
        int yEnd = h + y;
        for (; y < yEnd; y++) {
            int xEnd = x + w;
            for (int px = x; px < xEnd; px++) {
                setPixel(px, y, color);
            }
        }
    }

    /**
     * Out-of-range writes are ignored and do not grow the box; writing -1 still grows it, even
     * though it reads as empty.
     */
    public final void setPixel(int x, int y, int color) {
        if (x >= 0) {
            int width = this.width;
            if (x < width && y >= 0 && y < height) {
                cells[width * y + x] = color;
                if (x < minX) {
                    minX = x;
                }
                if (x > maxX) {
                    maxX = x;
                }
                if (y < minY) {
                    minY = y;
                }
                if (y > maxY) {
                    maxY = y;
                }
            }
        }
    }
}
