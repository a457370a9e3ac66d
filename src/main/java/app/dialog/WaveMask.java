/*
 * Decides, for an integer (x, y) pair, whether y lies in a band cut from heightFn and a
 * half-ellipse, and returns the answer as a Boolean. y must exceed heightFn.heightAt(x) + 2 and be
 * no more than the ellipse value plus one.
 */
package app.dialog;

import kotlin.jvm.functions.Function2;

public final class WaveMask implements Function2 {
    public final Branch heightFn;
    public final double baseY;
    public final double scaleY;
    public final double centerX;
    public final double radiusX;

    public WaveMask(Branch heightFn, double baseY, double scaleY, double centerX, double radiusX) {
        this.heightFn = heightFn;
        this.baseY = baseY;
        this.scaleY = scaleY;
        this.centerX = centerX;
        this.radiusX = radiusX;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int x = (Integer) o;
        int y = (Integer) o1;
        // A NaN height puts every y in that column outside.
        double topY = heightFn.heightAt(x);
        boolean isNan = Double.isNaN(topY);
        boolean inside = false;
        if (!isNan) {
            double unit = 1;
            double nx = (x - centerX) / radiusX;
            // For example, with centerX 10, radiusX 5, scaleY 4 and baseY 20, x=13 gives nx 0.6
            // and ceilY 20 + 0.8*4 = 23.2; at |nx| ≥ 1 the limit falls back to baseY.
            double ceilY = Math.sqrt(Math.max(0.0, unit - nx * nx)) * scaleY + baseY;
            double py = y;
            if (py > topY + 2 && py <= ceilY + unit) {
                inside = true;
            }
        }
        return inside;
    }
}
