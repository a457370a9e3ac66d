/*
 * Looks up one Android system service from the wallpaper on each call. Kind 0 asks for the
 * keyguard service and any other kind asks for the audio service.
 */
package app.overlay;

import android.app.KeyguardManager;
import android.media.AudioManager;

import global.tar.greatsage.service.SageWallpaper;
import kotlin.jvm.functions.Function0;

public final class SystemServiceProvider implements Function0 {
    public final int kind;
    public final SageWallpaper wallpaper;

    public SystemServiceProvider(SageWallpaper wallpaper, int kind) {
        this.kind = kind;
        this.wallpaper = wallpaper;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            Object svc = wallpaper.getSystemService("keyguard");
            // The instanceof check returns null when the service is missing or has an unexpected
            // type, instead of throwing.
            return svc instanceof KeyguardManager ? (KeyguardManager) svc : null;
        } else {
            Object svc = wallpaper.getSystemService("audio");
            return svc instanceof AudioManager ? (AudioManager) svc : null;
        }
    }
}
