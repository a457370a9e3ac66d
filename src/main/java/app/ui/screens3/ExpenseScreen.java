/*
 * Builds the expense screen content at two nesting levels with one class, chosen by mode. Any mode
 * other than 0 runs as SceneHost content. It draws a black layer whose alpha follows a derived
 * scroll value, then opens a full-size BoxWithConstraints whose content is a new ExpenseScreen
 * with mode 0 carrying the same fields. Mode 0 works out the list height from the box constraints
 * and the sheet padding. It then provides insideScene as true to the list content in
 * ExpenseScreenLambda and overlays a centered loading indicator while the first load is still
 * empty.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.lazy.LazyListState;
import app.dashboard.ExpenseUiState;
import app.dashboard.ExpenseViewModel;
import androidx.compose.ui.Alignment;
import app.flow.Alignments;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import java.util.List;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import app.layout.ContentBox;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Dp;
import app.ui.components3.SageLoadingIndicators;
import kotlin.jvm.internal.Intrinsics;

public final class ExpenseScreen implements Function3
{
    /**
     * showDialog and showSheet are only forwarded to ExpenseScreenLambda; this class never reads
     * them.
     */
    public final MutableState showDialog;
    public final ExpenseViewModel expenseRequest;
    public final MutableState showSheet;
    /**
     * 0 selects the BoxWithConstraints content; any other value selects the SceneHost content.
     */
    public final int mode;
    public final LazyListState listState;
    public final State expenseTotal;
    public final Function0 onExpenseClick;

    public ExpenseScreen(
      LazyListState listState,
      State expenseTotal,
      Function0 onExpenseClick,
      ExpenseViewModel expenseRequest,
      MutableState showDialog,
      MutableState showSheet,
      int mode
   ) {
      super();
      this.mode = mode;
      this.listState = listState;
      this.expenseTotal = expenseTotal;
      this.onExpenseClick = onExpenseClick;
      this.expenseRequest = expenseRequest;
      this.showDialog = showDialog;
      this.showSheet = showSheet;
    }

    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // OR-ed into the mask when the box scope changed; 2 marks it unchanged.
        int changedFlag = 4;
        switch (this.mode) {
            case 0: {
                // Content inside BoxWithConstraints.
                BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // The scope bits are filled in only when the caller left them unset, so the skip
                // test below sees whether the box scope changed.
                if ((i & 6) == 0) {
                    i |= !composer.changed(boxScope) ? 2 : changedFlag;
                }
                // With the scope unchanged and skipping allowed, the whole content is skipped.
                if ((i & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-278889504, i, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous> (ExpenseScreen.kt:100)");
                    }
                    // The sheet padding comes from a composition local, so a change to it
                    // recomposes this content.
                    PaddingValues padding = (PaddingValues) composer.consume(app.sheet.SheetLayoutKt.getLocalSheetPadding());
                    // For example, a max height of 800 and a top padding of 30 give 480 - 70 - 30
                    // = 380.
                    float available = compat.compose.DrawScopes.maxHeight(boxScope) * 0.6f - 70 - compat.compose.DrawScopes.paddingTop(padding);
                    // Small screens are floored at 180; a max height of 300 with padding 20 gives
                    // 90, which is raised to 180.
                    float listHeight = kotlin.ranges.RangesKt.coerceAtLeast(available, 180.0f);
                    ProvidedValue value = ScreenLocals.insideScene.provides(Boolean.TRUE);
                    State expenseTotalState = this.expenseTotal;
                    MutableState showDialog = this.showDialog;
                    MutableState showSheet = this.showSheet;
                    LazyListState listState = this.listState;
                    Function0 onExpenseClick = this.onExpenseClick;
                    ExpenseViewModel viewModel = this.expenseRequest;
                    float height = listHeight;
                    // Only the list content sees insideScene as true; the loading indicator below
                    // is outside the provider.
                    CompositionLocalKt.CompositionLocalProvider(value, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1128480608, true, new ExpenseScreenLambda(listState, padding, expenseTotalState, onExpenseClick, viewModel, height, showDialog, showSheet), composer, 54), composer, ProvidedValue.$stable | 0x30);
                    List categories = ExpenseDefaults.categories;
                    // The spinner shows only while loading with no expenses yet; once any expense
                    // is loaded, later reloads keep the list without it.
                    if (((ExpenseUiState) expenseTotalState.getValue()).isLoading && ((ExpenseUiState) expenseTotalState.getValue()).expenses.isEmpty()) {
                        Modifier.Companion companion = Modifier.Companion;
                        Alignment center = Alignments.center;
                        // Emitted after the list so it draws above it, centered in the box.
                        SageLoadingIndicators.showLoadingIndicator(androidx.compose.foundation.layout.b_2.a.align(companion, center), 0.0f, 0L, null, composer, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            default: {
                BoxScope sceneHost = (BoxScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int i = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(sceneHost, "$this$SceneHost");
                if ((i & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1887909130, i, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous> (ExpenseScreen.kt:97)");
                    }
                    // expenseRequest here is the composer under another name.
                    var expenseRequest = composer;
                    composer.startReplaceGroup(-1507223012);
                    var listState = this.listState;
                    // Remembered without keys, so the derived state is made on the first
                    // composition and keeps the listState it captured then.
                    Object rememberedAlpha = composer.rememberedValue();
                    if (rememberedAlpha == Composer.Companion.getEmpty()) {
                        rememberedAlpha = SnapshotStateKt.derivedStateOf(new ScrollStateProbe(listState, 4));
                        expenseRequest.updateRememberedValue(rememberedAlpha);
                    }

                    State listState2 = (State) rememberedAlpha;
                    expenseRequest.endReplaceGroup();
                    expenseRequest.startReplaceGroup(-1507217218);
                    // The tint layer is emitted only while the derived value is positive; for
                    // example, 0.3 draws black at 30% alpha behind the box content.
                    if (((Number) listState2.getValue()).floatValue() > 0.0f) {
                        Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        long diff = Color2.withAlpha(Color2.black, ((Number) listState2.getValue()).floatValue());
                        androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.a_2.b(modifier, diff, ColorFactory.rectangle), expenseRequest, 0);
                    }

                    expenseRequest.endReplaceGroup();
                    Modifier modifier4 = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    State expenseTotalState = this.expenseTotal;
                    var showDialog = this.showDialog;
                    var showSheet = this.showSheet;
                    var listState3 = this.listState;
                    Function0 expenseRequest5 = this.onExpenseClick;
                    ExpenseViewModel totalExpense = this.expenseRequest;
                    // The inner lambda is a fresh ExpenseScreen with mode 0, and its
                    // composable-lambda key matches the trace key used in that branch.
                    androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier4, null, false, (Function3)ComposableLambdaKt.rememberComposableLambda(-278889504, true, new ExpenseScreen(listState3, expenseTotalState, expenseRequest5, totalExpense, showDialog, showSheet, 0), expenseRequest, 54), expenseRequest, 3078, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Both branches return Unit, skipped or not.
                return unit;
            }
        }
    }
}
