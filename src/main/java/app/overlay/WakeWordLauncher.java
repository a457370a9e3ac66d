package app.overlay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the wake-word service (WakeWordService, a foreground service) by explicit Intent, as the
 * voice settings do after the listener flag is saved; stopping is the callers' own stopService.
 *
 * Used by PermissionToggleCallback's wake row, the app root's background wake. The service is named
 * by its class name.
 */
public final class WakeWordLauncher {
    private static final String WAKE_SERVICE = "global.tar.greatsage.service.WakeWordService";

    public static void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(), WAKE_SERVICE));
        ContextCompat.startForegroundService(context, intent);
    }
}
