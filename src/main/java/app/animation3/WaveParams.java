package app.animation3;

public final class WaveParams {
    public final double centerX;
    public final double centerY;
    public final double radius;
    /**
     * angle is the only mutable field.
     */
    public double angle;
    public final double speed;
    public final double damping;
    public final double decay;
    
    /**
     * A dot as ShapeMath.buildFrame makes it (its Kotlin call leaves the last argument out): the
     * decay takes its default of 1.0, as bit 0x40 selects.
     */
    public WaveParams(double centerX, double centerY, double radius, double angle, double speed, double damping) {
        this(centerX, centerY, radius, angle, speed, damping, 0.0, 0x40);
    }

    /**
     * In defaults, only bits 0x20 and 0x40 are read. When a bit is set, the passed damping or
     * decay is discarded.
     */
    public WaveParams(double centerX, double centerY, double radius, double angle, double speed, double damping, double decay, int defaults) {
        // bits 0x20 and 0x40 select the default of 1.0 for damping and decay
        double dampingValue = (defaults & 0x20) != 0 ? 1.0 : damping;
        double decayValue = (defaults & 0x40) == 0 ? decay : 1.0;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.angle = angle;
        this.speed = speed;
        this.damping = dampingValue;
        this.decay = decayValue;
    }
}
