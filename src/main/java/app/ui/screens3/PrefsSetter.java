/*
 * Saves a user setting both to Compose state and to SharedPreferences, with kind choosing the key
 * and any side effect. Kind 0 stores a city name string, and kinds 1, 2, 4 and 5 store plain
 * booleans. Kind 3 also switches haptic playback and taps on enable, kind 6 also updates
 * IslandHost and posts a toggle to its handler, and any other kind stores the music-island
 * boolean. Every branch sets the state before writing the preference, and apply makes the disk
 * write asynchronous.
 */
package app.ui.screens3;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.overlay.IslandHost;
import app.overlay.ToggleRunnable;
import app.ui.components3.HapticPlayer;
import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsSetter implements Function1 {
    public final int kind;

    public final SharedPreferences preferences;
    public final MutableState state;

    public PrefsSetter(SharedPreferences preferences, MutableState state, int kind) {
        this.kind = kind ;
        this.preferences = preferences;
        this.state = state;
    }

    public final Object invoke(Object key) {
        switch (kind) {
            case 0:
                String name = (String) key;
                // A null name throws here, before either the state or the preferences change.
                Intrinsics.checkNotNullParameter(name, "key");
                androidx.compose.foundation.shape.RoundedCornerShape expandedKey = DashboardScreenKt.getCardShape();
                state.setValue(name);
                preferences.edit().putString("city", name).apply();
                return Unit.INSTANCE;

            case 1: case 2: case 4: case 5:
                // Unboxing throws if the argument is null or is not a Boolean.
                boolean checked0 = (boolean) key;
                state.setValue(checked0);
                // The inner switch maps kind to its key: 1 to "kaiwa_shadow", 2 to "kaiwa_free"
                // and 4 to "thinking"; only kind 5 can reach the default.
                preferences.edit().putBoolean(switch (kind) {
                    case 1 -> "kaiwa_shadow"; case 2 -> "kaiwa_free";
                    case 4 -> "thinking"; default -> "cleanup";
                }, checked0).apply();
                return Unit.INSTANCE;

            case 6: {
                boolean checked5 = (boolean) key;
                ProvidableCompositionLocal pageTitle = SettingsScreenKt.LocalPageTitle;
                state.setValue(checked5);
                preferences.edit().putBoolean("sage_island_enabled", checked5).apply();
                IslandHost.INSTANCE.getClass();
                // The static flag is set at once, while ToggleRunnable is posted to
                // IslandHost.mainHandler and so runs later rather than within this call.
                IslandHost.enabled = checked5;
                IslandHost.mainHandler.post(new ToggleRunnable(1, checked5));
                return Unit.INSTANCE;
            }

            case 3: {
                MutableState currentState = state;
                boolean feedbackEnabled = (boolean) key;
                ProvidableCompositionLocal pageTitle = SettingsScreenKt.LocalPageTitle;
                currentState.setValue(feedbackEnabled);
                HapticPlayer.INSTANCE.getClass();
                HapticPlayer.enabled = feedbackEnabled;
                preferences.edit().putBoolean("sage_feedback_enabled", feedbackEnabled).apply();
                // The tap fires only when feedback is being switched on, and only after
                // HapticPlayer.enabled already holds the new value.
                if (feedbackEnabled) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                return Unit.INSTANCE;
            }

            // Any kind outside 0 to 6 lands here.
            default: {
                boolean checked7 = (boolean) key;
                ProvidableCompositionLocal pageTitle = SettingsScreenKt.LocalPageTitle;
                state.setValue(checked7);
                preferences.edit().putBoolean("sage_music_island_lapse", checked7).apply();
                return Unit.INSTANCE;
            }
        }
    }
}
