/*
 * Receives reverse-geocoding results and writes the street name of the first address into the
 * current walk state held by WalkQuestManager. Nothing changes when the list is empty, when the
 * first address has no thoroughfare, or when no walk state exists yet.
 */
package app.walk.map;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;

import global.tar.greatsage.ui.screens.walk.WalkService;

import app.voice.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ReverseGeocodeListener implements Geocoder.GeocodeListener {
    @Override
    public final void onGeocode(List list) {
        WalkService.Companion walkServiceCompanion = WalkService.Companion;
        // A null list fails fast; an empty one yields no address below.
        Intrinsics.checkNotNullParameter(list, "list");
        Address address = (Address) CollectionsKt.firstOrNull(list);
        if (address != null) {
            String thoroughfare = address.getThoroughfare();
            if (thoroughfare != null) {
                WalkQuestManager.INSTANCE.getClass();
                MutableStateFlow mutableStateFlow = WalkQuestManager.stateFlow;
                WalkState walkState = (WalkState) mutableStateFlow.getValue();
                // With no current state there is nothing to copy, so the street name is dropped.
                if (walkState != null) {
                    WalkService.Companion walkServiceCompanion2 = WalkService.Companion;
                    // Store the street name in the current walk state
                    mutableStateFlow.setValue(WalkState.copy(walkState, null, 0, null, 0L, 0L, null, 0.0d, 0, 0.0f, null, null, thoroughfare, null, 0, null, 507903));
                }
            }
        }
    }
}
