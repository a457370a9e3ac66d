/*
 * Deferred action that hands one stored integer to a callback when run, with the stored kind
 * choosing how. Most kinds pass the value unchanged. Kind 6 first triggers a haptic tap, kinds 7
 * and 9 pass the value minus or plus one, and kind 14 turns it into a Boolean. The callback takes
 * Object, so it must accept whichever type the chosen kind sends.
 */
package app.ui.screens3;

import kotlin.Unit;
import app.ui.components3.HapticShortcuts;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParamCallbackAction implements Function0<Unit> {
    public final Function1<Object, Unit> $callback;
    public final int $kind;
    public final int $newValue;

    /**
     * Parameter order is callback, value, kind, which differs from the field order.
     */
    public ParamCallbackAction(Function1<Object, Unit> function1, int value, int i) {
        this.$kind = i;
        this.$callback = function1;
        this.$newValue = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$kind) {
            case 0:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 2:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 3:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 4:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 5:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 6:
                // The tap runs before the callback, so it happens even if the callback throws.
                HapticShortcuts.tap();
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 7:
                // Decrement step: a stored 5 sends 4, and Integer.MIN_VALUE wraps to
                // Integer.MAX_VALUE.
                this.$callback.invoke(Integer.valueOf(this.$newValue - 1));
                return Unit.INSTANCE;
            case 8:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 9:
                // Increment step: a stored 5 sends 6, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                this.$callback.invoke(Integer.valueOf(this.$newValue + 1));
                return Unit.INSTANCE;
            case 10:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 11:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 12:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 13:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
            case 14:
                // Only exactly 1 maps to true; 0, 2 and -1 all send false.
                this.$callback.invoke(Boolean.valueOf(this.$newValue == 1));
                return Unit.INSTANCE;
            // Unlisted kinds behave like the plain cases and send the value unchanged.
            default:
                this.$callback.invoke(Integer.valueOf(this.$newValue));
                return Unit.INSTANCE;
        }
    }
}
