package app.mesh;

/**
 * One corner of a rounded outline: the corner's centre (cx, cy) and the directions, in radians,
 * from start to end over which the rim runs round it (MeshGeometry.createShape; a lone point spans
 * the full turn from -pi to pi).
 */
public final class AngularSpan {
    public final double cx;
    public final double cy;
    public final double start;
    public final double end;

    public AngularSpan(double cx, double cy, double start, double end) {
        this.cx = cx;
        this.cy = cy;
        this.start = start;
        this.end = end;
    }
}
