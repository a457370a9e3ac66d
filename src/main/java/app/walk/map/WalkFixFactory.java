package app.walk.map;

import android.location.Location;
import android.os.Build;

/**
 * Turns a location update into a walk fix. Used by the location kind of
 * app.ui.screens3.ResultForwarder: the update's time, coordinates and accuracy, and whether a mock
 * provider gave it.
 */
public final class WalkFixFactory {
    public static final WalkFixFactory INSTANCE = new WalkFixFactory();

    private WalkFixFactory() {
    }

    @SuppressWarnings("deprecation")
    public static WalkFix fromLocation(Location location) {
        boolean mock = Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
        return new WalkFix(location.getTime(), location.getLatitude(), location.getLongitude(), location.getAccuracy(), mock);
    }
}
