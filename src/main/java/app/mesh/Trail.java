package app.mesh;

/**
 * A robot's hop (RobotState.initTrail): it rises to amplitude and lands again over duration
 * seconds after a short wind-up, turns turns full turns on the way (the sign is the direction) and
 * sways by sway; elapsed counts its time and released marks the landing kicks as done.
 */
public final class Trail {
    public final double amplitude;
    public final double turns;
    public final double sway;
    public final double duration;
    public double elapsed;
    public boolean released;

    public Trail(double amplitude, double turns, double sway, double duration) {
        this.amplitude = amplitude;
        this.turns = turns;
        this.sway = sway;
        this.duration = duration;
    }
}
