/*
 * Forwards the six values of the create-quest form unchanged to onSubmit, then hides the form by
 * setting its visibility state to false. Title, currency and priority must be non-null; amount,
 * notes and category may be null.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitDialogHandler implements Function6 {
    public final Function6 $onSubmit;
    public final MutableState<Boolean> $showCreateQuest$delegate;

    public SubmitDialogHandler(Function6 onSubmit, MutableState showCreateQuest) {
        this.$onSubmit = onSubmit;
        this.$showCreateQuest$delegate = showCreateQuest;
    }

    @Override // Function6
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
        String title = (String) arg1;
        Double amount = (Double) arg2;
        String currency = (String) arg3;
        String notes = (String) arg4;
        String priority = (String) arg5;
        String category = (String) arg6;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(priority, "priority");
        this.$onSubmit.invoke(title, amount, currency, notes, priority, category);
        // Runs after onSubmit, so if that call throws, the form stays visible.
        this.$showCreateQuest$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
