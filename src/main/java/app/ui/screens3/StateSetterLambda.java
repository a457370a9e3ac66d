/*
 * Callback that copies an incoming String into a MutableState unless the captured winner flag is
 * set. Only classId 0 performs the write.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetterLambda implements Function1 {
    public final int classId;
    public final boolean $winner;
    public final MutableState $state;

    /**
     * winner and state are fixed at construction, so whether this setter writes is decided once
     * per instance.
     */
    public StateSetterLambda(boolean winner, MutableState state, int classId) {
        this.classId = classId;
        this.$winner = winner;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            // (Any other classId, the setter of the missing app.state.StateValue, waits in StateSetterLambdaUnbuiltKinds.java
            // in pending/.)
            case 0:
                String it = (String) value;
                // checkNotNullParameter throws on a null argument, so a null never reaches the
                // state.
                Intrinsics.checkNotNullParameter(it, "it");
                // While winner is true the call returns without touching the state; for example, a
                // losing entry (winner false) records every value it receives.
                if (!this.$winner) {
                    this.$state.setValue(it);
                }
                return Unit.INSTANCE;
        }
        // Other classIds write nothing.
        return Unit.INSTANCE;
    }
}
