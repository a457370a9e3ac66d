/*
 * Wraps a no-argument action behind a boolean condition that is fixed at construction.
 */
package app.ui.screens3;

import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean condition;
    public final Function0 action;
    public final int kind;

    public ConditionalAction(boolean condition, Function0 action, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.action = action;
    }

    public final Object invoke() {
        switch (kind) {
            // Kinds 0 and 1 behave the same: they run the action only when condition is true, and
            // otherwise do nothing.
            case 0:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (condition) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            // Every other kind always runs the action, and plays a haptic tap before it only when
            // condition is true.
            default:
                if (condition) {
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.tap();
                }
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
