/*
 * Renders one of three composable slots, chosen by the variant fixed at construction: 0 draws a
 * queued chat row in a lazy list, 1 draws a schedule event card in a lazy grid, and any other
 * value emits a single layout node inside a shared-transition scope. payload and extra are cast
 * according to variant, so whoever constructs the instance must pair them with the right variant
 * or invoke throws ClassCastException. Each branch follows the same pattern: fold the incoming
 * change flags with fresh comparisons, skip the group when nothing changed and the composer allows
 * skipping, otherwise emit content between trace markers.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Lambda;
import app.dashboard.QueuedChat;
import app.dashboard.SageChatViewModel;
import app.dashboard.ScheduleEvent;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import app.text.Oscillator;
import global.tar.greatsage.ui.screens.ScheduleScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import app.layout.Divider;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.animation.SharedTransitionScope;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSlotContent extends Lambda implements Function4 {
    /**
     * Picks the branch in invoke: 0 for the list item, 1 for the grid item, every other value for
     * the shared-transition box.
     */
    public final int variant;
    /**
     * Variant 0 reads it as a List of QueuedChat, variant 1 as an ArrayList of ScheduleEvent, and
     * other variants as a Modifier placed before the incoming one.
     */
    public final Object payload;
    /**
     * Variant 0 reads it as the SageChatViewModel given to both delete actions, variant 1 as an
     * ArrayList whose size offsets the card index, and other variants as the ComposableLambda run
     * inside the box.
     */
    public final Object extra;

    public ComposableSlotContent(int i, Object obj, Object obj2) {
        // Arity 4 matches the Function4 call: scope, index or modifier, composer, and change
        // flags.
        super(4);
        this.variant = i;
        this.payload = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int iIntValue;
        int iIntValue2;
        int intValue3;
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue5 = ((Number) obj4).intValue();
                // When the scope bits (mask 6) are clear, the caller gave no change information,
                // so the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((iIntValue5 & 6) == 0) {
                    iIntValue = (composer.changed(itemScope) ? 4 : 2) | iIntValue5;
                } else {
                    iIntValue = iIntValue5;
                }
                // The index uses the next bit slot: 32 when it changed, 16 when it did not.
                if ((iIntValue5 & 48) == 0) {
                    iIntValue |= composer.changed(iIntValue4) ? 32 : 16;
                }
                // Skipping needs the masked flags to be exactly 146 (2 + 16 + 128) with the low
                // bit clear and the composer skipping; a changed scope (4) or index (32) breaks
                // the match and forces recomposition.
                if ((iIntValue & 147) != 146 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-632812321, iIntValue, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
                    }
                    // The index comes from the lazy list, and List.get throws
                    // IndexOutOfBoundsException if payload holds fewer items than the list
                    // reported.
                    QueuedChat queuedChat = (QueuedChat) ((List) this.payload).get(iIntValue4);
                    composer.startReplaceGroup(1572613239);
                    composer.startReplaceGroup(882015547);
                    SageChatViewModel sageChatViewModel = (SageChatViewModel) this.extra;
                    // Each remembered action is rebuilt only when the view model instance or the
                    // chat item changes, so recompositions with the same item pass queuedMessage
                    // the same lambda objects.
                    boolean zChanged = composer.changedInstance(sageChatViewModel) | composer.changed(queuedChat);
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The trailing 0 and 1 select which of DeleteItemAction's two behaviours
                        // each instance has; they reach queuedMessage as its second and third
                        // arguments, in that order.
                        objRememberedValue = new DeleteItemAction(sageChatViewModel, queuedChat, 0);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    // Each remember sits in its own fixed-key replace group so its slot stays in
                    // the same place on every recomposition.
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(882017560);
                    boolean zChanged2 = composer.changedInstance(sageChatViewModel) | composer.changed(queuedChat);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new DeleteItemAction(sageChatViewModel, queuedChat, 1);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                    ChatComponents.queuedMessage(queuedChat, function0, function02, composer, 0);
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Nothing changed, so the output from the previous composition is kept for
                    // this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue7 = ((Number) obj4).intValue();
                if ((iIntValue7 & 6) == 0) {
                    iIntValue2 = (composer2.changed(gridItemScope) ? 4 : 2) | iIntValue7;
                } else {
                    iIntValue2 = iIntValue7;
                }
                if ((iIntValue7 & 48) == 0) {
                    iIntValue2 |= composer2.changed(iIntValue6) ? 32 : 16;
                }
                if ((iIntValue2 & 147) != 146 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1229287273, iIntValue2, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:498)");
                    }
                    // The cast needs a real ArrayList; any other List implementation here throws
                    // ClassCastException.
                    ScheduleEvent scheduleEvent = (ScheduleEvent) ((ArrayList) this.payload).get(iIntValue6);
                    composer2.startReplaceGroup(242382198);
                    // The second argument continues counting past extra's entries: index 2 with 5
                    // items in extra passes 7.
                    ScheduleScreenKt.ScheduleEventGridCard(scheduleEvent, iIntValue6 + ((ArrayList) this.extra).size(), composer2, 0);
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SharedTransitionScope transitionScope = (SharedTransitionScope) obj;
                Modifier modifier = (Modifier) obj2;
                Composer composer3 = (Composer) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                if ((iIntValue8 & 6) == 0) {
                    intValue3 = (composer3.changed(transitionScope) ? 4 : 2) | iIntValue8;
                } else {
                    intValue3 = iIntValue8;
                }
                if ((iIntValue8 & 48) == 0) {
                    // Here the second slot is a Modifier, so changed compares it by equality
                    // rather than as an int.
                    intValue3 |= composer3.changed(modifier) ? 32 : 16;
                }
                if ((intValue3 & 147) != 146 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-130587847, intValue3, -1, "androidx.compose.animation.SharedTransitionLayout.<anonymous> (SharedTransitionScope.kt:115)");
                    }
                    // The stored modifier is applied first, then the one supplied by the
                    // shared-transition layout.
                    Modifier modifierI = ((Modifier) this.payload).then(modifier);
                    MeasurePolicy measurePolicyE = Divider.measurePolicy(Alignments.topStart, false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer3.getCurrentCompositionLocalMap();
                    Modifier modifierD = ComposedModifierKt.materializeModifier(composer3, modifierI);
                    ComposeNodes.Companion.getClass();
                    Function0 nodeFactory = NodeSetters.factory;
                    // A null applier means there is no node tree to add to, and invalidApplier
                    // reports that before any node is started.
                    if (composer3.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    // A node is created from the factory only on first insertion; on recomposition
                    // the existing node is reused and updated.
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer3);
                    Updater.set_impl_2(nodeComposer, measurePolicyE, NodeSetters.setMeasurePolicy);
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.setLocalMap);
                    Function2 nodeSetter = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so an unchanged node skips the setter.
                    if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, nodeSetter);
                    }
                    Updater.set_impl_2(nodeComposer, modifierD, NodeSetters.setModifier);
                    ((ComposableLambda) this.extra).invoke(transitionScope, composer3, Integer.valueOf(intValue3 & 14));
                    // Closes the node opened by startReusableNode, so everything the body emitted
                    // becomes a child of this node.
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
