/*
 * Ten Compose content lambdas, chosen by $case, draw parts of several screens from one captured
 * State. Cases 0 and 8 fill a page header's row, cases 1 to 7 are lazy-list items of the expense
 * screen, and any other value fills a sheet's column. Each branch casts both the receiver and the
 * State's current value to the type it expects, so the case number and the State given to the
 * constructor must match; a mismatch throws ClassCastException during composition. Every branch
 * checks the receiver, skips when allowed, and otherwise starts an optional trace, draws, and
 * closes the trace.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import global.tar.greatsage.data.SystemUiState;

import java.util.List;

import app.chart.ArtImageKt;
import app.dashboard.CurseState;
import app.dashboard.CurseUiState;
import app.dashboard.ExpenseBudget;
import app.dashboard.ExpenseUiState;
import app.dashboard.NutritionUiState;
import app.ui.components3.WaveMath;
import app.ui.kit.PieceUtils;
import compose.canvas.Color2;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import compat.compose.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScreenContentItemLambda implements Function3 {
    /**
     * Branch selector set at construction: 0 to 8 each have their own branch, and every other
     * value shares the default branch.
     */
    public final int $case;
    /**
     * Each branch reads this through getValue() while composing, so it sees the current value, and
     * Compose records the read for recomposition.
     */
    public final State $state$delegate;

    /**
     * The constructor takes the State first, then the case.
     */
    public ScreenContentItemLambda(State state, int i) {
        this.$case = i;
        this.$state$delegate = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        final State state = this.$state$delegate;
        // Only case 5 assigns this, and it stays null when the expense state has no budget.
        Double valueOf = null;
        Unit unit2 = unit;
        switch (this.$case) {
            case 0:
                // Cases 0 and 8 run as a page header's row content, so the receiver is a RowScope.
                RowScope panelScope2 = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                // Throws if the receiver is null; the string given is the name reported.
                Intrinsics.checkNotNullParameter(panelScope2, "$this$PageHeader");
                // Draws unless the change flags report no change and the composer allows skipping;
                // in that case the whole group is skipped.
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1613259438, intValue, -1, "global.tar.greatsage.ui.screens.CurseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurseScreen.kt:143)");
                    }
                    // The replace group around the conditional loader keeps the slots after it
                    // aligned whether or not the loader is drawn.
                    composer.startReplaceGroup(-557983159);
                    // The loader appears only while the curse state is loading. The level mark
                    // below does not depend on this, so both can appear together.
                    if (((CurseUiState) state.getValue()).isLoading) {
                        PieceUtils.SageOrbitLoader(14, 432, Color2.orbitColor, composer, null);
                    }
                    composer.endReplaceGroup();
                    CurseState curseState = ((CurseUiState) state.getValue()).state;
                    // With no curse state yet, the row has no level mark; at level 7 the mark
                    // reads "7" with the caption "level".
                    if (curseState != null) {
                        PieceUtils.HeaderMark(String.valueOf(curseState.level), "level", null, composer, 48);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit2;
            case 1:
                // Cases 1 to 7 are lazy-list items, so the receiver is a LazyItemScope and the
                // State must hold an ExpenseUiState.
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                if ((intValue2 & 17) != 16 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1108826378, intValue2, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:183)");
                    }
                    List list = ExpenseScreens.MONTH_NAMES;
                    // The per-currency totals are passed to CurrencyLine unchanged.
                    ExpensePartsKt.CurrencyLine(((ExpenseUiState) state.getValue()).byCurrency, composer2, 0);
                    // Here the trace end is guarded by WaveMath.isTraceActive, which also receives
                    // a modifier and 12, instead of the isTraceInProgress check used in cases 0, 2
                    // and 8 and in the default branch.
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer2, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit2;
            case 2:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if ((intValue3 & 17) != 16 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(197946635, intValue3, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:184)");
                    }
                    List list2 = ExpenseScreens.MONTH_NAMES;
                    // The budget history goes to BudgetLedger. This is the only expense item that
                    // closes its trace with the isTraceInProgress check.
                    ExpensePartsKt.BudgetLedger(((ExpenseUiState) state.getValue()).budgetHistory, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit2;
            case 3:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if ((intValue4 & 17) != 16 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1998197355, intValue4, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:131)");
                    }
                    List list3 = ExpenseScreens.MONTH_NAMES;
                    // Passes the total, count, budget, monthly trend, month and year, each read
                    // from the State's current value.
                    ExpensePartsKt.BurnHero(((ExpenseUiState) state.getValue()).totalUsd, ((ExpenseUiState) state.getValue()).count, ((ExpenseUiState) state.getValue()).budget, ((ExpenseUiState) state.getValue()).monthlyTrend, ((ExpenseUiState) state.getValue()).month, ((ExpenseUiState) state.getValue()).year, composer4, 0);
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer4, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit2;
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope4, "$this$item");
                if ((intValue5 & 17) != 16 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(457378054, intValue5, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:143)");
                    }
                    List list4 = ExpenseScreens.MONTH_NAMES;
                    List list5 = ((ExpenseUiState) state.getValue()).byCategory;
                    double d9 = ((ExpenseUiState) state.getValue()).totalUsd;
                    // The colour lookup is remembered. On the first composition the slot is empty,
                    // so CategoryColorFunction.INSTANCE is stored; later compositions read back
                    // the same object, which keeps CategoryStack's parameter stable.
                    composer5.startReplaceGroup(-382067819);
                    Object rememberedValue = composer5.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = CategoryColorFunction.INSTANCE;
                        composer5.updateRememberedValue(rememberedValue);
                    }
                    FunctionReferenceImpl colorReference = (FunctionReferenceImpl) rememberedValue;
                    composer5.endReplaceGroup();
                    Function1 function1 = (Function1) colorReference;
                    // The icon lookup uses the same remember pattern, in its own replace group
                    // with its own key.
                    composer5.startReplaceGroup(-382067276);
                    Object rememberedValue2 = composer5.rememberedValue();
                    if (rememberedValue2 == companion.getEmpty()) {
                        rememberedValue2 = CategoryIconFunction.INSTANCE;
                        composer5.updateRememberedValue(rememberedValue2);
                    }
                    FunctionReferenceImpl iconReference = (FunctionReferenceImpl) rememberedValue2;
                    composer5.endReplaceGroup();
                    // CategoryStack receives the category list, the overall total and both
                    // remembered lookups.
                    ExpensePartsKt.CategoryStack(list5, d9, function1, (Function1) iconReference, composer5, 3456);
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer5, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit2;
            case 5:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope5, "$this$item");
                if ((intValue6 & 17) != 16 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-453501689, intValue6, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:149)");
                    }
                    List list6 = ExpenseScreens.MONTH_NAMES;
                    List list7 = ((ExpenseUiState) state.getValue()).byDay;
                    int i9 = ((ExpenseUiState) state.getValue()).month;
                    int i10 = ((ExpenseUiState) state.getValue()).year;
                    ExpenseBudget expenseBudget = ((ExpenseUiState) state.getValue()).budget;
                    // Only the budget's USD amount is passed on. A budget of 1200.0 gives DayBars
                    // 1200.0; with no budget it gets null.
                    if (expenseBudget != null) {
                        valueOf = Double.valueOf(expenseBudget.usdAmount);
                    }
                    // This branch remembers CategoryColorFunction2, not the CategoryColorFunction
                    // used in case 4.
                    composer6.startReplaceGroup(-382058379);
                    Object rememberedValue3 = composer6.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = CategoryColorFunction2.INSTANCE;
                        composer6.updateRememberedValue(rememberedValue3);
                    }
                    FunctionReferenceImpl colorReference2 = (FunctionReferenceImpl) rememberedValue3;
                    composer6.endReplaceGroup();
                    ExpensePartsKt.DayBars(list7, i9, i10, valueOf, (Function1) colorReference2, composer6, 24576);
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer6, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit2;
            case 6:
                LazyItemScope lazyItemScope6 = (LazyItemScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope6, "$this$item");
                if ((intValue7 & 17) != 16 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1364381432, intValue7, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:155)");
                    }
                    List list8 = ExpenseScreens.MONTH_NAMES;
                    List list9 = ((ExpenseUiState) state.getValue()).monthlyTrend;
                    // The month and year come from the current state, together with the trend
                    // list.
                    ExpensePartsKt.TwelveMonths(list9, ((ExpenseUiState) state.getValue()).month, ((ExpenseUiState) state.getValue()).year, composer7, 0);
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer7, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit2;
            case 7:
                LazyItemScope lazyItemScope7 = (LazyItemScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(lazyItemScope7, "$this$item");
                if ((intValue8 & 17) != 16 || !composer8.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1087317612, intValue8, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:178)");
                    }
                    // A spacer built by SizeKt.h with 12 comes before the commitments block,
                    // inside the same item.
                    SpacerKt.Spacer(SizeKt.h(Modifier.Companion, 12), composer8, 6);
                    List list10 = ExpenseScreens.MONTH_NAMES;
                    // The recurring items and their totals go to Commitments together.
                    ExpensePartsKt.Commitments(((ExpenseUiState) state.getValue()).recurringItems, ((ExpenseUiState) state.getValue()).recurringTotals, composer8, 0);
                    if (WaveMath.isTraceActive(Modifier.Companion, 12, composer8, 6)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit2;
            case 8:
                RowScope panelScope3 = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(panelScope3, "$this$PageHeader");
                if ((intValue9 & 17) != 16 || !composer9.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(967147606, intValue9, -1, "global.tar.greatsage.ui.screens.NutritionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NutritionScreen.kt:174)");
                    }
                    // Shows the number of meals as text: three meals give "3" with the caption
                    // "meals". Both the summary and its meal list must be present, since both are
                    // dereferenced.
                    PieceUtils.HeaderMark(String.valueOf(((NutritionUiState) state.getValue()).summary.meals.size()), "meals", null, composer9, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit2;
            // Every $case above 8 or below 0 ends up here, and the branch treats the receiver as a
            // ColumnScope and the State as a SystemUiState.
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "$this$VaultSheet");
                if ((intValue10 & 17) != 16 || !composer10.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1457997837, intValue10, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:499)");
                    }
                    // The system state's history goes to ArtImageKt.HistoryList.
                    ArtImageKt.HistoryList(((SystemUiState) state.getValue()).getHistory(), composer10, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit2;
        }
    }
}
