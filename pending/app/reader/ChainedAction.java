/*
 * Runs a wrapped action, then a haptic tick, then a notification to the library view model, and
 * returns Unit so it can stand where a no-argument callback is expected.
 */
package app.reader;

import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import app.dashboard.LibraryViewModel;
import kotlin.jvm.functions.Function0;

public final class ChainedAction implements Function0 {
    public final int kind;
    public final Function0 $action;
    public final LibraryViewModel $sub;

    public ChainedAction(Function0 function0, LibraryViewModel libraryViewModel, int i) {
        this.kind = i;
        this.$action = function0;
        this.$sub = libraryViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The wrapped action runs first, so onActionPerformed on $sub is reached only
                // after it returns; an exception from it skips both the tick and the notification.
                this.$action.invoke();
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tick();
                this.$sub.onActionPerformed();
                return Unit.INSTANCE;
            default:
                this.$action.invoke();
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tick();
                this.$sub.onActionPerformed();
                return Unit.INSTANCE;
        }
    }
}
