/*
 * Composable body, kept as a single shared instance, that builds a row layout node by hand and
 * fills it with a wave, a spacer and a clock. It collects the recording flow, works out whether a
 * change was recent, and takes a loop state from FlowBodyKt. It then creates or reuses the node
 * and sets its measure policy, locals, key hash and modifier. A remembered level provider drives
 * the wave, whose colour shows whether the change was recent. startReusableNode and endNode must
 * stay paired around the children, and the setters must run after the node is created or reused.
 */
package app.meetings;

import compat.compose.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment.Vertical;
import app.island.FlowBodyKt;
import app.island.IslandColors;
import app.text.Oscillator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.layout.ContentBox;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;

public final class MeetingIslandLambda2 implements Function2 {
    public static final MeetingIslandLambda2 INSTANCE = new MeetingIslandLambda2();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the body only when the low two bits of the flags equal 2 and the composer can
        // skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1224093405, intValue, -1, "global.tar.greatsage.ui.screens.meetings.ComposableSingletons$MeetingIslandKt.lambda-2.<anonymous> (MeetingIsland.kt:227)");
            }
            State collectAsState = SnapshotStateKt.collectAsState(RecordingController.recordingActiveFlow, null, composer, 0, 1);
            MeetingIsland meetingIsland = MeetingIsland.INSTANCE;
            // True when less than 9000 has passed on tickingTime since lastChangeMillis; it picks
            // the wave colour below and keys the remembered provider.
            boolean z = MeetingIsland.tickingTime(composer, 0) - MeetingIsland.lastChangeMillis.getLongValue() < 9000L;
            State islandLoop = FlowBodyKt.islandLoop(0.0f, 100.0f, 100000, composer, 438);
            Vertical verticalAlignment2 = Alignments.vertical;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Row measure policy with start arrangement and the shared vertical alignment, read
            // before the node opens.
            MeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment2, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            Function0 constructor = NodeSetters.CONSTRUCTOR;
            // Without an applier, invalidApplier is called before any node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, so the setters below only update it.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Property setters run against this composer view of the node, in the order measure
            // policy, locals, key hash, modifier.
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, NodeSetters.SET_LOCALS);
            Function2 setKeyHash = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insert or when the remembered hash differs, so an
            // unchanged hash causes no write.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                Oscillator.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
            }
            Updater.set_impl_2(nodeComposer, modifier, NodeSetters.SET_MODIFIER);
            composer.startReplaceGroup(797027243);
            // Provider keys are the recording state, the recent flag and the loop state; a change
            // in any of them rebuilds StateValueAction variant 1.
            boolean changed = composer.changed(collectAsState) | composer.changed(z) | composer.changed(islandLoop);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StateValueAction(z, collectAsState, islandLoop, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 levelProvider = (Function0) rememberedValue;
            composer.endReplaceGroup();
            long color = IslandColors.Translucent;
            // Blue while the change is recent, Translucent otherwise.
            if (z) {
                color = IslandColors.Blue;
            }
            // The wave reads its level through the provider at draw time instead of taking a fixed
            // float.
            FlowBodyKt.wave(levelProvider, color, 4, 17, 14, composer, 28032, 0);
            // A 7-wide spacer separates the wave from the clock inside the row.
            ContentBox.spacer(SizeKt.width(modifierCompanion, 7), composer, 6);
            meetingIsland.Clock(false, composer, 0, 1);
            // Closes the node opened by startReusableNode; the wave, spacer and clock above become
            // its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
