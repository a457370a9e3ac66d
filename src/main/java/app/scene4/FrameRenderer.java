/*
 * Renders the whole scene into a private 216 by 468 canvas on every call, then copies a
 * horizontally centred window of it, starting at row startRow, into the caller's canvas; the
 * path-building DrawOps methods do nothing here.
 */
package app.scene4;

import app.code.ui.PixelCanvas;

import app.scene.DrawOps;

import app.city.Scene;

import app.math.UiUtilsKt;

public final class FrameRenderer implements DrawOps {
    public final int startRow = 4;
    public final SceneRenderer scene;
    public final PixelCanvas buffer;

    public FrameRenderer(Scene assets) {
        this.scene = new SceneRenderer(assets);
        this.buffer = new PixelCanvas(216, 468, 2);
    }

    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {}

    @Override
    public final void quadTo(double x, double y, double time) {}

    @Override
    public final void addArc(double x, double y, double time) {}

    @Override
    public final void render(PixelCanvas fb, double time, double hour, Double planetSpread) {
        this.scene.render(this.buffer, time, hour, planetSpread);
        // copy a horizontally centred window of the offscreen buffer, starting at startRow
        int width = fb.width;
        // For a 200-pixel-wide target xOff is 8, so target column 0 reads buffer column 8; a
        // target wider than 216 gives a negative offset, and the clamp below then repeats the edge
        // columns.
        int xOff = (216 - width) / 2;
        for (int y = 0; y < fb.height; y++) {
            // The clamp keeps reads inside the buffer's 468 rows: any target row past 463 repeats
            // buffer row 467.
            int srcY = UiUtilsKt.coerceInInt(this.startRow + y, 0, 467);
            for (int x = 0; x < width; x++) {
                int srcX = UiUtilsKt.coerceInInt(x + xOff, 0, 215);
                int color = this.buffer.pixels[srcX + srcY * 216];
                fb.pixels[y * width + x] = color;
            }
        }
    }

    @Override
    public final void setWidth(double delta) {}

    @Override
    public final void addCurve(double x, double y, double time) {}

    @Override
    public final void moveTo(double x, double y, double time) {}

    @Override
    public final void setAlpha(double time) {}
}
