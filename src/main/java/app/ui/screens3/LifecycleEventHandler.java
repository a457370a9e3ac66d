/*
 * Reacts to lifecycle events for a single target, with kind choosing both the target's type and
 * which events matter. Kind 0 sets a Boolean state, and kinds 1 and 5 run a callback on resume,
 * read from a State in kind 1 and held directly in kind 5. Kind 2 hands an int state to a helper
 * on resume, and kind 4 stops an ExoPlayer on stop. Every other kind, 3 included, sends events to
 * a MapLibre MapView's onStart, onResume, onPause or onStop through a lookup table keyed by event
 * ordinal. Events a kind does not handle are ignored.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import androidx.media3.exoplayer.ExoPlayer;
import app.map.MapLifecycleMappings;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.maps.renderer.MapRenderer;

/** Lifecycle observer whose reaction to each event is chosen by {@code kind}. */
public final class LifecycleEventHandler implements LifecycleEventObserver {
    /**
     * Also fixes the type that target is cast to; a mismatched pair throws ClassCastException when
     * its branch casts target.
     */
    public final int kind;
    public final Object target;

    public LifecycleEventHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                Lifecycle.Event stopEvent = Lifecycle.Event.ON_STOP;
                MutableState mutableState = (MutableState) this.target;
                // ON_STOP sets true and ON_START resets it to false, so the value reads true from
                // a stop until the next start.
                if (event == stopEvent) {
                    mutableState.setValue(Boolean.TRUE);
                    break;
                } else if (event == Lifecycle.Event.ON_START) {
                    mutableState.setValue(Boolean.FALSE);
                }
                break;
            case 1:
                // The State is read at resume time, so the callback run is whichever one it holds
                // at that moment.
                if (event != Lifecycle.Event.ON_RESUME) {
                    break;
                } else {
                    ((Function0) ((State) this.target).getValue()).invoke();
                }
                break;
            case 2:
                if (event == Lifecycle.Event.ON_RESUME) {
                    com.google.mediapipe.tasks.components.containers.a_2.s((MutableIntState) this.target, 1);
                }
                break;
            case 4:
                if (event != Lifecycle.Event.ON_STOP) {
                    break;
                } else {
                    ((ExoPlayer) ((ExoPlayer) this.target)).stop();
                }
                break;
            case 5:
                if (event != Lifecycle.Event.ON_RESUME) {
                    break;
                } else {
                    ((Function0) this.target).invoke();
                }
                break;
            default:
                // Switch map over the lifecycle event ordinals.
                int mapped = MapLifecycleMappings.$SwitchMap$androidx$lifecycle$Lifecycle$Event[event.ordinal()];
                org.maplibre.android.maps.MapView mapView = (org.maplibre.android.maps.MapView) this.target;
                // Any table value other than 1 to 4 is ignored.
                switch (mapped) {
                    case 1:
                        mapView.onStart();
                        break;
                    case 2:
                        MapRenderer mapRenderer = null; mapView.onResume();
                        if (mapRenderer != null) {
                            mapRenderer.onResume();
                            break;
                        }
                        break;
                    case 3:
                        MapRenderer mapRenderer2 = null; mapView.onPause();
                        if (mapRenderer2 != null) {
                            mapRenderer2.onPause();
                            break;
                        }
                        break;
                    case 4:
                        mapView.onStop();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
