package app.scene;

/**
 * A farm animal of FarmScene: its kind and index, where it stands, where it walks to and from which
 * anchor, and its timers (next move, last call, last drop) and state (held, walking, hop height,
 * facing). Times start at -99, far before any real time; the animal starts at rest on its anchor.
 */
public final class Animal {
    public double x;
    public double y;
    public final int kind;
    public final int index;
    public double targetX;
    public double targetY;
    public double anchorX;
    public double anchorY;
    public double nextMoveTime;
    public double callTime = -99.0d;
    public double dropTime = -99.0d;
    public double hop;
    public boolean held;
    public boolean walking;
    public int facing = 1;

    public Animal(double x, double y, int kind, int index) {
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.index = index;
        this.targetX = x;
        this.targetY = y;
        this.anchorX = x;
        this.anchorY = y;
    }
}
