package app.ui.screens3;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * The expense list's title slot (ComposableSlots.titleSlot), the only item after the header
 * while the Companies tab is picked, so it renders CompanyExpenses. A stateless singleton like its
 * sibling ExpenseScreenItem.
 */
public final class ExpenseListItem implements Function3 {
    public static final ExpenseListItem INSTANCE = new ExpenseListItem();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeObj, Object composerObj, Object changedObj) {
        LazyItemScope item = (LazyItemScope) scopeObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-586019697, changed, -1, "app.ui.screens3.ExpenseListItem");
            }
            CompanyExpensesKt.CompanyExpenses(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
