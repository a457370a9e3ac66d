/*
 * Abstract base for an overlay on a MapLibre map, holding a view reference and an anchor point;
 * subclasses implement attaching and clearing.
 */
package app.ui.overlay;

import android.graphics.PointF;
import android.view.View;

import java.lang.ref.WeakReference;

import org.maplibre.android.maps.MapLibreMap;

public abstract class MarkerOverlay {

    /**
     * Being weak, this reference does not keep the view alive on its own.
     */
    public WeakReference viewRef;
    public PointF anchor;

    /**
     * Attaches the overlay to the given map.
     */
    public abstract void attachToMap(View contentView, MapLibreMap ms);

    public abstract void clear();
}
