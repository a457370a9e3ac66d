/*
 * Task posted for the overlay manager. Kinds 0 to 3 all call dismiss, so several callers can share
 * this class under different kind numbers. Any other kind calls show with a null first argument
 * and the fixed values 0, 400, 56 and true. Any Throwable from show is caught and logged under the
 * tag SageTile, so run returns normally either way.
 */
package app.overlay;

import android.util.Log;

import global.tar.greatsage.service.SummonSageActivity;

/**
 * Runnable that either dismisses the overlay (kinds 0-3) or shows it from the tile (kind 4).
 */
public final class OverlayRunnable implements Runnable {
    public final int kind;
    public final SageOverlayManager controller;

    /**
     * The activity argument only selects kind 4; it is not kept.
     */
    public OverlayRunnable(SummonSageActivity activity, SageOverlayManager controller) {
        kind = 4;
        this.controller = controller;
    }

    /**
     * Kinds 0 to 3 dismiss; any other value, including negatives and values above 4, takes the
     * show branch.
     */
    public OverlayRunnable(SageOverlayManager controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        SageOverlayManager target = controller;
        switch (kind) {
            case 0:
                target.dismiss();
                return;
            case 1:
                target.dismiss();
                return;
            case 2:
                target.dismiss();
                return;
            case 3:
                target.dismiss();
                return;
            default:
                {
                    SageOverlayManager shown = controller;
                    int launchMode = SummonSageActivity.NONE;
                    Object outcome;
                    // The failure is captured into outcome instead of propagating, so a failing
                    // show never escapes run.
                    try {
                        shown.show(null, 0, 400, 56, true);
                        outcome = kotlin.Unit.INSTANCE;
                    } catch (Throwable e) {
                        outcome = kotlin.ResultKt.createFailure(e);
                    }
                    Throwable failure = i7.m_2.a(outcome);
                    if (failure != null) {
                        Log.e("SageTile", "overlay failed", failure);
                    }
                    return;
                }
        }
    }
}
