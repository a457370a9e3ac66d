package app.animation3;

/**
 * One move of the SOLVE phase's cube (used by its maker, CanvasShapeDrawer's SOLVE branch, and its
 * reader, ShapeMath2.rotateWithinLimits): the slab of points whose coordinate on [axis] (0 x, 1 y,
 * 2 z) lies in [min, max) turns by [scale] radians times the move's progress.
 */
public final class Arc {
    public final double min;
    public final double max;
    public final double scale;
    public final int axis;

    public Arc(double min, double max, double scale, int axis) {
        this.min = min;
        this.max = max;
        this.scale = scale;
        this.axis = axis;
    }
}
