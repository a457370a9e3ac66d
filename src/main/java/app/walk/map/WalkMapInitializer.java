/*
 * Configures a ready map. It publishes the map into mapState, enables rotate and tilt gestures,
 * attaches a CameraReasonListener over the shared follow state, restores the last saved camera
 * position if that value parses, and loads the bundled style asset. When the style finishes
 * loading, WalkStyleInitializer adds the walk sources and layers and publishes the style to
 * styleState.
 */
package app.walk.map;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;

import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.camera.CameraUpdateFactory;
import kotlin.Result.Failure;
import app.util.Pair2;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import text.search.StringUtils;
import app.typography.TextStyle2;
import kotlin.jvm.internal.Intrinsics;

public final class WalkMapInitializer {
    public final Context context;
    public final MutableState mapState;
    public final Function0 onRecenter;
    public final MutableState followState;
    public final MutableState styleState;

    public WalkMapInitializer(Context context, MutableState mapState, Function0 onRecenter, MutableState followState, MutableState styleState) {
        this.context = context;
        this.mapState = mapState;
        this.onRecenter = onRecenter;
        this.followState = followState;
        this.styleState = styleState;
    }

    public final void setupMap(MapLibreMap map) {
        androidx.compose.ui.text.TextStyle textStyle2 = WalkScreenKt.DetailTextStyle;
        // The map is published first, so observers of mapState receive it before any style exists.
        this.mapState.setValue(map);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setTiltGesturesEnabled(true);
        map.addOnCameraMoveStartedListener(new CameraReasonListener(this.onRecenter, this.followState));
        ItemBinding itemBinding = ItemBinding.INSTANCE;
        Context context = this.context;
        itemBinding.getClass();
        Intrinsics.checkNotNullParameter(context, "c");
        // Mode 0 is MODE_PRIVATE; when the key is missing, getString returns null and the camera
        // restore is skipped.
        SharedPreferences sharedPreferences = context.getSharedPreferences("walk", 0);
        Pair2 pair2 = null;
        // Last known position is stored as "latitude,longitude"
        String string = sharedPreferences.getString("last", null);
        if (string != null) {
            List list = StringUtils.split(string, new String[]{","}, 0, 6);
            // Exactly two parts are required; for example "10.5,20.25,3" splits into three parts
            // and is ignored.
            if (list.size() != 2) {
                list = null;
            }
            if (list != null) {
                Object obj;
                // Any parse error, such as a non-numeric part, is caught and turned into a failure
                // value, so bad stored text leaves pair2 null instead of throwing.
                try {
                    obj = new Pair2(Double.valueOf(Double.parseDouble((String) list.get(0))), Double.valueOf(Double.parseDouble((String) list.get(1))));
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                if (!(obj instanceof Failure)) {
                    pair2 = (Pair2) obj;
                }
            }
        }
        if (pair2 != null) {
            LatLng latLng = new LatLng(((Number) pair2.first).doubleValue(), ((Number) pair2.second).doubleValue());
            // For "10.5,20.25" the camera jumps, without animation, to latitude 10.5 and longitude
            // 20.25 at zoom 15.5.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.5d);
            map.moveCamera(cameraUpdate);
        }
        Style.Builder builder = new Style.Builder().fromUri("asset://maps/sage-dusk.json");
        // When the style loads, its Style object is passed to addStyleLayers; the camera move
        // above happens before style loading starts.
        map.setStyle(builder, new WalkStyleInitializer(context, this.styleState)::addStyleLayers);
    }
}
