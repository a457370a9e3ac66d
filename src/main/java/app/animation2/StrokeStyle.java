/*
 * Stroke presets of weight, spread, tint and layer. CanvasDrawer uses tint and layer as sparkle
 * settings, and skips motion for INK.
 */
package app.animation2;

public enum StrokeStyle {
    BODY(0.9, 0.44, 1.0, 2),
    FINE(1.12, 0.52, 0.0, 0),
    INK(0.62, 0.56, 0.0, 0);

    public final double tint;
    public final double weight;
    public final double spread;
    public final int layer;

    /**
     * The constructor takes weight first, so the enum constants list weight, spread, tint, layer.
     */
    StrokeStyle(double weight, double spread, double tint, int layer) {
        this.weight = weight;
        this.spread = spread;
        this.tint = tint;
        this.layer = layer;
    }
}
