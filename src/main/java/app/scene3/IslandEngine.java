package app.scene3;

/**
 * A pre-drawn overworld object (OverworldScene's sprite cache, rebuilt each day): a width by height pixel
 * buffer (-1 where transparent) with the object's foot at (originX, originY), copied onto the map with the
 * wind's lean each frame.
 */
public final class IslandEngine {
    public final int width;
    public final int height;
    public final int originX;
    public final int originY;
    public final int[] buffer;

    public IslandEngine(int width, int height, int originX, int originY, int[] buffer) {
        this.width = width;
        this.height = height;
        this.originX = originX;
        this.originY = originY;
        this.buffer = buffer;
    }
}
