/*
 * One Function0 class is reused for many click actions, and an integer id fixed at construction
 * picks which change it makes to a single shared MutableState. Depending on the id, the state is
 * treated as a boolean flag (set, clear or toggle), a Category navigation target, or a value
 * written into a crash note. Every branch returns Unit.
 */
package app.coach;

import androidx.compose.runtime.MutableState;

import app.ui.components.DictateScreenKt;
import global.tar.greatsage.data.CrashNotes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.Category;
import app.scene3.GlassRegistry;
import app.ui.components.DictateScreenKt;

public final class ScreenStateAction implements Function0 {
    /**
     * The id has to agree with what the state holds: the toggles for ids 2 and 7 cast the value to
     * Boolean, so a state that holds a Category would throw ClassCastException.
     */
    public final int actionId;
    public final MutableState state;

    /**
     * The constructor takes the state first and the id second, the reverse of the field order.
     */
    public ScreenStateAction(MutableState mutableState, int i) {
        this.actionId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // The id picks which change this shared action applies to the state.
        switch (i) {
            case 0:
                // Ids 0 and 1 go through the helper with true instead of setting the value
                // directly.
                DictateScreenKt.updateStateFlag(mutableState, true);
                return unit;
            case 1:
                DictateScreenKt.updateStateFlag(mutableState, true);
                return unit;
            case 2:
                // Toggling unboxes the current value, so a null value throws NullPointerException
                // and a non-Boolean value throws ClassCastException.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 5:
                // This state is only read here; its flag is copied into GlassRegistry's disabled
                // state.
                GlassRegistry.INSTANCE.getDisabled().setValue(Boolean.valueOf(DictateScreenKt.readFlag(mutableState)));
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 8:
                // Ids 8 and 11 to 27 set a Category target, and several ids share one target; for
                // example, 11, 13, 22, 26 and 27 all select Dashboard.
                mutableState.setValue(Category.Voice);
                return unit;
            case 9:
                // Only records the current value; a null value is written into the note as "null".
                CrashNotes.INSTANCE.mark("screen " + mutableState.getValue());
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Category.Dashboard);
                return unit;
            case 12:
                mutableState.setValue(Category.Schedule);
                return unit;
            case 13:
                mutableState.setValue(Category.Dashboard);
                return unit;
            case 14:
                mutableState.setValue(Category.Tasks);
                return unit;
            case 15:
                mutableState.setValue(Category.Nutrition);
                return unit;
            case 16:
                mutableState.setValue(Category.Wellbeing);
                return unit;
            case 17:
                mutableState.setValue(Category.Revenue);
                return unit;
            case 18:
                mutableState.setValue(Category.Expenses);
                return unit;
            case 19:
                mutableState.setValue(Category.System);
                return unit;
            case 20:
                mutableState.setValue(Category.Mast);
                return unit;
            case 21:
                mutableState.setValue(Category.Nutrition);
                return unit;
            case 22:
                mutableState.setValue(Category.Dashboard);
                return unit;
            case 23:
                mutableState.setValue(Category.Settings);
                return unit;
            case 24:
                mutableState.setValue(Category.Settings);
                return unit;
            case 25:
                // Clears the target to null, so any reader of this state has to handle null.
                mutableState.setValue(null);
                return unit;
            case 26:
                mutableState.setValue(Category.Dashboard);
                return unit;
            case 27:
                mutableState.setValue(Category.Dashboard);
                return unit;
            case 28:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                // Any id not listed, including negative ids and ids above 28, writes false, even
                // into a state that otherwise holds a Category.
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
