/*
 * Runs one of five composable bodies picked by kind, all driven by a single captured MutableState.
 * Kind 0 builds a row that shows a loading indicator or an icon next to a Translate label,
 * depending on a Boolean state. Kinds 1, 2 and 4 each remember a state-changing action and pass it
 * to another composable. Kind 3 shows the state's text and remembers a setter for edits. Each
 * branch skips its body when the changed mask permits and the composer is skipping.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.coach.ScreenStateAction;
import app.mast.PositionsTabLambdas;
import app.mast.StateSetter;
import app.pledge.StateSetterAction;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.components3.DesignTokens;
import app.ui.components3.SageLoadingIndicators;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenLambdaDispatch implements Function2 {

    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * Its value type depends on kind: kind 0 reads it as a Boolean and kind 3 as a String. A
     * mismatch throws ClassCastException at the cast.
     */
    public final MutableState state;

    public ScreenLambdaDispatch(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // A mask whose low two bits equal 2 means nothing changed, so the whole branch is
                // skipped when the composer allows it.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1780141755, iIntValue, -1, "global.tar.greatsage.ui.screens.ChatBubble.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:1152)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The same value 4 feeds both the modifier built next and the arrangement
                    // between the row's children.
                    float spacing = 4;
                    androidx.compose.ui.Modifier modifierM = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 8, spacing);
                    androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalH = e0.m_2.h(spacing);
                    State state = this.state;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = e0.p0_2.b(horizontalH, verticalAlignment, composer, 54);
                    int iHashCodeCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierM);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // A layout node needs an applier, so a missing one fails here before any node
                    // is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new node is created on first insertion. On recomposition the existing node
                    // is reused instead.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer composerConstructor_impl = Updater.constructor_impl(composer);
                    Updater.set_impl_2(composerConstructor_impl, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written when the node is new or the remembered hash differs.
                    // An unchanged hash leaves the node alone.
                    if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(iHashCodeCompositeKeyHash))) {
                        L0.L_2.u(iHashCodeCompositeKeyHash, composerConstructor_impl, iHashCodeCompositeKeyHash, nodeSetter);
                    }
                    Updater.set_impl_2(composerConstructor_impl, modifierD, ComposeUiNode.Companion.getSetModifier());
                    ProvidableCompositionLocal providableCompositionLocal = app.ui.components3.MarkdownTextKt.localValue;
                    // Each branch uses its own replace-group key, so flipping the Boolean swaps
                    // the indicator and the icon cleanly instead of mixing their slots.
                    if (((Boolean) state.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-172870114);
                        SageLoadingIndicators.showLoadingIndicator(androidx.compose.foundation.layout.c_2.o(modifierCompanion, 10), 0.0f, 0L, null, composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-172787530);
                        DesignTokens.INSTANCE.getClass();
                        androidx.compose.ui.graphics.vector.ImageVector imageVectorTranslate = (androidx.compose.ui.graphics.vector.ImageVector) DesignTokens.sage23.getValue();
                        androidx.compose.ui.Modifier modifierO = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 10);
                        w0.k1_2.b(imageVectorTranslate, null, modifierO, 0L, composer, 432, 8);
                        composer.endReplaceGroup();
                    }
                    ThemeColors.INSTANCE.getClass();
                    // The label reads the same Boolean again: true shows "Translating…" and false
                    // shows "Translate", both at 11sp in muted text color.
                    w0.u3_2.b(((Boolean) state.getValue()).booleanValue() ? "Translating…" : "Translate", null, ThemeColors.activeScheme.mutedText, TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Closes the row node opened by startReusableNode. The children above must be
                    // emitted before this.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1484050215, iIntValue2, -1, "global.tar.greatsage.ui.screens.DeadlinePicker.<anonymous> (TaskScreen.kt:737)");
                    }
                    // The action is built only when the slot holds Empty, so the same
                    // StateResetAction instance survives recompositions and its identity stays
                    // stable.
                    composer2.startReplaceGroup(531914481);
                    Object objRememberedValue = composer2.rememberedValue();
                    if (objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new StateResetAction(this.state, 27);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    composer2.endReplaceGroup();
                    ScreenLambdas.INSTANCE.getClass();
                    // The remembered action goes as the first argument, with
                    // ScreenLambdas.emptyLambda as the tenth.
                    w0.v1_2.h((Function0) objRememberedValue, null, false, null, null, null, null, null, null, ScreenLambdas.emptyLambda, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1550655764, iIntValue3, -1, "global.tar.greatsage.ui.screens.mast.RebuildPage.<anonymous> (RebuildScreen.kt:240)");
                    }
                    composer3.startReplaceGroup(769017915);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember pattern as kind 1, here keeping a single StateSetterAction
                        // built with 18.
                        objRememberedValue2 = new StateSetterAction(this.state, 18);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    composer3.endReplaceGroup();
                    PositionsTabLambdas.INSTANCE.getClass();
                    w0.v1_2.h((Function0) objRememberedValue2, null, false, null, null, null, null, null, null, PositionsTabLambdas.positionRowLambda, composer3, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1827407945, iIntValue4, -1, "global.tar.greatsage.ui.screens.mast.RebuildPage.<anonymous> (RebuildScreen.kt:236)");
                    }
                    MutableState mutableState = this.state;
                    String str = (String) mutableState.getValue();
                    // Built fresh on every composition, unlike the remembered setter below.
                    n0.a0_2 fieldOptions = new n0.a0_2(0, null, 9, 0, 123);
                    composer4.startReplaceGroup(769005533);
                    Object objRememberedValue3 = composer4.rememberedValue();
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        // Remembered as a Function1 and handed to the call below as its second
                        // argument, the callback that receives edits to the text.
                        objRememberedValue3 = new StateSetter(mutableState, 4);
                        composer4.updateRememberedValue(objRememberedValue3);
                    }
                    composer4.endReplaceGroup();
                    PositionsTabLambdas.INSTANCE.getClass();
                    // The state's current String is the first argument, so each recomposition
                    // shows the latest value.
                    w0.k2_2.a(str, (Function1) objRememberedValue3, null, false, false, null, PositionsTabLambdas.headerLambda, null, null, null, null, null, null, false, null, fieldOptions, null, true, 0, 0, null, null, null, composer4, 1572912, 12779520, 0, 8224700);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1841539122, iIntValue5, -1, "global.tar.greatsage.ui.GreatSageApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GreatSageApp.kt:681)");
                    }
                    composer5.startReplaceGroup(1899875194);
                    Object objRememberedValue4 = composer5.rememberedValue();
                    if (objRememberedValue4 == Composer.Companion.getEmpty()) {
                        // Any kind other than 0 to 3 lands here. It remembers one
                        // ScreenStateAction built with 27.
                        objRememberedValue4 = new ScreenStateAction(this.state, 27);
                        composer5.updateRememberedValue(objRememberedValue4);
                    }
                    composer5.endReplaceGroup();
                    // The remembered action is the engine room screen's first argument.
                    EngineRoomScreenKt.engineRoomScreen((Function0) objRememberedValue4, null, composer5, 6, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
