/*
 * Zero-argument action with three modes, fixed by the constructor. Mode 0 calls a one-argument
 * function with the negated value and mode 2 writes the negated value into a MutableState, both
 * only when enabled; mode 1 copies enabled and value onto a StatBadge's active and highlighted
 * fields without any check.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.scene2.StatBadge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction2 implements Function0 {
    public final int classId;
    public final boolean enabled;
    public final boolean value;
    public final Object target;

    public ToggleAction2(StatBadge badge, boolean enabled, boolean value) {
        this.classId = 1;
        this.target = badge;
        this.enabled = enabled;
        this.value = value;
    }

    public ToggleAction2(Function1 function1, boolean enabled, boolean value) {
        this.classId = 0;
        this.enabled = enabled;
        this.target = function1;
        this.value = value;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        // In modes 0 and 2, value true with enabled true hands on false, and with enabled false
        // nothing happens.
        boolean current = this.value;
        boolean active = this.enabled;
        switch (this.classId) {
            case 0:
                if (active) {
                    ((Function1) receiver).invoke(Boolean.valueOf(!current));
                }
                return unit;
            case 1:
                ((StatBadge) receiver).active = active;
                ((StatBadge) receiver).highlighted = current;
                return unit;
            default:
                if (active) {
                    ((MutableState) receiver).setValue(Boolean.valueOf(!current));
                }
                return unit;
        }
    }

    /**
     * The receiver comes last in this constructor, unlike the other two where it comes first.
     */
    public ToggleAction2(boolean enabled, boolean value, MutableState mutableState) {
        this.classId = 2;
        this.enabled = enabled;
        this.value = value;
        this.target = mutableState;
    }
}
