/*
 * Mutable record of four color floats plus a time value.
 */
package app.animation3;

public final class PointState {
    public float red;
    public float green;
    public float blue;
    public float alpha;
    public double time;
}
