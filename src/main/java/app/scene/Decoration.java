package app.scene;

/**
 * One leaf clump of a Shrub: its offset (x, y) from the crown centre, its radius z, how much of
 * the upper-left light it takes (shade, 0..1), its index in the crown and how full it is
 * (fullness: 1 is a full clump, lower values drop pixels and show the branches).
 */
public final class Decoration {
    public final double x;
    public final double y;
    public final double z;
    public double shade;
    public double fullness = 1.0d;
    public final int index;

    public Decoration(double x, double y, double z, double shade, int index) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.shade = shade;
        this.index = index;
    }
}
