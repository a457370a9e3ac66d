/*
 * Treats an array of 2D points as a closed loop and finds positions on it by a fraction of its
 * total length. The constructor measures each edge, including the closing edge from the last point
 * back to the first, and sums them. pointAt then walks those lengths to find the edge that holds
 * the requested distance.
 */
package app.animation3;

import com.google.mediapipe.tasks.components.containers.a_2;

public final class PolylinePath {
    public final double[] segmentLengths;
    public final double[][] points;
    public double totalLength;
    public PolylinePath(double[][] points) {
        this.points = points;
        this.segmentLengths = new double[points.length];
        int length = points.length;
        for (int i2 = 0; i2 < length; i2++) {
            double[] p0 = this.points[i2];
            double[] p1 = this.points[(i2 + 1) % this.points.length];
            this.segmentLengths[i2] = Math.hypot(p1[0] - p0[0], p1[1] - p0[1]);
            this.totalLength += this.segmentLengths[i2];
        }
    }

    public final void pointAt(double progress, double[] output) {
        double progress2 = this.totalLength * progress;
        int i2 = 0;
        // Subtracts each edge length until the remaining distance fits, e.g. a unit square totals
        // 4, so progress 0.6 gives 2.4, which leaves 0.4 on edge 2. The guard stops at the closing
        // edge, so progress above 1 stays inside the array.
        while (progress2 > this.segmentLengths[i2]) {
            if (i2 >= this.points.length - 1) {
                break;
            }
            progress2 -= this.segmentLengths[i2];
            i2++;
        }
        double[] p0 = this.points[i2];
        double[] p1 = this.points[(i2 + 1) % this.points.length];
        double segmentLength = this.segmentLengths[i2];
        // A zero-length edge from a repeated point gives fraction 0 instead of a division by zero;
        // min caps the overshoot on the last edge.
        double fraction = segmentLength != 0.0d ? Math.min(1.0d, progress2 / segmentLength) : 0.0d;
        output[0] = a_2.z(p1[0], p0[0], fraction, p0[0]);
        output[1] = a_2.z(p1[1], p0[1], fraction, p0[1]);
    }
}
