/*
 * Copies one expense snapshot into a WatchFaceRenderer as a coroutine body: the spend level, a
 * positive budget ceiling, the five leading category shares, today's expense count, up to twelve
 * monthly totals and how far the month has run. Whether the snapshot's month and year match the
 * clock decides the count, the fraction and the reset step. The MutableState holds the last
 * expense count seen. A rise in that count during the current month sets resetPending, and the
 * stored count is replaced only once loading has ended.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import compose.canvas.ColorFactory;
import kotlinx.coroutines.CoroutineScope;
import app.dashboard.CategoryBreakdown;
import app.dashboard.ExpenseBudget;
import app.dashboard.ExpenseItem;
import app.dashboard.ExpenseUiState;
import app.dashboard.MonthlySpend;
import app.island.ItemComparator;
import app.scene2.WatchFaceRenderer;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CalendarStateLambda extends SuspendLambda implements Function2 {
    /**
     * Shared with the caller across runs: it is read to detect a larger count and written after
     * each run that is not loading.
     */
    public final MutableState mutableState;
    public final ExpenseUiState expenseState;
    public final WatchFaceRenderer renderer;

    public CalendarStateLambda(ExpenseUiState expenseUiState, WatchFaceRenderer watchFaceRenderer, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.expenseState = expenseUiState;
        this.renderer = watchFaceRenderer;
        this.mutableState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new continuation gets a fresh instance over the same three references, and invoke
        // relies on this before running the body.
        return new CalendarStateLambda(this.expenseState, this.renderer, this.mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarStateLambda)create((CoroutineScope) obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        boolean z;

        // A failed resume value is rethrown before any renderer field is touched.
        ResultKt.throwOnFailure(obj);
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 to match the state's 1-based month. Both
        // month and year must match to take the current-month path.
        if ((instance.get(2) + 1) != this.expenseState.month || (instance.get(1)) != this.expenseState.year) {
            z = false;
        } else {
            z = true;
        }

        // Gives the number of days in the shown month: month 4 becomes zero-based 3 and yields 30.
        int daysInMonth = new GregorianCalendar(this.expenseState.year, this.expenseState.month - 1, 1).getActualMaximum(5);
        WatchFaceRenderer watchFace2 = this.renderer;
        watchFace2.currentLevel = this.expenseState.totalUsd;
        ExpenseBudget budget = this.expenseState.budget;
        Double maxLevel;
        // A missing budget, or one at or below zero, leaves maxLevel null.
        if (budget != null) {
            maxLevel = new Double(budget.usdAmount);
            if (!(maxLevel.doubleValue() > 0.0d)) {
                maxLevel = null;
            }
        } else {
            maxLevel = null;
        }
        watchFace2.maxLevel = maxLevel;
        Double totalUsd = new Double(this.expenseState.totalUsd);
        if (!(totalUsd.doubleValue() > 0.0d)) {
            totalUsd = null;
        }
        // A zero or negative total divides by 1 instead, so shares then equal the raw amounts.
        // With a total of 200, a category of 50 gives 0.25.
        double divisor = totalUsd != null ? totalUsd.doubleValue() : 1.0d;
        // The categories are sorted with comparator kind 15 and cut to the first five. Fewer
        // categories give a shorter list.
        Iterable byCategory = CollectionsKt.take(CollectionsKt.sortedWith(this.expenseState.byCategory, new ItemComparator(15)), 5);
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(byCategory, 10));
        for (CategoryBreakdown item : (Iterable<CategoryBreakdown>) byCategory) {
            // Masking with 0xFFFFFF keeps the RGB bits of the ARGB int and drops the alpha.
            int category = ColorFactory.toArgb(ExpenseScreens.categoryColor(item.category)) & 16777215;
            Integer color = new Integer(category);
            double usd = item.usd / divisor;
            Double share = new Double(usd);
            destination.add(new Pair(color, share));
        }
        this.renderer.samples = destination;
        // Today's date is formatted with the US locale so the digits stay ASCII. It is matched as
        // a substring, so expense dates that carry a time suffix still count.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String format = simpleDateFormat.format(instance.getTime());
        // Count the expenses dated today
        int todayCount = 0;
        // Outside the current month the count stays 0.
        if (z) {
            List expenses = this.expenseState.expenses;
            if (!expenses.isEmpty()) {
                Iterator iterator = expenses.iterator();
                while (iterator.hasNext()) {
                    String date = ((ExpenseItem) iterator.next()).date;
                    // The count can only go negative by wrapping past Integer.MAX_VALUE, and that
                    // case throws.
                    if (StringsKt.contains(date, format, false) && ++todayCount < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
            }
        }
        this.renderer.count = todayCount;
        // After sorting with comparator kind 14, takeLast keeps the final twelve entries, or all
        // of them if there are fewer.
        Iterable monthlyTrend = CollectionsKt.takeLast(CollectionsKt.sortedWith(this.expenseState.monthlyTrend, new ItemComparator(14)), 12);
        ArrayList destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(monthlyTrend, 10));
        for (MonthlySpend spend : (Iterable<MonthlySpend>) monthlyTrend) {
            destination2.add(new Double(spend.totalUsd));
        }
        this.renderer.forecastData = destination2;
        // Gives the fraction of the month elapsed: day 15 of a 30-day month gives 0.5. Any other
        // month counts as complete at 1.0.
        this.renderer.fraction = z ? (double) instance.get(5) / daysInMonth : 1.0d;
        if (z) {
            int i2 = this.expenseState.count;
            State state = this.mutableState;
            int current = ((Number)state.getValue()).intValue();
            // The reset fires only when the stored count is between zero and the new count. A
            // negative stored value never triggers it.
            if (current >= 0 && current < i2) {
                this.renderer.resetPending = true;
            }
        }
        // While loading, the stored count is left alone, so the next run that is not loading still
        // compares against the previous count.
        if (!this.expenseState.isLoading) {
            MutableState state2 = this.mutableState;
            int count = this.expenseState.count;
            state2.setValue(count);
        }
        return Unit.INSTANCE;
    }
}
