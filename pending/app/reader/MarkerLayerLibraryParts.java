// Kept out of the build: MarkerLayer's first constructor and clearMarkers (MapLibre annotation internals; nothing calls them), kept here.
package app.reader;

import java.util.ArrayList;
import org.maplibre.android.annotations.Marker;
import app.camera.CameraState;
import app.typography.FontResolver;

public final class MarkerLayerLibraryParts {
    public final Object mapView;
    public final Object primaryAdapter;
    public final Object annotationManager;
    public final Object camera;
    public final Object markers;
    public Object state;
    public final Object secondaryAdapter;
    public final Object listener;
    public final Object resolver;

    /**
     * Starts with a fresh annotation manager and an empty marker list. The state slot stays null.
     */
    public MarkerLayerLibraryParts(org.maplibre.android.maps.B_2 mapView, CameraState camera, org.maplibre.android.maps.a_2 primaryAdapter,
            org.maplibre.android.maps.a_2 secondaryAdapter, FontResolver resolver, org.maplibre.android.maps.D_2 listener) {
        annotationManager = new org.maplibre.android.maps.e_2();
        markers = new ArrayList<>();
        this.mapView = mapView;
        this.camera = camera;
        this.primaryAdapter = primaryAdapter;
        this.secondaryAdapter = secondaryAdapter;
        this.resolver = resolver;
        this.listener = listener;
    }

    /**
     * Expects markers to hold the list created by the first constructor. An empty list returns at
     * once without walking it.
     */
    public void clearMarkers() {
        ArrayList markers = (ArrayList) this.markers;
        if (markers.isEmpty()) {
            return;
        }
        for (Marker marker : (ArrayList<Marker>) markers) {
            if (marker != null && marker.R) {
                throw null;
            }
        }
        markers.clear();
    }
}
