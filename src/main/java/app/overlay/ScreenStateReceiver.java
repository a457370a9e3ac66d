/*
 * Pauses the wake-word engine of WakeWordService when the screen turns off, unless the setting to
 * listen with the screen off is on, and resumes it on screen-on or user-present. The service's
 * deferredStart flag marks a pause made here, so only a pause made by this receiver is undone and
 * only the first of the two wake broadcasts resumes.
 */
package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import global.tar.greatsage.audio.WakeAudioListener;
import global.tar.greatsage.data.SageSettings;
import global.tar.greatsage.data.SettingsRepository;
import global.tar.greatsage.service.WakeWordService;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final WakeWordService service;

    public ScreenStateReceiver(WakeWordService wakeWordService) {
        this.service = wakeWordService;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String string = intent.getAction();
        if (string == null) return;
        // The switch on hashCode is followed by an equals check, so a colliding action string
        // breaks out without acting.
        switch (string.hashCode()) {
            default: {
                break;
            }
            case -1454123155: {
                if (!string.equals("android.intent.action.SCREEN_ON")) break;
                // The flag is cleared even when a stop was requested, but in that case the engine
                // stays paused.
                if (!this.service.deferredStart) return;
                this.service.deferredStart = false;
                if (!this.service.stopRequested) {
                    WakeAudioListener wakeAudioListener = this.service.wakeEngine;
                    if (wakeAudioListener != null) {
                        wakeAudioListener.resume();
                    }
                }
                Log.d("WakeWordService", "Screen on \u2014 wake mic back");
                break;
            }
            case -2128145023: {
                if (!string.equals("android.intent.action.SCREEN_OFF")) break;
                SettingsRepository.Companion companion = SettingsRepository.Companion;
                Context applicationContext = this.service.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The setting is read fresh on every screen-off, so changing it takes effect at
                // the next one.
                if (((SageSettings)companion.getInstance(applicationContext).getSettings().getValue()).getListenScreenOff()) return;
                this.service.deferredStart = true;
                WakeAudioListener wakeAudioListener = this.service.wakeEngine;
                if (wakeAudioListener != null) {
                    wakeAudioListener.pause();
                }
                Log.d("WakeWordService", "Screen off \u2014 wake mic released");
                break;
            }
            case 823795052: {
                if (!string.equals("android.intent.action.USER_PRESENT")) break;
                // USER_PRESENT acts the same as SCREEN_ON; whichever arrives second returns early
                // because the first has already cleared the flag.
                if (!this.service.deferredStart) return;
                this.service.deferredStart = false;
                if (!this.service.stopRequested) {
                    WakeAudioListener wakeAudioListener = this.service.wakeEngine;
                    if (wakeAudioListener != null) {
                        wakeAudioListener.resume();
                    }
                }
                Log.d("WakeWordService", "Screen on \u2014 wake mic back");
                break;
            }
        }
    }
}
