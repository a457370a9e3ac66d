/*
 * Wraps an overlay action as a no-argument function, and the constructor's argument order sets its
 * kind. With the controller first (kind 0), the action is not run inline but handed to the
 * controller's handler. With the action first (kind 1), it runs immediately and an OverlayRunnable
 * of kind 2, whose run calls dismiss, is queued 400 ms later.
 */
package app.overlay;

import app.app.island.ActionRunnable;

/**
 * Callbacks for the overlay: kind 0 posts the action to the overlay handler,
 * kind 1 runs it and dismisses the overlay shortly after.
 */
public final class OverlayCallbacks implements kotlin.jvm.functions.Function0 {
    /**
     * 0 when built controller-first and 1 when built action-first; any value other than 0 takes
     * the run-then-dismiss branch.
     */
    public final int kind;
    public final OverlayController controller;
    public final kotlin.jvm.functions.Function0 action;

    public OverlayCallbacks(OverlayController controller, kotlin.jvm.functions.Function0 action) {
        kind = 0;
        this.controller = controller;
        this.action = action;
    }

    public OverlayCallbacks(kotlin.jvm.functions.Function0 action, OverlayController controller) {
        kind = 1;
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    controller.handler.post(new ActionRunnable(action, 2));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    OverlayController target = controller;
                    // dismiss runs on the handler's thread no sooner than 400 ms after
                    // action.invoke has returned.
                    target.handler.postDelayed(new OverlayRunnable(target, 2), 400L);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
