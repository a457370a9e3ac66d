package app.scene;

/**
 * Plain mutable state with 13 slots each in levels and trail. Times start at -99, far before any
 * real time.
 */
public final class SmoothedState {
    public double phaseA;
    public double phaseB;
    public double offsetX;
    public double offsetY;
    public double energy;
    public double gust;
    public double lastTime = -99.0d;
    public double lastSample = -99.0d;
    public final double[] levels;
    public final double[] trail;

    public SmoothedState() {
        this.levels = new double[13];
        this.trail = new double[13];
    }
}
