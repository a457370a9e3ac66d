package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * SkyPainter's still backdrop, run when its backdrop canvas is laid out anew (PixelCanvas.copyFrom):
 * the sky above the horizon in the sky colour SkyPainter worked out for the hour, and the earth
 * below the ground line in the dark ground tone of the night light. The band between horizon and
 * ground is SkyPainter's own, drawn every frame.
 */
public final class Backdrop implements Function0 {
    public final DrawOps painter;
    public final PixelCanvas canvas;
    public final int skyColor;
    public final int width;
    public final int height;
    public final int horizon;
    public final int ground;
    public final double light;

    public Backdrop(DrawOps painter, PixelCanvas canvas, int skyColor, int width, int height, int horizon, int ground, double light) {
        this.painter = painter;
        this.canvas = canvas;
        this.skyColor = skyColor;
        this.width = width;
        this.height = height;
        this.horizon = horizon;
        this.ground = ground;
        this.light = light;
    }

    @Override
    public final Object invoke() {
        // The dark ground tone as SkyPainter.shadeColor(light, 1.0, 3108506) gives it.
        int earth = PixelScene.blendColor(this.light * 0.5, 3108506, 791600);
        for (int y = 0; y < this.height; y++) {
            if (y >= this.horizon && y < this.ground) {
                continue;
            }
            int color = y < this.horizon ? this.skyColor : earth;
            for (int x = 0; x < this.width; x++) {
                this.canvas.pixels[y * this.width + x] = color;
            }
        }
        return Unit.INSTANCE;
    }
}
