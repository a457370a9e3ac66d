package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A dialog's closing tap: runs the dialog's onClose. The pair dialog passes kind 7 for "Not now"
 * and 6 for "Done"; both end in onClose.
 */
public final class DismissAction implements Function0 {
    public final Function0 onClose;
    public final int kind;

    public DismissAction(Function0 onClose, int kind) {
        this.onClose = onClose;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onClose.invoke();
        return Unit.INSTANCE;
    }
}
