/*
 * Redraws the walk overlay from one snapshot of walk state: the accuracy-filtered route line, the
 * start and end markers, the position puck and the heading beam. It writes only to the GeoJSON
 * sources and the beam layer that WalkStyleInitializer adds, and it does nothing until that
 * initializer has published the style into styleState. create rebinds the snapshot to a new
 * continuation; invoke runs the body immediately, and the body never suspends.
 */
package app.walk.map;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Iterator;

import org.maplibre.android.maps.Style;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.FeatureCollection;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import app.typography.TextStyle2;
import org.maplibre.android.style.layers.LayoutPropertyValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class WalkMapUpdater extends SuspendLambda implements Function2 {
    /**
     * This snapshot's route, phase and bearing drive every layer update.
     */
    public final WalkState walkState;
    /**
     * Latest position used for the puck; it may be null, and unlike the route it is not filtered
     * by accuracy.
     */
    public final WalkFix lastFix;
    public final MutableState styleState;

    public WalkMapUpdater(WalkState walkState, WalkFix walkFix, MutableState styleState, Continuation continuation) {
        super(2, continuation);
        this.walkState = walkState;
        this.lastFix = walkFix;
        this.styleState = styleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WalkMapUpdater(this.walkState, this.lastFix, this.styleState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WalkMapUpdater walkMapUpdater = (WalkMapUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        walkMapUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        androidx.compose.ui.text.TextStyle textStyle2 = WalkScreenKt.DetailTextStyle;
        Style style = (Style) this.styleState.getValue();
        Unit unit = Unit.INSTANCE;
        // With no style yet the sources do not exist, so this update is dropped rather than
        // retried, and a later run must do the redraw.
        if (style == null) {
            return unit;
        }
        WalkState walkState = this.walkState;
        // Keep only fixes with an accuracy of 50 or better
        ArrayList arrayList = new ArrayList();
        Iterator it = walkState.route.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((WalkFix) next).accuracy <= 50.0f) {
                arrayList.add(next);
            }
        }
        ArrayList<Point> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (WalkFix walkFix : (ArrayList<WalkFix>) arrayList) {
            // GeoJSON points take longitude first, so the fix's coordinate order is swapped here.
            arrayList2.add(Point.fromLngLat(walkFix.longitude, walkFix.latitude));
        }
        Source routeSource = style.getSource("walk-route");
        GeoJsonSource geoJsonSource = null;
        // A source that is missing or is not GeoJSON is skipped silently; the same holds for each
        // source below.
        GeoJsonSource geoJsonSource2 = routeSource instanceof GeoJsonSource ? (GeoJsonSource) routeSource : null;
        if (geoJsonSource2 != null) {
            // A line needs two points. With fixes of accuracy 10, 80 and 30, two pass the filter
            // and a line is drawn; with only one survivor the collection is empty, which clears
            // any earlier line.
            FeatureCollection fromFeatures = FeatureCollection.fromFeatures(CollectionsKt.listOfNotNull(arrayList2.size() >= 2 ? Feature.fromGeometry(LineString.fromLngLats(arrayList2)) : null));
            Intrinsics.checkNotNullExpressionValue(fromFeatures, "fromFeatures(...)");
            geoJsonSource2.setGeoJson(fromFeatures);
        }
        Source startSource = style.getSource("walk-start");
        GeoJsonSource geoJsonSource3 = startSource instanceof GeoJsonSource ? (GeoJsonSource) startSource : null;
        if (geoJsonSource3 != null) {
            // The first kept point, not the first raw fix, marks the start; if no points were
            // kept, the marker is cleared.
            Point point = (Point) CollectionsKt.firstOrNull(arrayList2);
            FeatureCollection fromFeatures2 = FeatureCollection.fromFeatures(CollectionsKt.listOfNotNull(point != null ? Feature.fromGeometry(point) : null));
            Intrinsics.checkNotNullExpressionValue(fromFeatures2, "fromFeatures(...)");
            geoJsonSource3.setGeoJson(fromFeatures2);
        }
        WalkPhase walkPhase = WalkPhase.Done;
        WalkPhase walkPhase2 = walkState.phase;
        boolean finished = false;
        // Done, Failed and Judging count as finished: the end marker appears and the puck is
        // hidden.
        if (walkPhase2 == walkPhase || walkPhase2 == WalkPhase.Failed || walkPhase2 == WalkPhase.Judging) {
            finished = true;
        }
        Source endSource = style.getSource("walk-end");
        GeoJsonSource geoJsonSource4 = endSource instanceof GeoJsonSource ? (GeoJsonSource) endSource : null;
        if (geoJsonSource4 != null) {
            // The end marker is the last kept point, and it is shown only when the walk is
            // finished and at least one point passed the filter.
            FeatureCollection fromFeatures3 = FeatureCollection.fromFeatures(CollectionsKt.listOfNotNull((!finished || arrayList2.isEmpty()) ? null : Feature.fromGeometry((Geometry) CollectionsKt.last(arrayList2))));
            Intrinsics.checkNotNullExpressionValue(fromFeatures3, "fromFeatures(...)");
            geoJsonSource4.setGeoJson(fromFeatures3);
        }
        Source puckSource = style.getSource("walk-puck");
        if (puckSource instanceof GeoJsonSource) {
            geoJsonSource = (GeoJsonSource) puckSource;
        }
        if (geoJsonSource != null) {
            // While the walk is live, the puck follows lastFix even where the route filter would
            // drop that fix.
            Point fromLngLat = (finished || this.lastFix == null) ? null : Point.fromLngLat(this.lastFix.longitude, this.lastFix.latitude);
            FeatureCollection fromFeatures4 = FeatureCollection.fromFeatures(CollectionsKt.listOfNotNull(fromLngLat != null ? Feature.fromGeometry(fromLngLat) : null));
            Intrinsics.checkNotNullExpressionValue(fromFeatures4, "fromFeatures(...)");
            geoJsonSource.setGeoJson(fromFeatures4);
        }
        Layer beamLayer = style.getLayer("walk-puck-beam");
        if (beamLayer != null) {
            // icon-rotate takes degrees; because the beam layer is map-aligned, bearing 0 points
            // the wedge north. A missing layer skips the rotation.
            beamLayer.setProperties(new LayoutPropertyValue("icon-rotate", new Float(walkState.bearing)));
        }
        return unit;
    }
}
