package app.scene;

/**
 * A house of a row in FishingScene: its left and right x, its index (which sets its look and light
 * schedule) and whether a tap has flipped its light.
 */
public final class HillBand {
    public final int left;
    public final int right;
    public final int index;
    public boolean lit;

    public HillBand(int left, int right, int index) {
        this.left = left;
        this.right = right;
        this.index = index;
    }
}
