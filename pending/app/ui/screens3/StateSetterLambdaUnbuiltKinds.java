package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.state.StateValue;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kept outside the build (this file stays in pending/). This is StateSetterLambda's default branch (the setter that
 * writes an app.state.StateValue, a class missing from the tree), with the constructor that builds it (under this
 * class's name). Kept here; nothing in the tree constructs StateSetterLambda.
 */
/**
 * Setter callback that writes into a state. Variant 0 takes a String, and any other classId takes
 * a StateValue.
 */
public final class StateSetterLambdaUnbuiltKinds implements Function1 {
    public final int classId;
    public final boolean $winner;
    public final MutableState $state;

    public StateSetterLambdaUnbuiltKinds(boolean winner, MutableState state, int classId) {
        this.classId = classId;
        this.$winner = winner;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.classId) {
            default:
                StateValue metaValue = (StateValue) value;
                Intrinsics.checkNotNullParameter(metaValue, "it");
                if (!this.$winner) {
                    this.$state.setValue(metaValue);
                }
                return Unit.INSTANCE;
        }
    }
}
