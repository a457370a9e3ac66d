/*
 * A no-argument action that writes to one MutableState, with kind choosing the write: set true,
 * set false, clear to null, flip a Boolean, or move a LocalDate by one day. Each call returns
 * Unit, and because the write goes through the state, readers in composition are updated.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.time.LocalDate;
import java.util.List;

public final class StateSetter4 implements Function0 {
    /**
     * Its value type must fit the kind: Boolean for the flip kinds, LocalDate for the day-step
     * kinds, and nullable for the clearing kinds.
     */
    public final MutableState stateHolder;
    public final int kind;

    public StateSetter4(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.stateHolder;
        // Kinds 0 to 28 are listed; any other value, including a negative one, falls to the
        // default and sets false.
        switch (this.kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.TRUE);
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                return unit;
            case 3:
                state.setValue(Boolean.TRUE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // Clears the state to null, so readers of it must accept a missing value.
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                // Flips the value: true becomes false and false becomes true. A null value throws
                // when unboxed, and a non-Boolean value fails the cast.
                state.setValue(!(Boolean)state.getValue());
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                // Same flip as kind 8.
                state.setValue(!(Boolean)state.getValue());
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12: {
                ProvidableCompositionLocal ref = ChatComponents.LocalAvatarVisible;
                state.setValue(null);
                return unit;
            }
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(null);
                return unit;
            case 15:
                List list = ContactsScreenKt.relationships;
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                List list2 = ContactsScreenKt.relationships;
                state.setValue(null);
                return unit;
            case 17:
                state.setValue(!(Boolean)state.getValue());
                return unit;
            case 18:
                // Moves the date one day back; LocalDate handles month and year rollover, and a
                // null value throws.
                state.setValue(((LocalDate)state.getValue()).minusDays(1L));
                return unit;
            case 19:
                // Moves the date one day forward, with the same rollover and null handling as kind
                // 18.
                state.setValue(((LocalDate)state.getValue()).plusDays(1L));
                return unit;
            case 20:
                state.setValue(Boolean.TRUE);
                return unit;
            case 21:
                state.setValue(Boolean.TRUE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.FALSE);
                return unit;
            case 24:
                state.setValue(null);
                return unit;
            case 25:
                state.setValue(null);
                return unit;
            case 26:
                state.setValue(null);
                return unit;
            case 27:
                state.setValue(null);
                return unit;
            case 28:
                state.setValue(null);
                return unit;
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
