/*
 * Starts and stops SageReplyMicService as a foreground service, and declines to start while a
 * wake-word, ambient or reply-mic service instance is recorded.
 */
package app.overlay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import global.tar.greatsage.service.SageAmbientService;
import global.tar.greatsage.service.SageReplyMicService;
import global.tar.greatsage.service.WakeWordService;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyMicLauncher {
    public static void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WakeWordService.Companion.getClass();
        // Any non-null instance field returns early, so start sends no new request while one of
        // these services is recorded as running.
        if (WakeWordService.instance != null) {
            return;
        }
        SageAmbientService.Companion.getClass();
        if (SageAmbientService.instance != null || SageReplyMicService.instance != null) {
            return;
        }
        Intent intent = new Intent(context, SageReplyMicService.class);
        // A failed start is logged with the exception message and then swallowed, so callers never
        // see the error.
        try {
            context.startForegroundService(intent);
        } catch (Exception error) {
            Log.e("SageReplyMic", "Could not start reply microphone service: " + error.getMessage());
        }
    }

    public static void stop(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (SageReplyMicService.instance == null) {
            return;
        }
        context.stopService(new Intent(context, SageReplyMicService.class));
    }
}
