/*
 * Projects 3D points to screen coordinates by rotating them by tilt about the vertical axis, then
 * by roll about the horizontal axis, then scaling and offsetting the result. The constructor
 * computes the sines and cosines once. project writes into the mutable screenX, screenY and depth
 * fields, so callers must read them before the next call.
 */
package app.animation3;

public final class Projector3D {
    public double screenX;
    public double screenY;
    public double depth;
    public final double offsetX;
    public final double offsetY;
    public final double scale;
    public final double sinRoll;
    public final double cosRoll;
    public final double sinTilt;
    public final double cosTilt;
    public Projector3D(double tilt, double roll, double offsetX, double offsetY, double scale) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.sinRoll = Math.sin(roll);
        this.cosRoll = Math.cos(roll);
        this.sinTilt = Math.sin(tilt);
        this.cosTilt = Math.cos(tilt);
    }

    public final void project(double x, double y, double z) {
        double t1z = (this.cosTilt * z) + ((-x) * this.sinTilt);
        this.depth = (this.sinRoll * y) + (this.cosRoll * t1z);
        this.screenX = this.offsetX + (this.scale * ((this.cosTilt * x) + (this.sinTilt * z)));
        // Subtracting makes positive y move up on a screen whose y axis points down.
        this.screenY = this.offsetY - (this.scale * ((this.cosRoll * y) - (this.sinRoll * t1z)));
    }
}
