package overlay;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import global.tar.greatsage.service.SageAmbientService;

/**
 * SageAmbientService's companion: whether the ambient memory runs, and starting (a foreground
 * service intent) and stopping it.
 */
public final class AmbientServiceCompanion {

    public boolean isRunning() {
        return SageAmbientService.instance != null;
    }

    public void start(Context context) {
        try {
            context.startForegroundService(new Intent(context, SageAmbientService.class));
        } catch (Exception e) {
            Log.e("SageAmbient", "Start failed", e);
        }
    }

    public void stop(Context context) {
        context.stopService(new Intent(context, SageAmbientService.class));
    }
}
