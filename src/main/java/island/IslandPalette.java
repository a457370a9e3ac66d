package island;

import app.island.IslandColors;

/**
 * Used by the island faces, ArtStyle: the signal colours the faces draw with. Green is a gain, a paid share or
 * a target, red a loss, a stop or an overdue band, amber a warning (a gauge past its middle band, a gap still
 * open), secondary the plain bar; positive and negative are the colours of a signed profit. They are the
 * island's own colours (IslandColors): green 30D158, red FF453A, amber FFB340, secondary its cyan (64A8FF).
 */
public final class IslandPalette {
    public static final long positive = IslandColors.Green;
    public static final long negative = IslandColors.Pink;

    private IslandPalette() {
    }

    public static long green() {
        return IslandColors.Green;
    }

    public static long red() {
        return IslandColors.Pink;
    }

    public static long amber() {
        return IslandColors.Peach;
    }

    public static long secondary() {
        return IslandColors.secondary;
    }
}
