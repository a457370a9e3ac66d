/*
 * Renders the expense list as a LazyColumn padded for the status bar, with a remembered
 * ListContentBuilder as the list's content. The captured list state and outer padding shape the
 * column itself. The UI state, update callback, view model, size and the selected and edit
 * MutableStates are handed to ListContentBuilder, which is rebuilt only when some of them change.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.WeakHashMap;

import app.dashboard.ExpenseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpenseScreenLambda implements Function2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final androidx.compose.foundation.layout.PaddingValues paddingValues;
    public final State uiState;
    public final Function0 onUpdate;
    public final ExpenseViewModel viewModel;
    public final float size;
    public final MutableState selectedState;
    public final MutableState editState;

    public ExpenseScreenLambda(androidx.compose.foundation.lazy.LazyListState lazyListState, androidx.compose.foundation.layout.PaddingValues paddingValues, State state, Function0 function0, ExpenseViewModel expenseViewModel, float f, MutableState mutableState, MutableState mutableState2) {
        this.listState = lazyListState;
        this.paddingValues = paddingValues;
        this.uiState = state;
        this.onUpdate = function0;
        this.viewModel = expenseViewModel;
        this.size = f;
        this.selectedState = mutableState;
        this.editState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body is skipped only when three things hold: bit 0 (forced recomposition) is clear,
        // bit 1 marks the inputs as unchanged, and the composer is skipping. For example, flags 2
        // can skip but flags 3 cannot.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1128480608, intValue, -1, "global.tar.greatsage.ui.screens.ExpenseScreen.<anonymous>.<anonymous>.<anonymous> (ExpenseScreen.kt:104)");
            }
            Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            if (ComposerKt.isTraceInProgress()) {
                // This trace pair brackets only the status-bar insets lookup and is emitted only
                // while tracing.
                ComposerKt.traceEventStart(-675090670, 6, -1, "androidx.compose.foundation.layout.<get-statusBars> (WindowInsets.android.kt:192)");
            }
            // touches the insets holder's static state before the lookup
            WeakHashMap viewMap = app.layout.WindowInsets2.viewMap;
            // Insets are looked up through the composer. Only their statusBars part pads the
            // column, added on top of the full-size modifier.
            app.layout.WindowInsets2 insets = app.layout.WindowInsets2.current(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPaddingKt.windowInsetsPadding(fillElement, insets.statusBars);
            // extra bottom space below the list content
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom(this.paddingValues) + 100, 7);
            composer.startReplaceGroup(-2060170373);
            State state = this.uiState;
            // The builder is rebuilt on first composition, or when the UI state, callback, view
            // model, size or selected state changes. editState is not one of these keys, so a
            // different editState instance on its own keeps the builder that holds the earlier
            // reference.
            boolean contentChanged = composer.changed(state) | composer.changed(this.onUpdate) | composer.changedInstance(this.viewModel) | composer.changed(this.size) | composer.changed(this.selectedState);
            Object rememberedValue = composer.rememberedValue();
            if (contentChanged || rememberedValue == Composer.Companion.getEmpty()) {
                float f = this.size;
                MutableState mutableState = this.selectedState;
                Function0 function0 = this.onUpdate;
                ExpenseViewModel expenseViewModel = this.viewModel;
                MutableState mutableState2 = this.editState;
                rememberedValue = new ListContentBuilder(function0, expenseViewModel, f, mutableState, state, mutableState2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 listContent = (Function1) rememberedValue;
            composer.endReplaceGroup();
            // The column takes the insets modifier, the captured list state (so scroll position
            // survives recomposition), the padding built above and the remembered content builder.
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, this.listState, contentPadding, false, null, null, null, false, listContent, composer, 0, 248);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
