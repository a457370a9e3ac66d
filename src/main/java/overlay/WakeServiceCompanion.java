package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.overlay.WakeWordLauncher;
import kotlin.jvm.internal.Intrinsics;

/**
 * WakeWordService's companion: starting the wake-word listener (a foreground service, as
 * WakeWordLauncher starts it) and stopping it by explicit Intent (the voice settings' toggle), and
 * whether it runs (WakeDebugDialog). The service is named by its class name, as in WakeWordLauncher.
 */
public final class WakeServiceCompanion {
    private static final String WAKE_SERVICE = "global.tar.greatsage.service.WakeWordService";

    /**
     * Whether the wake-word service is up: its instance is set from onCreate until onDestroy
     * (the wake debug dialog's "Service running" row).
     */
    public boolean isRunning() {
        return global.tar.greatsage.service.WakeWordService.instance != null;
    }

    public void start(Context context) {
        WakeWordLauncher.start(context);
    }

    public void stop(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.stopService(new Intent().setComponent(new ComponentName(context.getPackageName(), WAKE_SERVICE)));
    }
}
