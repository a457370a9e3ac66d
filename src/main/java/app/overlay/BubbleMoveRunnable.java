package app.overlay;

/**
 * Moves the floating bubble while the gesture bar is shown and active.
 */
public final class BubbleMoveRunnable implements Runnable {
    public final double position;

    public BubbleMoveRunnable(double position) {
        this.position = position;
    }

    @Override
    public final void run() {
        OverlayController2.INSTANCE.getClass();
        // Checked again when the runnable actually runs, because the bar may have been hidden or
        // deactivated after posting.
        if (OverlayController2.overlayShown) {
            OverlayController2.perchState.addAnnoyance(position);
        }
    }
}
