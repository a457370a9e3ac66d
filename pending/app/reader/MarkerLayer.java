package app.reader;

import java.util.ArrayList;

import org.maplibre.android.annotations.Marker;

import app.camera.CameraState;
import app.collections.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ValueHolder;
import app.typography.FontResolver;
import app.ui.screens3.DispatchLambda;

/**
 * Holds map marker state in untyped slots. Which value sits in which slot depends on the
 * constructor used, so a reader has to know how the instance was built.
 */
public final class MarkerLayer {
    // Each constructor fills these slots with its own kind of values.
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
    public MarkerLayer(org.maplibre.android.maps.B_2 mapView, CameraState camera, org.maplibre.android.maps.a_2 primaryAdapter,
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

    public MarkerLayer(ValueHolder first, ValueHolder second, ValueHolder third, ValueHolder fourth, DispatchLambda dispatch,
            ReaderEventHandler eventHandler, Function0 mic, ValueHolder fifth, ListFunctionRef listFunction) {
        // Only mic is checked here. A null mic throws before any field is assigned.
        Intrinsics.checkNotNullParameter(mic, "mic");
        this.mapView = first;
        this.primaryAdapter = second;
        this.annotationManager = third;
        this.camera = fourth;
        // With this constructor the markers slot holds a DispatchLambda, not a list.
        this.markers = dispatch;
        this.state = eventHandler;
        secondaryAdapter = mic;
        this.listener = fifth;
        this.resolver = listFunction;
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
