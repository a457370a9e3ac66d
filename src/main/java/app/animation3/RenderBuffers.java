/*
 * Scratch arrays reused for each stroke: 21 doubles hold seven 3D points, 14 hold seven 2D points,
 * and 7 hold depths.
 */
package app.animation3;

import app.scene.SignalState;

public final class RenderBuffers {
    public SignalState[] strokes = new SignalState[0];
    public final double[] samplePoints = new double[21];
    public final double[] segmentPoints = new double[14];
    public final double[] angles = new double[7];
    public final double[] weights = new double[3];
    public final float[] colorRgb = new float[3];
}
