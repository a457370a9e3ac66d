package app.celestial;

/**
 * Where PixelScene.drawSunOrMoon put the body it drew: its column, its colour, and whether it is
 * the sun (bright) rather than the moon. Scenes hang their light and reflections on it.
 */
public final class Anchor {
    public final int x;
    public final int color;
    public final boolean bright;

    public Anchor(int x, int color, boolean bright) {
        this.x = x;
        this.color = color;
        this.bright = bright;
    }

    public int color() {
        return color;
    }
}
