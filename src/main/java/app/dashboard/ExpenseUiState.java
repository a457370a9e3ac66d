/*
 * Holds one immutable snapshot of an expense screen for a month and year. It covers the expense
 * list, the USD total and count, and breakdowns by category, day and currency. It also carries
 * budget data and history, a monthly trend, recurring items with their totals, a paging position,
 * and loading and error flags. copy makes new states, taking each field from an existing state or
 * an argument according to a bit mask. equals and hashCode cover all seventeen fields, so
 * separately built snapshots with equal contents compare equal.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.text.Oscillator;
import app.text2.Strings;
import app.math.Lerp;

import java.util.List;

public final class ExpenseUiState {
    public final List expenses;

    /**
     * Stored as given, as is count. Nothing here recomputes either value from expenses.
     */
    public final double totalUsd;

    public final int count;

    public final List byCategory;

    public final List byDay;

    public final List byCurrency;

    public final ExpenseBudget budget;

    public final List budgetHistory;

    public final List monthlyTrend;

    public final List recurringItems;

    public final RecurringTotals recurringTotals;

    public final int month;

    public final int year;

    public final int page;

    public final int totalPages;

    public final boolean isLoading;

    public final String error;

    /**
     * Rejects null for the seven lists before any assignment. budget, recurringTotals and error
     * may be null. month, year, page and totalPages are not range-checked, so any int, including 0
     * or a negative, is stored.
     */
    public ExpenseUiState(List expenses, double totalUsd, int count, List byCategory, List byDay, List byCurrency, ExpenseBudget expenseBudget, List budgetHistory, List monthlyTrend, List recurringItems, RecurringTotals recurringTotals, int month, int year, int page, int totalPages, boolean isLoading, String error) {
        Intrinsics.checkNotNullParameter(expenses, "expenses");
        Intrinsics.checkNotNullParameter(byCategory, "byCategory");
        Intrinsics.checkNotNullParameter(byDay, "byDay");
        Intrinsics.checkNotNullParameter(byCurrency, "byCurrency");
        Intrinsics.checkNotNullParameter(budgetHistory, "budgetHistory");
        Intrinsics.checkNotNullParameter(monthlyTrend, "monthlyTrend");
        Intrinsics.checkNotNullParameter(recurringItems, "recurringItems");
        this.expenses = expenses;
        this.totalUsd = totalUsd;
        this.count = count;
        this.byCategory = byCategory;
        this.byDay = byDay;
        this.byCurrency = byCurrency;
        this.budget = expenseBudget;
        this.budgetHistory = budgetHistory;
        this.monthlyTrend = monthlyTrend;
        this.recurringItems = recurringItems;
        this.recurringTotals = recurringTotals;
        this.month = month;
        this.year = year;
        this.page = page;
        this.totalPages = totalPages;
        this.isLoading = isLoading;
        this.error = error;
    }
    // Each set bit in mask takes the matching field from the given state instead of the argument.
    public static ExpenseUiState copy(ExpenseUiState expenseUiState, List expenses, double totalUsd, int newCount, List byCategory, List byDay, List byCurrency, ExpenseBudget expenseBudget, List newBudgetHistory, List monthlyTrend, List recurringItems, RecurringTotals recurringTotals, int newMonth, int newYear, int newPage, int newTotalPages, boolean newIsLoading, String newError, int mask) {
        // Bit values run from 1 (expenses) to 65536 (error), one per field in constructor order,
        // so mask 131071 keeps everything. For example, mask 32767 sets every bit below 32768. The
        // result then keeps all data from the source and takes isLoading and error from the
        // arguments, giving a new loading flag and error text with the rest unchanged.
        List expenses2 = (mask & 1) != 0 ? expenseUiState.expenses : expenses;
        double totalUsd2 = (mask & 2) != 0 ? expenseUiState.totalUsd : totalUsd;
        // newCount through newError map to the field of the same name without the prefix, and
        // newBudgetHistory maps to budgetHistory.
        int count = (mask & 4) != 0 ? expenseUiState.count : newCount;
        List byCategory2 = (mask & 8) != 0 ? expenseUiState.byCategory : byCategory;
        List byDay2 = (mask & 16) != 0 ? expenseUiState.byDay : byDay;
        List byCurrency2 = (mask & 32) != 0 ? expenseUiState.byCurrency : byCurrency;
        ExpenseBudget budget = (mask & 64) != 0 ? expenseUiState.budget : expenseBudget;
        List budgetHistory = (mask & 128) != 0 ? expenseUiState.budgetHistory : newBudgetHistory;
        List monthlyTrend2 = (mask & 256) != 0 ? expenseUiState.monthlyTrend : monthlyTrend;
        List recurringItems2 = (mask & 512) != 0 ? expenseUiState.recurringItems : recurringItems;
        RecurringTotals recurringTotals2 = (mask & 1024) != 0 ? expenseUiState.recurringTotals : recurringTotals;
        int month = (mask & 2048) != 0 ? expenseUiState.month : newMonth;
        int year = (mask & 4096) != 0 ? expenseUiState.year : newYear;
        int page = (mask & 8192) != 0 ? expenseUiState.page : newPage;
        int totalPages = (mask & 16384) != 0 ? expenseUiState.totalPages : newTotalPages;
        boolean isLoading = (mask & 32768) != 0 ? expenseUiState.isLoading : newIsLoading;
        String error = (mask & 65536) != 0 ? expenseUiState.error : newError;
        // Dereferences the source state, so a null source fails here even when mask is 0 and no
        // field was read from it.
        expenseUiState.getClass();
        // Required lists are checked again after merging, so a null argument passes only when its
        // bit takes the source's list instead.
        Intrinsics.checkNotNullParameter(expenses2, "expenses");
        Intrinsics.checkNotNullParameter(byCategory2, "byCategory");
        Intrinsics.checkNotNullParameter(byDay2, "byDay");
        Intrinsics.checkNotNullParameter(byCurrency2, "byCurrency");
        Intrinsics.checkNotNullParameter(budgetHistory, "budgetHistory");
        Intrinsics.checkNotNullParameter(monthlyTrend2, "monthlyTrend");
        Intrinsics.checkNotNullParameter(recurringItems2, "recurringItems");
        return new ExpenseUiState(expenses2, totalUsd2, count, byCategory2, byDay2, byCurrency2, budget, budgetHistory, monthlyTrend2, recurringItems2, recurringTotals2, month, year, page, totalPages, isLoading, error);
    }

    @Override
    public final boolean equals(Object o) {
        // Identity shortcut. Otherwise fields are compared in declaration order and the first
        // mismatch returns false.
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpenseUiState)) {
            return false;
        }
        ExpenseUiState expenseUiState = (ExpenseUiState) o;
        List otherExpenses = expenseUiState.expenses;

        if (!Intrinsics.areEqual(this.expenses, otherExpenses)) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, so two
        // states holding NaN totals still compare equal.
        if (Double.compare(totalUsd, expenseUiState.totalUsd) != 0) {
            return false;
        }
        if (count != expenseUiState.count) {
            return false;
        }
        if (!Intrinsics.areEqual(byCategory, expenseUiState.byCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(byDay, expenseUiState.byDay)) {
            return false;
        }
        if (!Intrinsics.areEqual(byCurrency, expenseUiState.byCurrency)) {
            return false;
        }
        // areEqual is null-safe, so two states with no budget compare equal, while a null budget
        // never equals a present one.
        if (!Intrinsics.areEqual(budget, expenseUiState.budget)) {
            return false;
        }
        if (!Intrinsics.areEqual(budgetHistory, expenseUiState.budgetHistory)) {
            return false;
        }
        if (!Intrinsics.areEqual(monthlyTrend, expenseUiState.monthlyTrend)) {
            return false;
        }
        if (!Intrinsics.areEqual(recurringItems, expenseUiState.recurringItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(recurringTotals, expenseUiState.recurringTotals)) {
            return false;
        }
        if (month != expenseUiState.month) {
            return false;
        }
        if (year != expenseUiState.year) {
            return false;
        }
        if (page != expenseUiState.page) {
            return false;
        }
        if (totalPages != expenseUiState.totalPages) {
            return false;
        }
        if (isLoading != expenseUiState.isLoading) {
            return false;
        }
        return Intrinsics.areEqual(error, expenseUiState.error);
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with expenses.hashCode() times 31, then folds in totalUsd through the
        // double helper with 31.
        int totalHash = Lerp.combineDouble(totalUsd, this.expenses.hashCode() * 31, 31);
        // count joins next, then the three breakdown lists in the order category, day, currency,
        // each passing the running value and 31 to the helper.
        int currencyHash = Lerp.combineList(this.byCurrency, Lerp.combineList(this.byDay, Lerp.combineList(this.byCategory, Oscillator.combineInt(this.count, totalHash, 31), 31), 31), 31);
        ExpenseBudget expenseBudget = this.budget;
        // A null budget contributes 0 before the multiply by 31, consistent with equals treating
        // two nulls as equal. budgetHistory, monthlyTrend and recurringItems then follow.
        int recurringHash = Lerp.combineList(this.recurringItems, Lerp.combineList(this.monthlyTrend, Lerp.combineList(this.budgetHistory, (currencyHash + (expenseBudget == null ? 0 : expenseBudget.hashCode())) * 31, 31), 31), 31);
        RecurringTotals recurringTotals = this.recurringTotals;
        // recurringTotals is null-guarded the same way. The paging fields fold in the order month,
        // year, page and totalPages, then isLoading.
        int loadingHash = Oscillator.combineBoolean(Oscillator.combineInt(this.totalPages, Oscillator.combineInt(this.page, Oscillator.combineInt(this.year, Oscillator.combineInt(this.month, (recurringHash + (recurringTotals == null ? 0 : recurringTotals.hashCode())) * 31, 31), 31), 31), 31), 31, this.isLoading);
        String errorText = this.error;
        // error is added last without a further multiply, and a null error adds 0.
        return loadingHash + (errorText != null ? errorText.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints every field as name=value in constructor order.
        StringBuilder sb = new StringBuilder("ExpenseUiState(expenses=");
        sb.append(this.expenses);
        sb.append(", totalUsd=");
        sb.append(this.totalUsd);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", byCategory=");
        sb.append(this.byCategory);
        sb.append(", byDay=");
        sb.append(this.byDay);
        sb.append(", byCurrency=");
        sb.append(this.byCurrency);
        sb.append(", budget=");
        sb.append(this.budget);
        sb.append(", budgetHistory=");
        sb.append(this.budgetHistory);
        sb.append(", monthlyTrend=");
        sb.append(this.monthlyTrend);
        sb.append(", recurringItems=");
        sb.append(this.recurringItems);
        sb.append(", recurringTotals=");
        sb.append(this.recurringTotals);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", error=");
        // Strings.finish receives the builder, the error text, which may be null, and the closing
        // parenthesis.
        return Strings.finish(sb, this.error, ")");
    }
}
