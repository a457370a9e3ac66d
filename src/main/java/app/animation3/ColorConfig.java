/*
 * Holds three final doubles (scale, offset and rate) and an extras map, each set once by the
 * constructor.
 */
package app.animation3;

import java.util.Map;

public final class ColorConfig {
    public final Map extras;

    public ColorConfig(double scale, double offset, double rate, Map extras) {
        this.scale = scale;
        this.offset = offset;
        this.rate = rate;
        this.extras = extras;
    }
    public final double offset;
    public final double rate;
    public final double scale;
}
