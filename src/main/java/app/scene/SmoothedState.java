/*
 * Mutable motion state: position, heading, speed and two 13-entry arrays starting at zero. Both
 * timestamps start at -99 so neither counts as recent.
 */
package app.scene;

public final class SmoothedState {
    public double heading;
    public double wigglePhase;
    public double x;
    public double y;
    public double speed;
    public double fleeAngle;
    public double scaredUntil = -99.0d;
    public double lastFedTime = -99.0d;
    public final double[] levels;
    public final double[] trail;

    public SmoothedState() {
        this.levels = new double[13];
        this.trail = new double[13];
    }
}
