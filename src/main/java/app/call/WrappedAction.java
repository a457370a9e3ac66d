/*
 * No-argument action that runs a wrapped action, with kind choosing whether to add haptic feedback
 * first or to change the return value. Kinds 1, 2 and 4 call HapticShortcuts.tap and kind 3 calls
 * HapticShortcuts.tick before the action. Kind 10 returns Boolean.TRUE instead of Unit, and kind
 * 11 tolerates a null action. All other kinds, including the default, just invoke it.
 */
package app.call;

import app.ui.components3.HapticShortcuts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {

    /**
     * Selects the branch in invoke; values above 28 and negative values fall to the default
     * branch, which behaves like kind 0.
     */
    public final int kind;
    /**
     * Must be non-null for every kind except 11, or invoke throws NullPointerException.
     */
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                HapticShortcuts.INSTANCE.getClass();
                // The feedback fires before the action, so it happens even if the action throws or
                // runs long.
                HapticShortcuts.tap();
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tap();
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                HapticShortcuts.INSTANCE.getClass();
                // Kind 3 is the only kind that uses tick rather than tap.
                HapticShortcuts.tick();
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                HapticShortcuts.INSTANCE.getClass();
                HapticShortcuts.tap();
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                // This is the only kind whose result is not Unit; a caller reading the return
                // value gets true after the action runs.
                return Boolean.TRUE;
            case 11:
                Function0 cb = this.action;
                // Kind 11 is the only kind that checks for null, so a missing action here is a
                // silent no-op.
                if (cb != null) {
                    cb.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments come as action then kind, the reverse of the field order.
     */
    public WrappedAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

}
