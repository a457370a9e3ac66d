/*
 * Wraps one fixed action, chosen by the int given to the constructor, in a Runnable so it can be
 * posted to a Handler or run later. The actions work on shared singleton state: the island manager
 * and host, the SageOverlay visibility state and its pending dismiss runnable, the second overlay
 * controller and the haptic shortcuts. Kind 2 schedules a kind 3 task, so the two act as a
 * show-then-auto-dismiss pair. Kinds 5 and 13 do nothing, and any kind outside 0 to 13 only writes
 * a debug log line.
 */
package app.island;

import android.os.Handler;
import android.util.Log;

import androidx.compose.runtime.MutableState;


import app.overlay.IslandHost;
import app.overlay.OverlayController2;
import app.actions.SageOverlay;
import app.ui.components3.HapticShortcuts;
import kotlin.jvm.internal.Intrinsics;


public final class DelayedTask implements Runnable {
    public final int $kind;

    public DelayedTask(int i2) {
        this.$kind = i2;
    }

    private final void doNothing() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$kind) {
            case 0:
                // Acts only while the manager reports that it is collapsed; otherwise this kind is
                // a no-op.
                if (IslandManager.collapsed) {
                    IslandManager.INSTANCE.getClass();
                    IslandManager.runOnMain(new app.chart.StateInitializer(7));
                    break;
                }
                break;
            case 1:
                SageOverlay.visibleState.setValue(Boolean.FALSE);
                break;
            case 2:
                // Shows only a screenread-style overlay that already has a view, and only if it is
                // not visible yet, so repeated runs do not restart the dismiss timer.
                if (Intrinsics.areEqual(SageOverlay.currentStyle, "screenread") && SageOverlay.overlayView != null) {
                    MutableState mutableState = SageOverlay.visibleState;
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        Runnable runnable = SageOverlay.dismissRunnable;
                        Handler handler = SageOverlay.mainHandler;
                        // Cancelling the old dismiss first keeps at most one dismiss pending.
                        // Without this step, an earlier timer could hide the freshly shown overlay
                        // too soon.
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        // Dismiss as "released" shortly afterwards
                        Runnable alarmListenerWakeup = new DelayedTask(3);
                        // Storing the runnable in the shared field lets a later run remove this
                        // exact callback before it fires 480 ms later.
                        SageOverlay.dismissRunnable = alarmListenerWakeup;
                        handler.postDelayed(alarmListenerWakeup, 480L);
                        break;
                    } else {
                        break;
                    }
                }
                break;
            case 3:
                SageOverlay.INSTANCE.getClass();
                SageOverlay.dismiss("released");
                break;
            case 4:
                SageOverlay.INSTANCE.getClass();
                SageOverlay.dismiss("finished");
                break;
            case 5:
                doNothing();
                break;
            case 6:
                IslandManager.INSTANCE.getClass();
                // Hides the host only when no islands remain. While any island is registered, this
                // kind does nothing.
                if (IslandManager.islands.isEmpty()) {
                    IslandHost.INSTANCE.getClass();
                    IslandHost.hide();
                    break;
                }
                break;
            case 7:
                IslandHost.INSTANCE.getClass();
                IslandHost.hidePreview();
                break;
            case 8:
                IslandHost.INSTANCE.getClass();
                IslandHost.updateLayout(true);
                break;
            case 9:
                OverlayController2.INSTANCE.getClass();
                OverlayController2.updateScreenMetrics();
                OverlayController2.updateOverlay();
                break;
            case 10:
                OverlayController2.requestSnapshot$default(OverlayController2.INSTANCE, "wake", null, 6);
                break;
            case 11:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.done();
                break;
            // Kinds 11 and 12 make the same call.
            case 12:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.done();
                break;
            case 13:
                break;
            default:
                Log.d("Camera2CapturePipeline", "enableExternalFlashAeMode disabled");
                break;
        }
    }
}
