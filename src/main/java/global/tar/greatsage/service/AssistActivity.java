/*
 * All work happens in onCreate, which calls finish on every path, so the activity never stays on
 * screen.
 */
package global.tar.greatsage.service;

import app.text2.Strings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;

import app.overlay.OverlayManagerProvider;
import app.overlay.SageOverlayManager;
import app.overlay.ReplyMicLauncher;

/**
 * Invisible activity: when overlays are allowed it starts the reply mic and shows
 * the Sage overlay; otherwise it opens the app's launch screen.
 */
@StabilityInferred(parameters = 1)
public final class AssistActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (Settings.canDrawOverlays(this)) {
            // A failure to start the mic is only logged, so the overlay is still shown.
            try {
                Context appContext = getApplicationContext();
                ReplyMicLauncher.start(appContext);
            } catch (Exception e) {
                Strings.w("mic hold: ", e.getMessage(), "AssistActivity");
            }

            OverlayManagerProvider provider = SageOverlayManager.Companion;
            // The mic and the overlay manager both get the application context rather than this
            // activity, which finishes right after.
            Context appContext2 = getApplicationContext();
            SageOverlayManager.show$default(
                provider.getManager(appContext2),
                null,
                0,
                0,
                0,
                true,
                false,
                null,
                239
            );
        } else {
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }

        finish();
        // Passing zero for both resources turns off the enter and exit animations, so the activity
        // closes without any visible transition.
        overridePendingTransition(0, 0);
    }
}
