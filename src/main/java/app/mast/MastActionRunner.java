package app.mast;

import android.location.LocationListener;
import android.location.LocationManager;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import global.tar.greatsage.data.RelicEntry;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SigilTier;
import app.dashboard.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The click and dispose handlers that several screens remember, one class told apart by kind: 6 opens the shelf's
 * playlist (onSkillClick with the playlist), 15 selects a sigil tier (its key into the selected-key state), 17 spends
 * a held Pardon on the shown reliquary entry (onUse with no id and the entry's key as the text, the form the pardon
 * action takes), 18 stops the walk's fused location updates (the callback off the client), 19 stops the walk's
 * platform location updates (the listener off the LocationManager), 23 toggles the dashboard's theme between light
 * and dark (the current settings' theme mode, saved through the home view model's settings repository), 20 dismisses
 * an escalated message's overlay (ShadedPaletteSource kind 20: the integrations' view model rejects the suggested
 * reply), 24 picks an approval card's option (the callback with the option), 26 spins the nav logo a full turn before
 * its click.
 */
public final class MastActionRunner implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public MastActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** The dispose form: the DisposableEffect scope it was made in, the two captured values, the kind. */
    public MastActionRunner(Object scope, Object first, Object second, int kind) {
        this(kind, first, second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        switch (this.kind) {
            case 6:
            case 24:
                ((Function1<Object, Object>) this.first).invoke(this.second);
                break;
            case 17:
                ((Function2<Object, Object, Object>) this.first).invoke(null, ((RelicEntry) this.second).getKey());
                break;
            case 18:
                ((FusedLocationProviderClient) this.first).removeLocationUpdates((LocationCallback) this.second);
                break;
            case 23: {
                String mode = ((SageSettings) ((State<Object>) this.second).getValue()).getThemeMode();
                ((HomeViewModel) this.first).settingsRepository.updateThemeMode("light".equals(mode) ? "dark" : "light");
                break;
            }
            case 15:
                ((MutableState<String>) this.second).setValue(((SigilTier) this.first).getKey());
                break;
            case 20:
                new ShadedPaletteSource(20, this.first, this.second).invoke();
                break;
            case 19:
                ((LocationManager) this.first).removeUpdates((LocationListener) this.second);
                break;
            case 26: {
                MutableFloatState spin = (MutableFloatState) this.second;
                spin.setFloatValue(spin.getFloatValue() + 360f);
                ((Function0<Object>) this.first).invoke();
                break;
            }
            default:
                throw new IllegalStateException("MastActionRunner kind " + this.kind);
        }
        return Unit.INSTANCE;
    }
}
