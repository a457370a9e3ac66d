package app.scene3;

/**
 * A named place of the overworld map: its anchor (anchorX, anchorY) is a point of the route, its
 * label (labelX, labelY) the spot beside the road where it is drawn, and radius the size of the
 * clearing around the label (0: no clearing).
 */
public final class Place {
    public final String key;
    public final double anchorX;
    public final double anchorY;
    public final double labelX;
    public final double labelY;
    public final double radius;

    public Place(String key, double anchorX, double anchorY, double labelX, double labelY, double radius) {
        this.key = key;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.labelX = labelX;
        this.labelY = labelY;
        this.radius = radius;
    }
}
