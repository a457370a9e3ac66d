/*
 * Adapts a batched LocationResult to the service's one-fix-at-a-time onLocationChanged handler.
 */
package app.walk.map;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import global.tar.greatsage.ui.screens.walk.WalkService;

import java.util.Iterator;
import java.util.List;
import com.google.android.gms.location.LocationCallback;

/**
 * Location callback that forwards every Location of a result into WalkService.onLocationChanged.
 */
public final class LocationUpdateForwarder extends LocationCallback {

    public final WalkService service;

    public LocationUpdateForwarder(WalkService service) {
        this.service = service;
    }

    @Override
    public final void onLocationResult(LocationResult r) {
        // One result can carry several fixes delivered together.
        List locs = r.getLocations();
        Iterator iter = ((Iterable<Location>) locs).iterator();
        // Fixes are passed in list order, one call each; an empty result makes no call.
        while (iter.hasNext()) {
            Location loc = (Location) iter.next();
            service.onLocationChanged(loc);
        }
    }
}
