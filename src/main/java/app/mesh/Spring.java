/*
 * Advances a damped spring toward a target offset, keeping position and velocity as public mutable
 * state that each step call updates in place.
 */
package app.mesh;

/** Damped spring state advanced by {@link #step}. */
public final class Spring {
    public double position;
    public double velocity;

    public Spring() {
        this.position = 0.0;
    }

    public Spring(double position, double velocity) {
        this.position = position;
        this.velocity = velocity;
    }

    //   a = ω²·(offset − p) − 2·zeta·ω·v,  ω = 2π·freq
    public void step(double offset, double deltaSeconds, double freq, double zeta) {
        double omega = 2.0 * Math.PI * freq;
        double damping = 2.0;
        // Velocity changes first and position then moves by the new velocity (semi-implicit
        // Euler).
        this.velocity += ((omega * omega) * (offset - this.position) - damping * zeta * omega * this.velocity) * deltaSeconds;
        this.position += this.velocity * deltaSeconds;
    }
}
