package mp4;

import app.overlay.OverlayUtilsKt;
import app.scene.PixelScene;
import app.code.ui.PixelCanvas;
import kotlin.jvm.internal.Intrinsics;


/**
 * Each constructor decides what source holds and what position and bitOffset mean. Methods cast
 * source to the type they need, so a call that doesn't match the constructor used throws
 * ClassCastException.
 * The pixel-canvas kind (the settings scene's page tiles): source is the canvas and position, bitOffset the
 * tile's left and top, which every draw call adds. The class's other kinds (an mp4
 * sample-size box, a bit reader, a seek source) stand in pending/mp4/Mp4BoxUnbuiltKinds.java.
 */
public final class Mp4Box {
    public int bitOffset;
    public int position;
    public final Object source;

    public Mp4Box(PixelCanvas fb, int offsetX, int offsetY) {
        Intrinsics.checkNotNullParameter(fb, "fb");
        this.source = fb;
        this.position = offsetX;
        this.bitOffset = offsetY;
    }

    public static void drawPlainGrid(Mp4Box box, int color) {
        box.drawGrid(color, 0);
    }

    /**
     * Draws relative to (position, bitOffset): a stem, a base, then a 17-row fan. Its half-width
     * grows by one every two rows, so row 0 spans 5 pixels and row 16 spans 21.
     */
    public final void drawBadge(int x, int height) {
        drawRect(x, 0, 1, height, 2763312);
        drawRect(x - 3, height, 7, 3, 3816002);
        drawRect(x - 1, height + 3, 3, 1, 16773320);
        for (int row = 0; row < 17; row++) {
            int halfWidth = (row / 2) + 2;
            int dx = -halfWidth;
            if (dx <= halfWidth) {
                while (true) {
                    int pixelX = this.position + x + dx;
                    int pixelY = this.bitOffset + height + 4 + row;
                    ((PixelCanvas) this.source).blendPixel(OverlayUtilsKt.fadeOut(row, 17.0d, 1, 0.14d), pixelX, pixelY, 16769184);
                    if (dx != halfWidth) {
                        dx++;
                    } else {
                        break;
                    }
                }
            }
        }
    }

    public final void drawCircle(double x, double y, double radius, int color) {
        ((PixelCanvas) this.source).fillCircle(this.position + x, this.bitOffset + y, radius, color);
    }

    public final void drawEllipse(double x, double y, double radiusX, double radiusY, int color) {
        ((PixelCanvas) this.source).drawSoftCircle(this.position + x, this.bitOffset + y, radiusX, radiusY, color);
    }

    /**
     * Fills a 100 by 66 area. When spacing is positive, every spacing-th column above row 46 is
     * blended. Row 46 and the rows below use other blends. The closing rectangle repaints rows 64
     * and 65.
     */
    public final void drawGrid(int color, int spacing) {
        for (int row = 0; row < 66; row++) {
            for (int column = 0; column < 100; column++) {
                int shade = row > 46 ? PixelScene.blendColor(0.28d, color, 0) : row == 46 ? PixelScene.blendColor(0.25d, color, 16777215) : (spacing <= 0 || column % spacing != 0) ? color : PixelScene.blendColor(0.08d, color, 16777215);
                ((PixelCanvas) this.source).setPixel(this.position + column, this.bitOffset + row, shade);
            }
        }
        drawRect(0, 64, 100, 2, PixelScene.blendColor(0.5d, color, 0));
    }

    public final void drawLine(int x1, int y1, int x2, int y2, int color) {
        ((PixelCanvas) this.source).drawLine(this.position + x1, this.bitOffset + y1, x2 + this.position, y2 + this.bitOffset, color);
    }

    public final void drawPoint(int x, int y, int color) {
        ((PixelCanvas) this.source).setPixel(this.position + x, this.bitOffset + y, color);
    }

    public final void drawRect(int x, int y, int width, int height, int color) {
        ((PixelCanvas) this.source).fillRect(this.position + x, this.bitOffset + y, width, height, color);
    }

    public final void drawText(int x, int y, int color, String text) {
        PixelScene.drawText((PixelCanvas) this.source, text, this.position + x, this.bitOffset + y, color, 1);
    }
}
