/*
 * Provides the previous-month and next-month actions for the expense screen. Each reads the shown
 * month and year from the view model's _uiState and computes the neighbouring month, rolling the
 * year over when needed. The new month and year go into a ThreadLoadCoroutine, which is handed
 * with the viewModelScope to I7.C_2.u. Kind 0 moves back with no limit, while every other kind
 * moves forward only while the shown month is earlier than the current one.
 */
package app.ui.screens3;

import app.dashboard.ExpenseUiState;
import app.dashboard.ExpenseViewModel;
import app.dashboard.ThreadLoadCoroutine;
import java.util.Calendar;

public final class MonthNavLambda implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final ExpenseViewModel viewModel;

  public MonthNavLambda(ExpenseViewModel expenseViewModel, int kind) {
    this.kind = kind;
    this.viewModel = expenseViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ExpenseViewModel expenseViewModel = this.viewModel;
        ExpenseUiState expenseUiState = (ExpenseUiState) expenseViewModel._uiState.getValue();
        int month = expenseUiState.month;
        int year = expenseUiState.year;
        // Months are counted from 1 to 12. Month 1 of year Y becomes month 12 of Y-1, and any
        // other month m becomes m-1 of Y.
        kotlin.Pair pair2 = month == 1 ? new kotlin.Pair(12, Integer.valueOf(year - 1)) : new kotlin.Pair(month - 1, Integer.valueOf(year));
        int intValue = ((Number) pair2.getFirst()).intValue();
        int intValue2 = ((Number) pair2.getSecond()).intValue();
        I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(expenseViewModel), null, null, new ThreadLoadCoroutine(expenseViewModel, intValue, intValue2, 0, null), 3);
        return kotlin.Unit.INSTANCE;
      default:
        ExpenseViewModel expenseViewModel2 = this.viewModel;
        ExpenseUiState expenseUiState2 = (ExpenseUiState) expenseViewModel2._uiState.getValue();
        Calendar calendar = Calendar.getInstance();
        // Only move forward while the shown month is before the current month
        if (expenseUiState2.year <= calendar.get(1) && (expenseUiState2.year < calendar.get(1) || expenseUiState2.month < calendar.get(2) + 1)) {
          int month2 = expenseUiState2.month;
          int year2 = expenseUiState2.year;
          // Month 12 of year Y becomes month 1 of Y+1, and any other month m becomes m+1 of Y.
          kotlin.Pair pair22 = month2 == 12 ? new kotlin.Pair(1, Integer.valueOf(year2 + 1)) : new kotlin.Pair(month2 + 1, Integer.valueOf(year2));
          int intValue3 = ((Number) pair22.getFirst()).intValue();
          int intValue4 = ((Number) pair22.getSecond()).intValue();
          I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(expenseViewModel2), null, null, new ThreadLoadCoroutine(expenseViewModel2, intValue3, intValue4, 0, null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
  }
}
