package app.meetings;

import app.island.IslandColors;
import compose.canvas.Color2;
import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton; every call reads the current time afresh.
 */
public final class RecentTimestampSupplier implements Function0 {
    public static final RecentTimestampSupplier INSTANCE = new RecentTimestampSupplier();

    // Yields a colour only within 9 seconds of the island's last update, otherwise null.
    @Override
    public final Object invoke() {
        Color2 color;
        // This compares wall-clock times. If the clock moves backwards the difference goes
        // negative and still counts as recent.
        if (System.currentTimeMillis() - MeetingIsland.lastChangeMillis.getLongValue() < 9000L) {
            long activeColor = IslandColors.accent;
            color = new Color2(activeColor);
        } else {
            color = null;
        }
        return color;
    }
}
