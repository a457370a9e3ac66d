package app.scene;

import app.code.ui.PixelCanvas;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FarmScene's painter for one of the trees of its cloudSpecs table, in its depth slot: the spec
 * gives the tree's place as fractions of the canvas ({x, y}) and its crown radius; the trunk stands
 * on that point and the crown sways a little with time, each tree on its own phase (index).
 */
public final class Animations implements Function0 {
    private final PixelCanvas canvas;
    private final Palette2 palette;
    private final FarmScene scene;
    private final double time;
    private final int width;
    private final double[] spec;
    private final int height;
    private final int index;

    public Animations(PixelCanvas canvas, Palette2 palette, FarmScene scene, double time, int width, double[] spec, int height, int index) {
        this.canvas = canvas;
        this.palette = palette;
        this.scene = scene;
        this.time = time;
        this.width = width;
        this.spec = spec;
        this.height = height;
        this.index = index;
    }

    @Override
    public Object invoke() {
        int x = PixelScene.roundToInt(spec[0] * width);
        int y = PixelScene.roundToInt(spec[1] * height);
        double radius = spec[2];
        int trunk = (int) Math.round(radius * 0.8d);
        canvas.fillRect(x - 1, y - trunk, 2, trunk, palette.mapColor(6964784, 1.0d));
        double sway = Math.sin(time * 0.8d + index * 1.7d) * 0.6d;
        double cy = y - trunk - radius * 0.6d;
        canvas.fillCircle(x + sway, cy, radius, palette.mapColor(3500596, 1.0d));
        canvas.fillCircle(x + sway - radius * 0.25d, cy - radius * 0.25d, radius * 0.55d, palette.mapColor(5933626, 1.0d));
        return Unit.INSTANCE;
    }
}
