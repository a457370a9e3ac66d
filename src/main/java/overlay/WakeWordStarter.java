package overlay;

import android.content.Context;
import android.content.Intent;

import global.tar.greatsage.service.WakeWordService;

/**
 * Starts the wake-word listener again: WakeWordService as a foreground service (MeetingRecorderService
 * calls it when a meeting ends that had stopped a running listener).
 */
public final class WakeWordStarter {
    private WakeWordStarter() {
    }

    public static void startForeground(Context context) {
        context.startForegroundService(new Intent(context, WakeWordService.class));
    }
}
