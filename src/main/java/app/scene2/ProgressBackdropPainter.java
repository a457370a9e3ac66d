package app.scene2;

import app.code.ui.PixelCanvas;
import app.scene.Palette2;
import app.scene.PixelScene;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Paints the still part of ProgressScene into its cached backdrop: the sky of the palette's hour
 * down to the ground line 18 px above the bottom, and the ground below it, a little darker every
 * few rows, in the palette's light. ProgressScene draws the step markers and the fire over it.
 */
public final class ProgressBackdropPainter implements Function0 {
    private final int height;
    private final int width;
    private final PixelCanvas canvas;
    private final Palette2 palette;

    public ProgressBackdropPainter(int height, int width, PixelCanvas canvas, Palette2 palette) {
        this.height = height;
        this.width = width;
        this.canvas = canvas;
        this.palette = palette;
    }

    @Override
    public Object invoke() {
        int ground = Math.max(0, height - 18);
        PixelScene.drawSkyGradient(canvas, palette.source, ground, 14);
        for (int y = ground; y < height; y++) {
            int row = y - ground;
            int color = PixelScene.blendColor(Math.min(1.0d, row / 18.0d) * 0.5d, 6964264, 3813416);
            canvas.fillRect(0, y, width, 1, palette.mapColor(color, 0.4d));
        }
        return Unit.INSTANCE;
    }
}
