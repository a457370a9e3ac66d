/*
 * Captures every argument of SageOverlayManager.show, so the call can run later as a Function0.
 * invoke forwards them unchanged and returns Unit.
 */
package app.overlay;

/**
 * Deferred call that shows the overlay with the captured arguments.
 */
public final class ShowOverlayAction implements kotlin.jvm.functions.Function0 {
    public final SageOverlayManager controller;
    public final String message;
    public final int left;
    public final int top;
    public final int width;
    public final boolean focusable;
    public final boolean animate;
    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * The constructor's order differs from show's: left, top and width come first and message
     * fourth. All three ints share a type, so swapping any two of them would still compile.
     */
    public ShowOverlayAction(int left, int top, int width, String message, SageOverlayManager controller,
            kotlin.jvm.functions.Function0 onDismiss, boolean focusable, boolean animate) {
        this.controller = controller;
        this.message = message;
        this.left = left;
        this.top = top;
        this.width = width;
        this.focusable = focusable;
        this.animate = animate;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke() {
        boolean animated = animate;
        kotlin.jvm.functions.Function0 dismissAction = onDismiss;
        // Forwarded in show's own order: message, left, top, width, focusable, animate, then the
        // dismiss callback.
        controller.show(message, left, top, width, focusable, animated, dismissAction);
        return kotlin.Unit.INSTANCE;
    }
}
