/*
 * Carries out a show or hide action chosen by kind. Kinds 0 and 1 show or hide the IslandHost
 * view. Any other kind sets OverlayController2.inOwnActivity to flag and, when the value changes,
 * refreshes the overlay and its touch flags.
 */
package app.overlay;

public final class ToggleRunnable implements Runnable {
    public final int kind;
    public final boolean flag;

    public ToggleRunnable(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // With flag false and an island view present, kind 0 hides the island first and
                // then shows it again.
                if (!this.flag && IslandHost.islandView != null) {
                    IslandHost.INSTANCE.getClass();
                    IslandHost.hide();
                }
                IslandHost.INSTANCE.getClass();
                IslandHost.show();
                return;
            case 1:
                // Kind 1 follows flag directly: true shows, false hides.
                if (this.flag) {
                    IslandHost.INSTANCE.getClass();
                    IslandHost.show();
                    return;
                }
                IslandHost.INSTANCE.getClass();
                IslandHost.hide();
                return;
            default:
                // Only a real change does any work, so repeating the same flag changes nothing.
                if (OverlayController2.inOwnActivity != this.flag) {
                    OverlayController2.inOwnActivity = this.flag;
                    // Turning inOwnActivity off stamps appSwitchTime with the current time and
                    // empties collectedText before the overlay and touch flags are updated.
                    if (!this.flag) {
                        OverlayController2.appSwitchTime = System.currentTimeMillis();
                        OverlayController2.collectedText.clear();
                    }
                    OverlayController2.INSTANCE.getClass();
                    OverlayController2.updateOverlay();
                    OverlayController2.applyTouchFlags();
                    return;
                }
                return;
        }
    }
}
