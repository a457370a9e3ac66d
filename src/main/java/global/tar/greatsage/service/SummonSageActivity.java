/*
 * Activity that summons the Sage overlay and then finishes at once with no transition animation.
 * If the overlay is already showing, it does nothing else. When the keyguard is locked, it hands
 * off to LockSageLauncher. Otherwise it runs the haptic and microphone launchers and posts an
 * OverlayRunnable to the main thread after 300 ms.
 */
package global.tar.greatsage.service;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.components3.HapticShortcuts;

import kotlin.ResultKt;

import app.overlay.LockSageLauncher;
import app.overlay.OverlayManagerProvider;
import app.overlay.OverlayRunnable;
import app.overlay.ReplyMicLauncher;
import app.overlay.SageOverlayManager;

@StabilityInferred(parameters = 1)
public final class SummonSageActivity extends Activity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context appCtx = getApplicationContext();
        OverlayManagerProvider provider = SageOverlayManager.Companion;
        SageOverlayManager mgr = provider.getManager(appCtx);

        if (!mgr.isShowing()) {
            KeyguardManager km = getSystemService(KeyguardManager.class);
            if (km != null && km.isKeyguardLocked()) {
                try {
                    // Each launcher's failure is caught and the resulting Result discarded, so a
                    // failing step never keeps finish() below from running.
                    LockSageLauncher.launchLockSage(appCtx);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            } else {
                try {
                    HapticShortcuts.wake();
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }

                try {
                    ReplyMicLauncher.start(appCtx);
                } catch (Throwable th3) {
                    ResultKt.createFailure(th3);
                }

                // Posted on the main looper, the runnable still runs 300 ms later, after finish()
                // has already been called; it is given this activity and the manager.
                new Handler(Looper.getMainLooper()).postDelayed(new OverlayRunnable(this, mgr), 300L);
            }
        }

        finish();
        overridePendingTransition(0, 0);
    }
}
