/*
 * Single-argument callbacks whose variant decides how the argument acts on target. Variant 0 runs
 * a name search on a CatalogViewModel, and 1 stores an ExpenseItem in a MutableState. Variant 2
 * launches a RunAndRefreshSettings job for an expense id in the ExpenseViewModel's scope, 3
 * resumes a CancellableContinuation with Unit, and any other value writes a boolean into a
 * FlagHolder. Every branch returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.core.threads.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import app.dashboard.CatalogViewModel;
import app.dashboard.ExpenseItem;
import app.dashboard.ExpenseViewModel;
import app.dashboard.RunAndRefreshSettings;
import app.flags.FlagHolder;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UnaryCallbackLambda implements Function1 {

    public final int variant;
    /**
     * Not final; the no-argument constructor leaves it null, so the default branch does nothing
     * until it is assigned.
     */
    public Object target;

    public UnaryCallbackLambda() {
        // Variant 4 reaches the default FlagHolder branch.
        this.variant = 4;
    }

    public UnaryCallbackLambda(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "name");
                CatalogViewModel catalogViewModel = (CatalogViewModel) this.target;
                // A null view model makes the callback a no-op; the name itself must be non-null.
                if (catalogViewModel != null) {
                    catalogViewModel.searchByName(it);
                }
                return Unit.INSTANCE;
            case 1:
                ExpenseItem it2 = (ExpenseItem) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ((MutableState) this.target).setValue(it2);
                return Unit.INSTANCE;
            case 2:
                ExpenseItem expenseItem = (ExpenseItem) obj;
                Intrinsics.checkNotNullParameter(expenseItem, "it");
                ExpenseViewModel expenseViewModel = (ExpenseViewModel) this.target;
                expenseViewModel.getClass();
                String id = expenseItem.id;
                // Only the id goes to the job, which runs in viewModelScope and ends when the view
                // model is cleared.
                BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(expenseViewModel), null, null, new RunAndRefreshSettings(expenseViewModel, id, null), 3);
                return Unit.INSTANCE;
            case 3:
                ((CancellableContinuation) this.target).resumeWith(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                boolean checked = ((Boolean) obj).booleanValue();
                FlagHolder checkedHolder = (FlagHolder) this.target;
                // A null holder is skipped; otherwise checked is overwritten on every call.
                if (checkedHolder != null) {
                    checkedHolder.checked = checked;
                }
                return Unit.INSTANCE;
        }
    }
}
