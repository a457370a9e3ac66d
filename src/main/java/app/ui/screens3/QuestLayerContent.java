/*
 * Draws a quest overlay in two layers, chosen by mode. Mode 1 is the outer layer: it shows a Veil
 * with alpha 0.3 that dismisses on tap only while interactive. Its content is a remembered
 * composable lambda wrapping a mode 0 instance of this same class with the same captured values.
 * Mode 0 is that inner content. It builds a centred column holding the judging state, the quest
 * title and, when interactive with a proof error, a refusal verdict and a "Got it" pill wired to
 * onDismiss. The error comes from uiState, so a change in the error recomposes the card.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.text.TextStyle;

import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;

import java.util.Locale;

import app.animation.QuestAction;
import app.animation.QuestRefusalScreen;
import app.chart.VeilKt;
import app.lists.ListUtils;
import app.math.UiUtilsKt;
import app.scene3.GlassDrawing;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import app.ui.components3.DesignTokens;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class QuestLayerContent implements Function3 {
    public final boolean completed;
    public final boolean interactive;
    /**
     * The mode is fixed by which constructor ran. The two constructors differ only in parameter
     * order, which selects the mode.
     */
    public final int mode;
    public final Function0 onDismiss;
    public final SystemQuest quest;
    public final State uiState;

    /**
     * Builds the outer layer (mode 1).
     */
    public QuestLayerContent(boolean interactive, Function0 onDismiss, boolean completed, SystemQuest quest, State uiState) {
        this.mode = 1;
        this.interactive = interactive;
        this.onDismiss = onDismiss;
        this.completed = completed;
        this.quest = quest;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        int mode = this.mode;
        Function0 onDismiss = this.onDismiss;
        SystemQuest systemQuest = this.quest;
        State state = this.uiState;
        boolean interactive = this.interactive;
        boolean completed = this.completed;
        switch (mode) {
            case 0:
                // The receiver is the Veil's BoxScope; align uses it to centre the card.
                final BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerObj;
                int intValue = ((Number) changedObj).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$Veil");
                // Compose convention: if neither of the receiver's state bits (mask 6) is set, the
                // receiver is compared now. The result records 4 for changed or 2 for same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(boxScope) ? 4 : 2;
                }
                // 18 means the receiver is known unchanged and no force bit is set; together with
                // a skipping composer, the whole card reuses its last output.
                if ((intValue & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1130975953, intValue, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:876)");
                    }
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The first argument is 22 when interactive and 40 otherwise, so the two
                    // states lay out the card differently.
                    Modifier animateContentSize$default = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.a_2.n(interactive ? 22 : 40, 0.0f, 2, boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getCenter())), Y.f_2.s(320, 0, null, 6), 2);
                    composer.startReplaceGroup(325377160);
                    Object rememberedValue = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // The empty sentinel means nothing is stored in this slot yet. The handler is
                    // created once and reused, so pointerInput keeps the same block.
                    if (rememberedValue == companion.getEmpty()) {
                        rememberedValue = new WarmupLambda();
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // With the constant key Unit, the input handler is not restarted on
                    // recomposition. This holds only because the block comes from remember.
                    Modifier pointerInput = SuspendingPointerInputFilterKt.pointerInput(animateContentSize$default, Unit.INSTANCE, (Function2) rememberedValue);
                    float glassDp = 28;
                    Modifier glassModifier = androidx.compose.foundation.layout.a_2.m(GlassDrawing.worldGlass(pointerInput, m0.f_2.b(glassDp), null, 0.0f, 0.0f, composer, 0, 30), glassDp, 26);
                    androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier keyedModifier = ComposedModifierKt.materializeModifier(composer, glassModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // The column node must be created under a real applier; invalidApplier is
                    // called when there is none.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // On first composition a new layout node is created; after that the existing
                    // node is reused and only its properties are updated below.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insert or when it differs from the stored
                    // one, which avoids a redundant write on each recomposition.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        L0.L_2.u(compositeKeyHash, nodeComposer, compositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, keyedModifier, ComposeUiNode.Companion.getSetModifier());
                    // The spinner-style judging state shows only while the proof is neither
                    // completed nor interactive. For example, completed=false and
                    // interactive=false gives true, and interactive=true gives false.
                    boolean showJudging = !completed && !interactive;
                    Integer rewardXp = systemQuest.getRewardXp();
                    androidx.compose.ui.graphics.vector.ImageVector questIcon = ListUtils.questIcon(systemQuest);
                    // Locale.ROOT keeps the upper-casing independent of the device language, so
                    // for example "rep" always becomes "REP" and matches below.
                    String verifyMethod = systemQuest.getVerifyMethod().toUpperCase(Locale.ROOT);
                    // caption pair shown while the proof is judged, by verify method
                    Pair proofLabels;
                    // REP and HOLD share one caption pair. Any method not listed, including an
                    // empty string, gets the generic proof caption.
                    switch (verifyMethod) {
                        case "REP":
                        case "HOLD":
                            proofLabels = new Pair("Counting the set", "Every rep, every second");
                            break;
                        case "CODE":
                            proofLabels = new Pair("Checking the code", "Every answer");
                            break;
                        case "DATA":
                            proofLabels = new Pair("Reading the ledger", "Counting today, not yesterday");
                            break;
                        case "JAPANESE":
                            proofLabels = new Pair("Marking the lesson", "Every answer");
                            break;
                        default:
                            proofLabels = new Pair("Judging your proof", "Reading every word and image");
                            break;
                    }
                    // The caption pair is passed whole; showJudging and completed decide which
                    // visual state JudgingState renders.
                    UiUtilsKt.JudgingState(showJudging, completed, rewardXp, null, questIcon, interactive, proofLabels, composer, 0, 8);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), composer, 6);
                    final String title = systemQuest.getTitle();
                    TextStyles.INSTANCE.getClass();
                    TextStyle textStyle = TextStyles.tabularBodyStyle;
                    ThemeColors.INSTANCE.getClass();
                    w0.u3_2.b(title, null, ThemeColors.activeScheme.textPrimary, 0L, null, null, null, 0L, null, r1.i_2.a(3), 0L, 0, false, 0, 0, null, textStyle, composer, 0, 1572864, 65018);
                    // Reading the State value during composition subscribes this card to it, so a
                    // new proof error recomposes the card.
                    final String proofError = ((SystemUiState) state.getValue()).getProofError();
                    // The replace group keeps the slot table consistent whether or not the error
                    // block below is emitted.
                    composer.startReplaceGroup(-1173864511);
                    // The verdict and the "Got it" action appear only when both conditions hold; a
                    // non-interactive card never shows the error, even if one is set.
                    if (interactive && proofError != null) {
                        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 22), composer, 6);
                        QuestRefusalScreen.RefusalVerdict(proofError, null, null, 0L, 0L, false, composer, 0, 62);
                        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 22), composer, 6);
                        DesignTokens.INSTANCE.getClass();
                        androidx.compose.ui.graphics.vector.ImageVector lazyL5 = DesignTokens.getLazyL5();
                        composer.startReplaceGroup(-1173851616);
                        boolean changed = composer.changed(onDismiss);
                        Object onGotIt = composer.rememberedValue();
                        // The action is rebuilt when onDismiss differs from the remembered one or
                        // nothing is stored yet, so the pill never calls a stale callback.
                        if (changed || onGotIt == companion.getEmpty()) {
                            onGotIt = new StopThenRunAction(onDismiss, 13);
                            composer.updateRememberedValue(onGotIt);
                        }
                        composer.endReplaceGroup();
                        // The pill's action uses the "Got it" label with the lazyL5 icon and the
                        // remembered handler.
                        UiUtilsKt.QuestActionPill(new QuestAction("Got it", lazyL5, true, (Function0) onGotIt), false, null, composer, 48, 4);
                    }
                    if (L0.L_2.w(composer)) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // The default branch is the outer layer, reached only by instances built with mode
                // 1.
                final BoxScope layerScope = (BoxScope) receiver;
                Composer layerComposer = (Composer) composerObj;
                int layerChanged = ((Number) changedObj).intValue();
                Intrinsics.checkNotNullParameter(layerScope, "$this$Layer");
                // Here only the force bit and bit 16 are checked; the receiver is never compared,
                // since this branch does not use it.
                if ((layerChanged & 17) == 16 && layerComposer.getSkipping()) {
                    layerComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(393474184, layerChanged, -1, "global.tar.greatsage.ui.screens.SystemScreen.<anonymous>.<anonymous>.<anonymous> (SystemScreen.kt:875)");
                    }
                    // rememberComposableLambda keeps one lambda object under this key and swaps in
                    // the new block each time. A fresh mode 0 instance can therefore be passed on
                    // every recomposition while still carrying current values. Passing null
                    // instead of onDismiss disables tap-to-dismiss for non-interactive quests.
                    VeilKt.Veil(null, interactive ? onDismiss : null, 0.3f, ComposableLambdaKt.rememberComposableLambda(-1130975953, true, new QuestLayerContent(interactive, completed, systemQuest, onDismiss, state), layerComposer, 54), layerComposer, 3456, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the inner card content (mode 0); it is used by the outer layer's call above.
     */
    public QuestLayerContent(boolean interactive, boolean completed, SystemQuest quest, Function0 onDismiss, State uiState) {
        this.mode = 0;
        this.interactive = interactive;
        this.completed = completed;
        this.quest = quest;
        this.onDismiss = onDismiss;
        this.uiState = uiState;
    }
}
