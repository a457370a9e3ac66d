/*
 * Mutable position record for one moving point. Start, current and previous positions all begin at
 * the constructor's point, direction starts at 1, and lastTime starts at -99 so it reads as long
 * past.
 */
package app.scene;

public final class PointState {
    public boolean active;
    public double speed;
    public double x;
    public double y;
    public double startX;
    public double startY;
    public double prevX;
    public double prevY;
    public int direction;
    public double lastTime;

    public PointState(double startX, double startY) {
        this.x = startX;
        this.y = startY;
        this.startX = startX;
        this.startY = startY;
        this.prevX = startX;
        this.prevY = startY;
        this.direction = 1;
        this.lastTime = -99.0;
    }
}
