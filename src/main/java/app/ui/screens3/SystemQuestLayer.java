/*
 * Supplies two composable lambda bodies that show a system quest over the screen. The kind-1
 * instance remembers a ClearStateAction for the view model and quest state, then passes it to Veil
 * together with 0.3 and a remembered kind-0 instance as content. The kind-0 instance builds a
 * centered, glass-backed node whose measure policy arranges children from the top and centers them
 * horizontally. It fills that node with the quest summary, the quest title when a quest exists,
 * the refusal verdict for text, and a "Got it" pill whose callback is another remembered
 * ClearStateAction. Both kinds share the text, view model and quest state fields. The two
 * constructors differ only in argument order and the kind they set.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation.QuestAction;
import app.animation.QuestRefusalScreen;
import app.dashboard.SystemViewModel;
import app.math.UiUtilsKt;
import app.scene3.GlassDrawing;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components3.DesignTokens;
import app.chart.VeilKt;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

public final class SystemQuestLayer implements Function3 {
    /**
     * 1 for the outer layer body and 0 for the content passed to Veil; it is set only by which
     * constructor is used.
     */
    public final int kind;
    public final MutableState questState;
    public final String text;
    public final SystemViewModel viewModel;

    public SystemQuestLayer(SystemViewModel systemViewModel, MutableState mutableState, String str) {
        this.kind = 1;
        this.viewModel = systemViewModel;
        this.questState = mutableState;
        this.text = str;
    }

    public SystemQuestLayer(String str, SystemViewModel systemViewModel, MutableState mutableState) {
        this.kind = 0;
        this.text = str;
        this.viewModel = systemViewModel;
        this.questState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is the Compose changed-flags int, which decides whether the body can
        // be skipped.
        int intValue = ((Number) obj3).intValue();
        String str = this.text;
        MutableState mutableState = this.questState;
        SystemViewModel systemViewModel = this.viewModel;
        switch (this.kind) {
            case 1:
                androidx.compose.foundation.layout.BoxScope scopeHost = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer composer = (Composer) obj2;
                Intrinsics.checkNotNullParameter(scopeHost, "$this$Layer");
                // Skips only when the flags report no changed parameters and the composer allows
                // skipping; otherwise the body runs.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1619034065, intValue, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:592)");
                    }
                    composer.startReplaceGroup(1861321538);
                    // The action is rebuilt when the view model instance changes, or on first
                    // composition when nothing is remembered yet. mutableState is captured but is
                    // not part of the key.
                    boolean viewModelChanged = composer.changedInstance(systemViewModel);
                    Object value = composer.rememberedValue();
                    if (viewModelChanged || value == Composer.Companion.getEmpty()) {
                        value = new ClearStateAction(systemViewModel, mutableState, 6);
                        composer.updateRememberedValue(value);
                    }
                    composer.endReplaceGroup();
                    // The kind-0 content goes through rememberComposableLambda, so Veil gets a
                    // content lambda remembered across recompositions rather than a new one each
                    // time.
                    VeilKt.Veil(null, (Function0) value, 0.3f, ComposableLambdaKt.rememberComposableLambda(1151483094, true, new SystemQuestLayer(str, systemViewModel, mutableState), composer, 54), composer, 3456, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.layout.BoxScope scopeHost2 = (androidx.compose.foundation.layout.BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                Intrinsics.checkNotNullParameter(scopeHost2, "$this$Veil");
                // When the caller gave no state for the scope parameter, it is computed here: 4 if
                // the scope changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(scopeHost2) ? 4 : 2;
                }
                // With the scope unchanged and skipping allowed, the whole content is skipped.
                if ((intValue & 19) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1151483094, intValue, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:593)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier alignedModifier = scopeHost2.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenter());
                    float f = 22;
                    androidx.compose.ui.Modifier glassModifier = GlassDrawing.glassBackground(androidx.compose.foundation.layout.a_2.n(f, 0.0f, 2, alignedModifier), m0.f_2.b(28), null, 0.0f, 0.0f, composer2, 0, 30);
                    composer2.startReplaceGroup(324953256);
                    Object value2 = composer2.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (value2 == companion.getEmpty()) {
                        // Remembered with no key, so the same pointer handler stays in this slot.
                        // Because pointerInput is keyed on Unit, recomposition never restarts it.
                        value2 = new WarmupLambda();
                        composer2.updateRememberedValue(value2);
                    }
                    composer2.endReplaceGroup();
                    androidx.compose.ui.Modifier pointerModifier = SuspendingPointerInputFilterKt.pointerInput(glassModifier, Unit.INSTANCE, (Function2) value2);
                    float f3 = 24;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.m(pointerModifier, f3, f3);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer2, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    // Materializes the modifier chain against this composer before it is set on
                    // the node.
                    androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer2, paddedModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A node can only be emitted under an applier; without one, invalidApplier is
                    // called.
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    // On first composition a new node is created from the factory; on
                    // recomposition the existing node is reused.
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer extracted = Updater.constructor_impl(composer2);
                    Updater.set_impl_2(extracted, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(extracted, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only when inserting, or when it differs
                    // from the remembered value, which avoids redundant updates.
                    if (extracted.getInserting() || !Intrinsics.areEqual(extracted.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        L0.L_2.u(compositeKeyHash, extracted, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(extracted, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // Reading the state during composition makes this content recompose whenever
                    // the quest value changes.
                    SystemQuest systemQuest = (SystemQuest) mutableState.getValue();
                    if (systemQuest != null) {
                        // Separate replace groups keep the two QuestSummary call sites in distinct
                        // slots, since one passes a one-element quest list and the other passes
                        // null.
                        composer2.startReplaceGroup(-1174323567);
                        List listSingletonList = CollectionsKt.listOf(systemQuest);
                        UiUtilsKt.QuestSummary(false, false, null, null, listSingletonList, true, null, composer2, 197046, 72);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1174318349);
                        UiUtilsKt.QuestSummary(false, false, null, null, null, true, null, composer2, 197046, 88);
                        composer2.endReplaceGroup();
                    }
                    // This group is started whether or not a quest exists, so the slot structure
                    // stays the same and only its contents vary.
                    composer2.startReplaceGroup(-1174315314);
                    if (systemQuest != null) {
                        String title = systemQuest.getTitle();
                        TextStyles.INSTANCE.getClass();
                        androidx.compose.ui.text.TextStyle textStyleTabularBodyStyle = TextStyles.tabularBodyStyle;
                        ThemeColors.INSTANCE.getClass();
                        w0.u3_2.b(title, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, textStyleTabularBodyStyle, composer2, 0, 1572864, 65018);
                    }
                    composer2.endReplaceGroup();
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 18), composer2, 6);
                    QuestRefusalScreen.RefusalVerdict(str, null, null, 0L, 0L, false, composer2, 0, 62);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, f), composer2, 6);
                    DesignTokens.INSTANCE.getClass();
                    androidx.compose.ui.graphics.vector.ImageVector confirmIcon = DesignTokens.getConfirmIcon();
                    composer2.startReplaceGroup(-1174296352);
                    // Keyed on the view model like the outer action, so a new view model instance
                    // yields a fresh confirm callback.
                    boolean viewModelChanged2 = composer2.changedInstance(systemViewModel);
                    Object value3 = composer2.rememberedValue();
                    if (viewModelChanged2 || value3 == companion.getEmpty()) {
                        value3 = new ClearStateAction(systemViewModel, mutableState, 7);
                        composer2.updateRememberedValue(value3);
                    }
                    composer2.endReplaceGroup();
                    UiUtilsKt.QuestActionPill(new QuestAction("Got it", confirmIcon, true, (Function0) value3), false, null, composer2, 48, 4);
                    // Closes the node opened by startReusableNode; every child emitted above
                    // belongs to it.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
