/*
 * Rasterises isometric shapes into a PixelGrid by turning world coordinates (x, y, height z) into
 * screen coordinates and scan-filling the resulting polygons. projectX and projectY do the
 * mapping, and fillPolygon does all the pixel writes. fillBox, fillBoxWithPalette, fillBevel and
 * fillRect build face outlines from those projections and hand each face to fillPolygon with a
 * per-pixel color function. Later faces overwrite earlier ones, so the order of fillPolygon calls
 * decides what stays visible.
 */
package app.scene;

import java.util.NoSuchElementException;
import com.google.mediapipe.tasks.components.containers.a_2;
import kotlin.jvm.functions.Function2;
import app.dialog.PaletteLookup;
import app.dialog.PixelGrid;
import kotlin.jvm.internal.Intrinsics;

public final class IsometricProjector {
    /**
     * Screen offset added after projection and the world-to-pixel factor, fixed per instance.
     */
    public final double offsetX;
    public final double offsetY;
    public final double scale;

    public IsometricProjector(double offsetX, double offsetY, double scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
    }

    // Scanline fill of a screen-space polygon; colorAt(x, y) gives the pixel color, negative values are skipped.
    public static void fillPolygon(PixelGrid pixelGrid, double[] xs, double[] ys, Function2 colorAt) {
        Intrinsics.checkNotNullParameter(pixelGrid, "k");
        // An empty ys throws NoSuchElementException before any pixel is touched; the edge loop
        // reads ys[edge] for every index of xs, so ys needs at least xs.length entries.
        if (ys.length == 0) {
            throw new NoSuchElementException();
        }
        double minY = ys[0];
        int lastIndex = ys.length - 1;
        if (1 <= lastIndex) {
            int index = 1;
            while (true) {
                minY = Math.min(minY, ys[index]);
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        int firstRow = (int) Math.floor(minY);
        if (ys.length == 0) {
            throw new NoSuchElementException();
        }
        double maxY = ys[0];
        int lastIndex2 = ys.length - 1;
        if (1 <= lastIndex2) {
            int index = 1;
            while (true) {
                maxY = Math.max(maxY, ys[index]);
                if (index == lastIndex2) {
                    break;
                }
                index++;
            }
        }
        // The row range runs from floor(minY) to ceil(maxY), so a polygon spanning y 2.4 to 5.2
        // scans rows 2 through 6.
        int lastRow = (int) Math.ceil(maxY);
        int vertexCount = xs.length;
        if (firstRow <= lastRow) {
            int row = firstRow;
            while (true) {
                // Each row is sampled at its pixel center: row 3 tests y = 3.5.
                double scanY = row + 0.5d;
                double minX = Double.MAX_VALUE;
                double maxX = -1.7976931348623157E308d;
                int edge = 0;
                while (edge < vertexCount) {
                    int nextEdge = edge + 1;
                    int endVertex = nextEdge % vertexCount;
                    double startY = ys[edge];
                    double endY = ys[endVertex];
                    // Half-open test: an edge counts only when the scanline lies strictly on one
                    // side of one endpoint and not the other, so a shared vertex is not counted
                    // twice, and a horizontal edge (startY == endY) never passes, which keeps the
                    // division below from hitting zero.
                    if ((scanY < startY) != (scanY < endY)) {
                        double startX = xs[edge];
                        // The crossing is computed from both endpoint x values and the fraction
                        // (scanY - startY) / (endY - startY) of the way along the edge.
                        double crossX = a_2.z(xs[endVertex], startX, (scanY - startY) / (endY - startY), startX);
                        // Only the leftmost and rightmost crossings are kept, so each row fills
                        // one continuous span between them.
                        minX = Math.min(minX, crossX);
                        maxX = Math.max(maxX, crossX);
                    }
                    edge = nextEdge;
                }
                // With no crossing, minX stays at Double.MAX_VALUE and maxX at its negative, so
                // the row is skipped.
                if (!(minX > maxX)) {
                    int column = PixelScene.roundToInt(minX);
                    // The right end is exclusive: the last filled column is one below the
                    // converted maxX.
                    int lastColumn = PixelScene.roundToInt(maxX) - 1;
                    if (column <= lastColumn) {
                        while (true) {
                            int color = ((Number) colorAt.invoke(Integer.valueOf(column), Integer.valueOf(row))).intValue();
                            // A negative color from colorAt leaves the existing pixel unchanged.
                            if (color >= 0) {
                                pixelGrid.setPixel(column, row, color);
                            }
                            if (column == lastColumn) {
                                break;
                            }
                            column++;
                        }
                    }
                }
                if (row == lastRow) {
                    return;
                }
                row++;
            }
        }
    }

    public void fillBox(PixelGrid pixelGrid, double x, double y, double z, double width, double depth, double height, Function2 topColor, Function2 frontColor, Function2 sideColor) {
        Intrinsics.checkNotNullParameter(pixelGrid, "k");
        double farY = y + depth;
        double projectScreenX = projectX(x, farY);
        double farX = x + width;
        // Front face on the plane y + depth, spanning z to z + height.
        fillPolygon(pixelGrid, new double[]{projectScreenX, projectX(farX, farY), projectX(farX, farY), projectX(x, farY)}, new double[]{projectY(x, farY, z), projectY(farX, farY, z), projectY(farX, farY, z + height), projectY(x, farY, z + height)}, frontColor);
        // Side face on the plane x + width.
        fillPolygon(pixelGrid, new double[]{projectX(farX, y), projectX(farX, farY), projectX(farX, farY), projectX(farX, y)}, new double[]{projectY(farX, y, z), projectY(farX, farY, z), projectY(farX, farY, z + height), projectY(farX, y, z + height)}, sideColor);
        // The top is drawn last so it overwrites the upper edges of the two walls. Only the faces
        // on x + width and y + depth are drawn; projectY's (x + y) term puts those faces lower on
        // screen.
        fillPolygon(pixelGrid, new double[]{projectX(x, y), projectX(farX, y), projectX(farX, farY), projectX(x, farY)}, new double[]{projectY(x, y, z + height), projectY(farX, y, z + height), projectY(farX, farY, z + height), projectY(x, farY, z + height)}, topColor);
    }

    public void fillBoxWithPalette(PixelGrid pixelGrid, double x, double y, double z, double width, double depth, double height, int[] palette) {
        Intrinsics.checkNotNullParameter(pixelGrid, "k");
        Intrinsics.checkNotNullParameter(palette, "pal");
        // Palette entries 3, 4 and 5 are passed for the top, front and side faces respectively.
        fillBox(pixelGrid, x, y, z, width, depth, height, new PaletteLookup(palette, 3), new PaletteLookup(palette, 4), new PaletteLookup(palette, 5));
    }

    public void fillBevel(PixelGrid pixelGrid, double x, double y, double z, double width, double depth, double height, double overhang, int[] palette, double baseLift) {
        double halfExtraX;
        Intrinsics.checkNotNullParameter(pixelGrid, "k");
        // The base is widened by overhang on every side, but the ridge is computed from the
        // unwidened box.
        double minX = x - overhang;
        double minY = y - overhang;
        double maxX = x + width + overhang;
        double maxY = y + depth + overhang;
        double centerX = (width * 0.5d) + x;
        double centerY = (depth * 0.5d) + y;
        // The ridge runs along the longer horizontal axis and is shortened by half the difference
        // at each end. For x=0, width=4, depth=2 it runs from x=1 to x=3 at y=1; when width equals
        // depth it shrinks to a point.
        if (width >= depth) {
            halfExtraX = (width - depth) * 0.5d;
        } else {
            halfExtraX = 0.0d;
        }
        double ridgeStartX = centerX - halfExtraX;
        double ridgeEndX = centerX + (width >= depth ? 0.5d * (width - depth) : 0.0d);
        double ridgeStartY = centerY - (depth > width ? (depth - width) * 0.5d : 0.0d);
        double ridgeEndY = centerY + (depth > width ? 0.5d * (depth - width) : 0.0d);
        double ridgeZ = z + height;
        double projectScreenX = projectX(minX, minY);
        // The base corners sit at z + baseLift and the ridge at z + height.
        double projectScreenY = projectY(minX, minY, z + baseLift);
        double projectScreenX2 = projectX(maxX, minY);
        double projectScreenY2 = projectY(maxX, minY, z + baseLift);
        double projectScreenX3 = projectX(maxX, maxY);
        double projectScreenY3 = projectY(maxX, maxY, z + baseLift);
        double projectScreenX4 = projectX(minX, maxY);
        double projectScreenY4 = projectY(minX, maxY, z + baseLift);
        double projectScreenX5 = projectX(ridgeStartX, ridgeStartY);
        double projectScreenY5 = projectY(ridgeStartX, ridgeStartY, ridgeZ);
        double projectScreenX6 = projectX(ridgeEndX, ridgeEndY);
        double projectScreenY6 = projectY(ridgeEndX, ridgeEndY, ridgeZ);
        // Sloped face on the low-y side: base edge to the ridge, palette entry 6.
        fillPolygon(pixelGrid, new double[]{projectScreenX, projectScreenX2, projectScreenX6, projectScreenX5}, new double[]{projectScreenY, projectScreenY2, projectScreenY6, projectScreenY5}, new PaletteLookup(palette, 6));
        // Repeating the ridge start makes this a triangle, the end face at low x, palette entry 7.
        fillPolygon(pixelGrid, new double[]{projectScreenX, projectScreenX4, projectScreenX5, projectScreenX5}, new double[]{projectScreenY, projectScreenY4, projectScreenY5, projectScreenY5}, new PaletteLookup(palette, 7));
        // Sloped face on the high-y side, palette entry 8.
        fillPolygon(pixelGrid, new double[]{projectScreenX4, projectScreenX3, projectScreenX6, projectScreenX5}, new double[]{projectScreenY4, projectScreenY3, projectScreenY6, projectScreenY5}, new PaletteLookup(palette, 8));
        // Triangle at the high-x end, closing on the ridge end, palette entry 9.
        fillPolygon(pixelGrid, new double[]{projectScreenX2, projectScreenX3, projectScreenX6, projectScreenX6}, new double[]{projectScreenY2, projectScreenY3, projectScreenY6, projectScreenY6}, new PaletteLookup(palette, 9));
    }

    public double projectX(double x, double y) {
        // Screen x depends on x - y, so moving along both axes equally keeps the column. With
        // scale 2 and zero offsets, (1,0) maps to 2 and (0,1) to -2.
        return ((x - y) * this.scale) + this.offsetX;
    }

    public double projectY(double x, double y, double z) {
        double scale = this.scale;
        // Screen y grows with x + y at half the scale and drops by z * scale. With scale 2,
        // (1,0,0) maps to 1, and z = 1 moves the point 2 pixels up.
        return (x + y) * scale * 0.5d + this.offsetY - z * scale;
    }

    public void fillRect(PixelGrid pixelGrid, double x, double y, double z, double width, double depth, Function2 colorAt) {
        Intrinsics.checkNotNullParameter(pixelGrid, "k");
        double farX = x + width;
        // Flat quad at height z covering the x/y rectangle, corners listed in order around the
        // edge.
        fillPolygon(pixelGrid, new double[]{projectX(x, y), projectX(farX, y), projectX(farX, y + depth), projectX(x, y + depth)}, new double[]{projectY(x, y, z), projectY(farX, y, z), projectY(farX, y + depth, z), projectY(x, y + depth, z)}, colorAt);
    }
}
