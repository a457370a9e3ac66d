/*
 * Extends SceneLayer with path-building and style setters that all take doubles; only their
 * signatures are declared here.
 */
package app.scene;

public interface DrawOps extends SceneLayer {
    void curveTo(double d, double d2, double d3, double d4, double d5);

    void quadTo(double d, double d2, double d3);

    void moveTo(double d, double d2, double d3);

    void setWidth(double d);

    void addArc(double d, double d2, double d3);

    void addCurve(double d, double d2, double d3);

    void setAlpha(double d);
}
