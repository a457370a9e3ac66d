package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A scene's still backdrop, run when its layer buffer is laid out anew (PixelCanvas.copyFrom draws it
 * into the frame once per size and hour, then copies it back each frame). Kind 2 is FlappyScene's sky
 * with the ground below its play box (78% of the height); kind 3 is GameScene's meadow, with the strip
 * right of its play area (87% of the width) in a lighter tone. Lost from the first commit and written
 * from its callers.
 */
public final class FrameTask implements Function0 {
    public final DrawOps scene;
    public final PixelCanvas canvas;
    public final Palette2 palette;
    public final int width;
    public final int height;
    public final int kind;

    public FrameTask(DrawOps scene, PixelCanvas canvas, Palette2 palette, int width, int height, int kind) {
        this.scene = scene;
        this.canvas = canvas;
        this.palette = palette;
        this.width = width;
        this.height = height;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Sky sky = this.palette.source;
        if (this.kind == 2) {
            int ground = PixelScene.roundToInt(this.height * 0.78);
            int earth = this.palette.mapColor(5929524, 1.0);
            int grass = this.palette.mapColor(4087338, 1.0);
            for (int y = 0; y < this.height; y++) {
                int color;
                if (y < ground) {
                    color = PixelScene.blendColor(y / (double) Math.max(1, ground), sky.colorTop, sky.colorBottom);
                } else {
                    color = y == ground ? grass : earth;
                }
                fillRow(y, 0, this.width, color);
            }
        } else {
            int edge = PixelScene.roundToInt(this.width * 0.87);
            for (int y = 0; y < this.height; y++) {
                // The meadow darkens a little toward the bottom of the frame.
                double depth = y / (double) Math.max(1, this.height);
                fillRow(y, 0, edge, this.palette.mapColor(PixelScene.blendColor(depth * 0.3, 8821830, 3500596), 1.0));
                fillRow(y, edge, this.width, this.palette.mapColor(PixelScene.blendColor(depth * 0.3, 11712084, 5933626), 1.0));
            }
        }
        return Unit.INSTANCE;
    }

    private void fillRow(int y, int from, int to, int color) {
        if (y < 0 || y >= this.canvas.height) {
            return;
        }
        int end = Math.min(to, this.canvas.width);
        for (int x = Math.max(0, from); x < end; x++) {
            this.canvas.pixels[y * this.canvas.width + x] = color;
        }
    }
}
