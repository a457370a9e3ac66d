/*
 * Relays camera-move starts from the map: when a move begins with reason 1, MapLibre's gesture
 * reason, and the shared follow flag is true, it runs the supplied callback; every other start is
 * ignored.
 */
package app.walk.map;

import androidx.compose.runtime.MutableState;

import org.maplibre.android.maps.MapLibreMap;

import kotlin.jvm.functions.Function0;
import app.typography.TextStyle2;

public final class CameraReasonListener implements MapLibreMap.OnCameraMoveStartedListener {
    public final Function0 onRecenter;
    public final MutableState followState;

    public CameraReasonListener(Function0 onRecenter, MutableState followState) {
        this.onRecenter = onRecenter;
        this.followState = followState;
    }

    @Override
    public final void onCameraMoveStarted(int i) {
        if (i == 1) {
            androidx.compose.ui.text.TextStyle textStyle2 = WalkScreenKt.DetailTextStyle;
            // The flag is read at each event, so later changes to followState take effect without
            // re-registering.
            if (((Boolean) this.followState.getValue()).booleanValue()) {
                this.onRecenter.invoke();
            }
        }
    }
}
