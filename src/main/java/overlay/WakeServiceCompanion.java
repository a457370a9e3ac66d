package overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.overlay.WakeWordLauncher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lost from the first commit; written from its callers. WakeWordService's companion: starting the
 * wake-word listener (a foreground service, as WakeWordLauncher starts it) and stopping it by
 * explicit Intent (the voice settings' toggle). The service is named by its class name, as in
 * WakeWordLauncher.
 */
public final class WakeServiceCompanion {
    private static final String WAKE_SERVICE = "global.tar.greatsage.service.WakeWordService";

    public void start(Context context) {
        WakeWordLauncher.start(context);
    }

    public void stop(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.stopService(new Intent().setComponent(new ComponentName(context.getPackageName(), WAKE_SERVICE)));
    }
}
