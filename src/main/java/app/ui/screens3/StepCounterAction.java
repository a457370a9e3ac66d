/*
 * Paging actions for the expense screen: variant 0 asks for the previous page, and any other
 * variant asks for the next. Each one reads the page from the observed UI state and the month and
 * year from the view model's _uiState. It then launches a ThreadLoadCoroutine in the view model's
 * scope and returns Unit without waiting for the load.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import java.util.List;

import L7.U_2;
import app.core.threads.BuildersKt;
import app.dashboard.ExpenseUiState;
import app.dashboard.ExpenseViewModel;
import app.dashboard.ThreadLoadCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelKt;

public final class StepCounterAction implements Function0 {
    /**
     * 0 selects the previous page, and any other value selects the next.
     */
    public final int variant;
    public final ExpenseViewModel val$viewModel;
    public final State val$uiState$delegate;

    public StepCounterAction(ExpenseViewModel expenseViewModel, State state, int i) {
        this.variant = i;
        this.val$viewModel = expenseViewModel;
        this.val$uiState$delegate = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // The page is read from this observed state each time the action is invoked, not when the
        // action is built.
        State state = this.val$uiState$delegate;
        switch (this.variant) {
            case 0:
                List monthNames = ExpenseScreens.MONTH_NAMES;
                // For example, page 3 requests page 2. No lower bound is applied here, so page 1
                // requests page 0.
                int i = ((ExpenseUiState) state.getValue()).page - 1;
                ExpenseViewModel expenseViewModel = this.val$viewModel;
                U_2 stateFlow = expenseViewModel._uiState;
                // Month and year come from _uiState, read when the action is invoked. The load
                // keeps the current month and year and changes only the page.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.val$viewModel), null, null, new ThreadLoadCoroutine(expenseViewModel, ((ExpenseUiState) stateFlow.getValue()).month, ((ExpenseUiState) stateFlow.getValue()).year, i, null), 3);
                return unit;
            default:
                List monthNames2 = ExpenseScreens.MONTH_NAMES;
                // For example, page 3 requests page 4. No upper bound is applied here.
                int i2 = ((ExpenseUiState) state.getValue()).page + 1;
                ExpenseViewModel expenseViewModel2 = this.val$viewModel;
                U_2 stateFlow2 = expenseViewModel2._uiState;
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.val$viewModel), null, null, new ThreadLoadCoroutine(expenseViewModel2, ((ExpenseUiState) stateFlow2.getValue()).month, ((ExpenseUiState) stateFlow2.getValue()).year, i2, null), 3);
                return unit;
        }
    }
}
