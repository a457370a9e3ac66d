package app.mesh;

/**
 * A robot's pose: the turn about the three axes (angleX pitch, angleY yaw, angleZ roll), the
 * shift of the body (shiftX the lean, shiftY the lift of a hop and the breath), its scale
 * (scaleX widens and scaleY shortens it as it squashes) and the two follow-through swings.
 * The neutral pose has no turn, no shift and scale 1.
 */
public final class LightParams2 {
    public final double angleX;
    public final double angleY;
    public final double angleZ;
    public final double shiftX;
    public final double shiftY;
    public final double scaleX;
    public final double scaleY;
    public final double swingX;
    public final double swingY;
    /** The turn under the names the drawing reads. */
    public final double pitch;
    public final double yaw;
    /** The width of the squash, by which the lit parts grow. */
    public final double size;

    public LightParams2(double angleX, double angleY, double angleZ, double shiftX, double shiftY, double scaleX,
                        double scaleY, double swingX, double swingY) {
        this.angleX = angleX;
        this.angleY = angleY;
        this.angleZ = angleZ;
        this.shiftX = shiftX;
        this.shiftY = shiftY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.swingX = swingX;
        this.swingY = swingY;
        this.pitch = angleX;
        this.yaw = angleY;
        this.size = scaleX;
    }

    /**
     * The turn alone, the rest neutral: bit i of defaults set means argument i takes its neutral
     * value (0 for the turn).
     */
    public LightParams2(double angleX, double angleY, double angleZ, int defaults) {
        this((defaults & 1) != 0 ? 0.0d : angleX, (defaults & 2) != 0 ? 0.0d : angleY,
                (defaults & 4) != 0 ? 0.0d : angleZ, 0.0d, 0.0d, 1.0d, 1.0d, 0.0d, 0.0d);
    }
}
