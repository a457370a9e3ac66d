/*
 * A deferred drawing step that paints one small figure at (x, y) when invoked and returns Unit.
 * Kind 0 draws a 4-pixel stem under three overlapping circles that shrink up and to the left. Any
 * other kind draws six rows, alternating two colors, with the stem over the bottom rows. Each
 * color goes through SceneRenderer2.blendColor with phase and palette.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.Sky;

public final class ShadowPainter implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final PixelCanvas canvas;
    public final int x;
    public final int y;
    public final Sky palette;
    public final double phase;

    /**
     * phase is the first argument but is stored last.
     */
    public ShadowPainter(double d, int x, int y, int kind, PixelCanvas pixelCanvas, Sky sky) {
        this.kind = kind;
        this.canvas = pixelCanvas;
        this.x = x;
        this.y = y;
        this.palette = sky;
        this.phase = d;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.canvas.fillRect(this.x, this.y - 4, 1, 4, SceneRenderer2.blendColor(this.phase, 5913122, this.palette));
                double cx = this.x;
                double cy = this.y;
                this.canvas.fillCircle(cx + 0.5, cy - 7.0, 3.2, SceneRenderer2.blendColor(this.phase, 3041844, this.palette));
                this.canvas.fillCircle(cx - 0.5, cy - 8.0, 2.6, SceneRenderer2.blendColor(this.phase, 4098628, this.palette));
                this.canvas.fillCircle(cx - 1.0, cy - 9.0, 1.2, SceneRenderer2.blendColor(this.phase, 6994008, this.palette));
                break;
            default:
                for (int i = 0; i < 6; ++i) {
                    // Row i spans x-i to x+i at y-6+i, so the top row is 1 pixel and the bottom
                    // row at y-1 is 11 wide.
                    this.canvas.fillRect(this.x - i, this.y - 6 + i, i * 2 + 1, 1, SceneRenderer2.blendColor(this.phase, i % 2 == 0 ? 15259824 : 14207136, this.palette));
                }

                this.canvas.fillRect(this.x, this.y - 4, 1, 4, SceneRenderer2.blendColor(this.phase, 3811866, this.palette));
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
