/*
 * Holds a rounded outline's geometry and serves it inset by a margin delta, either as an Android
 * Path built from arcs around the circles' centres or as a signed distance from the vertices
 * polygon. Both use radius − delta, so one delta gives matching drawing and distance.
 */
package app.mesh;

import android.graphics.Path;
import android.graphics.RectF;

import app.math.UiUtilsKt;
import com.google.mediapipe.tasks.components.containers.AnimationUtil;
import java.util.ArrayList;
import java.util.List;

public final class BlobShape {
    public final BubbleState style;
    public final double radius;
    public final double angle;
    public final ArrayList<AngularSpan> circles;
    public final List<double[]> vertices;
    public final double halfWidth;
    public final double halfHeight;
    public final double cellSize;
    public final double sideOffset;
    public final Object arcs;
    public final Object paths;

    public BlobShape(BubbleState style, double radius, double angle, ArrayList<AngularSpan> circles,
                     List<double[]> vertices, double halfWidth, double halfHeight, double cellSize,
            double sideOffset, List arcs, List paths) {
        this.style = style; this.radius = radius; this.angle = angle; this.circles = circles;
        this.vertices = vertices; this.halfWidth = halfWidth; this.halfHeight = halfHeight;
        this.cellSize = cellSize; this.sideOffset = sideOffset; this.arcs = arcs; this.paths = paths;
    }

    // Appends the outline shrunk by delta: one circle, or arcs around each span's center closed into one path.
    public void appendPath(double delta, Path into) {
        // Clamped so the radius stays positive once delta reaches radius: radius 4 and delta 5
        // give 0.0005, not −1.
        float r = (float) Math.max(0.0005, radius - delta);
        // One span means a plain circle around its centre, and its angles are ignored.
        if (circles.size() == 1) {
            into.addCircle((float) circles.get(0).cx, (float) circles.get(0).cy, r, Path.Direction.CW);
            return;
        }
        int i = 0;
        for (Object o : circles) {
            int next = i + 1;
            AngularSpan arc = (AngularSpan) o;
            RectF oval = new RectF(
                    (float) (arc.cx - r), (float) (arc.cy - r),
                    (float) (arc.cx + r), (float) (arc.cy + r));
            double s = arc.start;
            // Only the first span moves the pen, to the point at its start angle, so later arcs
            // connect to earlier ones.
            if (i == 0) into.moveTo((float) (arc.cx + r * Math.cos(s)), (float) AnimationUtil.arcY(s, r, arc.cy));
            // Span angles are radians but arcTo takes degrees; the sweep is end − start, and
            // forceMoveTo false joins each arc to the last point with a line.
            into.arcTo(oval, (float) Math.toDegrees(s), (float) Math.toDegrees(arc.end - s), false);
            i = next;
        }
        into.close();
    }

    // Distance from (px, py) to the outline shrunk by delta; negative inside.
    public double signedDistance(double px, double py, double delta) {
        double best = Double.MAX_VALUE; int inside = 1;
        double sphereDistance;
        if (vertices.size() == 1) {
            sphereDistance = Math.hypot(px - vertices.get(0)[0], py - vertices.get(0)[1]);
        } else {
            // Nearest edge distance; the point is inside while it lies on the left of every edge.
            for (int i = 0, n = vertices.size(); i < n; i++) {
                double[] a = vertices.get(i), b = vertices.get((i + 1) % n);
                double ex = b[0] - a[0], hy = b[1] - a[1], wx = px - a[0], wy = py - a[1];

                // Projection onto the edge, clamped to stay on the segment: edge (0,0)-(2,0) and
                // point (3,1) give 1.5, clamped to 1, distance √2.
                double w = UiUtilsKt.coerceInDouble((wx * ex + wy * hy) / (ex * ex + hy * hy), 0.0, 1.0);
                best = Math.min(best, Math.hypot(wx - w * ex, wy - w * hy));
                if (ex * wy - hy * wx < 0.0) inside = 0;
            }
            sphereDistance = inside != 0 ? -best : best;
        }
        // Subtracting radius − delta rounds the polygon: a point 3 inside, with radius 2 and delta
        // 0, returns −5.
        return sphereDistance - (radius - delta);
    }
}
