/*
 * Cleanup for a Compose DisposableEffect. When the effect leaves composition it clears the
 * window's secure flag, but only if $wasSecure is false, so a flag that was already present is
 * left in place.
 */
package app.mast;

import android.view.Window;

import androidx.compose.runtime.DisposableEffectResult;

public final class SecureFlagDisposer implements DisposableEffectResult {
    public final Window $window;
    public final boolean $wasSecure;

    public SecureFlagDisposer(Window window, boolean wasSecure) {
        this.$wasSecure = wasSecure;
        this.$window = window;
    }

    @Override
    public final void dispose() {
        if (!this.$wasSecure) {
            Window window = this.$window;
            // A null window makes dispose do nothing.
            if (window != null) {
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                window.clearFlags(8192);
            }
        }
    }
}
