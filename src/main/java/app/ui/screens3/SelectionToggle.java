/*
 * Toggles a category selection held in shared MutableState. When the state already holds this
 * breakdown's category it is cleared to null; otherwise it is set to that category. Both switch
 * branches run the same statement, so switching_field does not change the outcome.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.dashboard.CategoryBreakdown;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionToggle implements Function0 {
    public final int switching_field;
    public final CategoryBreakdown breakdown;
    public final MutableState selected;

    public SelectionToggle(CategoryBreakdown categoryBreakdown, MutableState mutableState, int i) {
        this.switching_field = i;
        this.breakdown = categoryBreakdown;
        this.selected = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                MutableState mutableState = this.selected;
                // With "Food" selected and category "Food" the state becomes null; from null or
                // "Travel" it becomes "Food". areEqual accepts null on either side, but the cast
                // requires the state to hold a String or null.
                mutableState.setValue(Intrinsics.areEqual((String) mutableState.getValue(), this.breakdown.category) ? null : this.breakdown.category);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.selected;
                mutableState2.setValue(Intrinsics.areEqual((String) mutableState2.getValue(), this.breakdown.category) ? null : this.breakdown.category);
                return Unit.INSTANCE;
        }
    }
}
