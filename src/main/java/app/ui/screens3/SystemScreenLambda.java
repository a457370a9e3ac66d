/*
 * Builds a "FUEL" vault sheet from two nested composable bodies. Variant 1 comes from the
 * constructor that takes the pending state first and runs inside AnimatedVisibility. It remembers
 * a dismiss action and hands VaultSheet a remembered composable lambda that holds a new variant-0
 * instance with the same view model, action and states. Variant 0 is that sheet's column content:
 * it filters the UI state's quests to those whose verify method is MEAL_PHOTO, shows them in
 * FuelDeck with remembered click and toggle handlers, and then adds a clickable caption. The two
 * variants share pendingState and sheetState, which the handlers they create receive.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.dashboard.SystemViewModel;
import app.layout.ColumnScope;
import app.theme.ThemeColors;
import app.theme.TextStyles;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import app.easing.Easing;
import app.ui5.TextComposable;
import app.animation.SystemDeckComponents;
import app.lists.ListUtils;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.internal.Intrinsics;

public final class SystemScreenLambda implements Function3 {
    // 0: content of the fuel vault sheet, 1: the animated sheet wrapper
    public final int variant;
    public final MutableState pendingState;
    public final SystemViewModel vaultViewModel;
    public final Function0 onVaultAction;
    /**
     * This state is read on each run of variant 0, so a new quest list in the UI state is picked
     * up when this body recomposes.
     */
    public final State uiState$delegate;
    public final MutableState sheetState;

    public SystemScreenLambda(MutableState mutableState, SystemViewModel systemViewModel, Function0 function0, State state, MutableState mutableState2) {
        this.variant = 1;
        this.pendingState = mutableState;
        this.vaultViewModel = systemViewModel;
        this.onVaultAction = function0;
        this.uiState$delegate = state;
        this.sheetState = mutableState2;
    }

    public SystemScreenLambda(SystemViewModel systemViewModel, Function0 function0, State state, MutableState mutableState, MutableState mutableState2) {
        this.variant = 0;
        this.vaultViewModel = systemViewModel;
        this.onVaultAction = function0;
        this.uiState$delegate = state;
        this.pendingState = mutableState;
        this.sheetState = mutableState2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                androidx.compose.foundation.layout.ColumnScope $this$VaultSheet = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$VaultSheet, "$this$VaultSheet");
                // The body is skipped only when the flags masked by 17 equal 16 and the composer
                // allows skipping; the column scope is only null-checked.
                if (($changed & 17) != 16 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-556929902, $changed, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:504)");
                    }
                    Iterable quests = ((SystemUiState) this.uiState$delegate.getValue()).getQuests();
                    ArrayList fuelQuests = new ArrayList();
                    for (Object element : quests) {
                        SystemQuest it = (SystemQuest) element;
                        // Matching ignores case by upper-casing with Locale.ROOT, so "meal_photo"
                        // and "Meal_Photo" both qualify and locale-specific case rules cannot
                        // change the result.
                        String toUpperCase = it.getVerifyMethod().toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(toUpperCase, "toUpperCase(...)");
                        if (toUpperCase.equals("MEAL_PHOTO")) {
                            fuelQuests.add(element);
                        }
                    }
                    $composer.startReplaceGroup(324796211);
                    // The click handler is rebuilt only when the view model instance changes or
                    // nothing is remembered yet. Otherwise the same QuestClickHandler is reused,
                    // which keeps its identity stable for FuelDeck.
                    boolean invalid$iv = $composer.changedInstance(this.vaultViewModel);
                    SystemViewModel systemViewModel = this.vaultViewModel;
                    MutableState mutableState = this.pendingState;
                    MutableState mutableState2 = this.sheetState;
                    Object it$iv = $composer.rememberedValue();
                    if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                        Object value$iv = new QuestClickHandler(systemViewModel, mutableState, mutableState2, 2);
                        $composer.updateRememberedValue(value$iv);
                        it$iv = value$iv;
                    }
                    Function1 onQuestClick = (Function1) it$iv;
                    Object it$iv2 = Easing.startGroupRemembered($composer, 324802404);
                    // SwitchLambda(6) captures nothing, so it is created once and kept for the
                    // life of this group.
                    if (it$iv2 == Composer.Companion.getEmpty()) {
                        it$iv2 = new SwitchLambda(6);
                        $composer.updateRememberedValue(it$iv2);
                    }
                    Function1 onToggle = (Function1) it$iv2;
                    // This closes the group opened before the click-handler remember; every
                    // startReplaceGroup here needs its matching end, or the slot table goes out of
                    // step.
                    $composer.endReplaceGroup();
                    SystemDeckComponents.FuelDeck(fuelQuests, onQuestClick, onToggle, $composer, 384);
                    TextStyles.INSTANCE.getClass();
                    TextStyle tabularBodyStyle = TextStyles.tabularBodyStyle;
                    ThemeColors.INSTANCE.getClass();
                    long textColor = ThemeColors.activeScheme.secondaryText;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.n(16, 0.0f, 2, Modifier.Companion);
                    $composer.startReplaceGroup(324813274);
                    // changed() compares onVaultAction by equality, unlike changedInstance above,
                    // so the caption handler is rebuilt whenever a non-equal action arrives.
                    boolean invalid$iv2 = $composer.changed(this.onVaultAction);
                    Function0 function0 = this.onVaultAction;
                    MutableState mutableState3 = this.pendingState;
                    Object it$iv3 = $composer.rememberedValue();
                    if (invalid$iv2 || it$iv3 == Composer.Companion.getEmpty()) {
                        // The caption's click handler wraps onVaultAction together with
                        // pendingState.
                        it$iv3 = new ToggleAction(function0, mutableState3, 5);
                        $composer.updateRememberedValue(it$iv3);
                    }
                    Function0 onCaptionClick = (Function0) it$iv3;
                    $composer.endReplaceGroup();
                    // The caption is drawn after the deck and becomes clickable through
                    // onCaptionClick; it uses tabularBodyStyle with the secondary text colour.
                    TextComposable.Text("Full kitchen is Nutrition.", androidx.compose.foundation.a_2.g(paddedModifier, false, null, onCaptionClick, 7), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, tabularBodyStyle, $composer, 6, 1572864, 65528);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                AnimatedVisibilityScope $this$AnimatedVisibility = (AnimatedVisibilityScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = ((Number) p2).intValue();
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                // Unlike variant 0, this body has no skip check and runs whenever
                // AnimatedVisibility invokes it.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1737566594, $changed, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:503)");
                }
                $composer.startReplaceGroup(1861167368);
                Object it$iv = $composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                MutableState mutableState = this.pendingState;
                // The dismiss action has no key, so it is created on the first composition only
                // and reused after that.
                if (it$iv == empty) {
                    it$iv = new StateResetAction(mutableState, 21);
                    $composer.updateRememberedValue(it$iv);
                }
                Function0 onDismiss = (Function0) it$iv;
                $composer.endReplaceGroup();
                State state = this.uiState$delegate;
                MutableState mutableState2 = this.sheetState;
                // The content lambda is remembered under key -556929902, the same key variant 0
                // uses for tracing, and it receives this instance's view model, action and both
                // states.
                ListUtils.VaultSheet("FUEL", onDismiss,
                        ComposableLambdaKt.rememberComposableLambda(-556929902, true,
                        new SystemScreenLambda(this.vaultViewModel, this.onVaultAction, state, mutableState, mutableState2), $composer, 54), $composer, 438);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
