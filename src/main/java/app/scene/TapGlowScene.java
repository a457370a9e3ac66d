package app.scene;

/**
 * The gestures of the plain wallpaper scenes used by SageFactory (Animator2, SceneRenderer1): a tap lights a
 * short glow where it lands, a drag moves it, a fling or an arc lights it where it started; the width, curve and
 * alpha gestures, which these scenes have none of, end it. Subclasses draw the glow in render from the fields.
 */
public abstract class TapGlowScene implements DrawOps {
    protected double tapX = -1.0d;
    protected double tapY = -1.0d;
    protected double tapTime = -10.0d;
    protected double lastTime;

    /** A tap at (x, y) at the given time. */
    @Override
    public final void moveTo(double x, double y, double time) {
        this.tapX = x;
        this.tapY = y;
        this.tapTime = time;
    }

    /** A drag moves the tap glow along with the finger. */
    @Override
    public final void quadTo(double x, double y, double time) {
        moveTo(x, y, time);
    }

    /** A fling lights the glow where it started; the scene has nothing to throw. */
    @Override
    public final void curveTo(double x, double y, double dx, double dy, double time) {
        moveTo(x, y, this.lastTime);
    }

    @Override
    public final void setWidth(double width) {
        this.tapTime = Math.min(this.tapTime, this.lastTime - 1.0d);
    }

    /** An arc gesture lights the glow at its centre. */
    @Override
    public final void addArc(double x, double y, double radius) {
        moveTo(x, y, this.lastTime);
    }

    @Override
    public final void addCurve(double radius, double pathComplete, double velocity) {
        this.tapTime = Math.min(this.tapTime, this.lastTime - 1.0d);
    }

    @Override
    public final void setAlpha(double alpha) {
        this.tapTime = Math.min(this.tapTime, this.lastTime - 1.0d);
    }
}
