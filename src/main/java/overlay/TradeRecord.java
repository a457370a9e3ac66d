package overlay;

import android.util.Log;

import app.overlay.SageOverlayManager;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SettingsRepository;
import global.tar.greatsage.service.WakeWordService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Used by WakeWordService.onCreate, which hands both kinds to the wake-word listener. Lambdas
 * merged into one class; kind picks the body: kind 1 (captured: the SettingsRepository) is the
 * listener's wake threshold, read from the settings on every score so a change takes effect without
 * a restart; kind 2 (captured: the WakeWordService) is the listener's trigger: the first wake while
 * no overlay is up marks the overlay shown and opens the Sage overlay (whose show task pauses the
 * wake engine); a wake while it is already up is ignored. The overlay's dismiss clears the flag.
 */
public final class TradeRecord implements Function0 {
    public final Object captured;
    public final int kind;

    public TradeRecord(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return ((SageSettings) ((SettingsRepository) this.captured).getSettings().getValue()).getWakeThreshold();
            case 2: {
                WakeWordService service = (WakeWordService) this.captured;
                if (service.overlayShown) {
                    Log.d("WakeWordService", "Wake ignored — overlay already up");
                    return Unit.INSTANCE;
                }
                service.overlayShown = true;
                Log.d("WakeWordService", "Wake word — showing overlay");
                SageOverlayManager.Companion.getManager(service).show();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("TradeRecord kind " + this.kind);
        }
    }
}
