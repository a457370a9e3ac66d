package app.scene3;

import app.scene.Hill;
import app.scene.Shrub;

/**
 * One scenery item of the overworld map at (x, y): exactly one of shrub, hill and wave is set, the
 * one drawn there; size is its footprint and key its noise seed.
 */
public final class TradeRowKt {
    public final double x;
    public final double y;
    public final Shrub shrub;
    public final Hill hill;
    public final Wave wave;
    public final double size;
    public final int key;

    public TradeRowKt(double x, double y, Shrub shrub, Hill hill, Wave wave, double size, int key) {
        this.x = x;
        this.y = y;
        this.shrub = shrub;
        this.hill = hill;
        this.wave = wave;
        this.size = size;
        this.key = key;
    }
}
