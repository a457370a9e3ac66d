/*
 * Composable content for a voice thread, drawn into a column node created or reused by hand for
 * the given modifier. For each past turn it emits the user's bubble, then the speaker's reply in
 * IDLE state with the turn's mood. The live active turn comes after the history. When the thread
 * has pending actions, a full-width row of action chips follows, and picking one goes to onReply.
 * Node creation, property setting and group start and end calls must stay paired in this order for
 * the composer's slot table to remain consistent.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.dashboard.VoiceState;
import app.dashboard.VoiceState2;
import app.dashboard.VoiceTurn;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.layout.Arrangement;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.text.Oscillator;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadContent implements Function3 {
    /**
     * Name passed to each past SageTurn and to the ActiveTurn.
     */
    public final String speaker;
    /**
     * Spacing value that is only forwarded to ActiveTurn.
     */
    public final float spacing;
    /**
     * Title passed to every UserBubble and to ActiveTurn.
     */
    public final String threadTitle;
    /**
     * Handed to the chip row as its selection callback.
     */
    public final Function1 onReply;
    public final VoiceState2 thread;

    public ThreadContent(VoiceState2 voiceThread, String str, float f, String str2, Function1 function1) {
        this.thread = voiceThread;
        this.speaker = str;
        this.spacing = f;
        this.threadTitle = str2;
        this.onReply = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "m");
        // Modifier change bits are computed only when the caller left them empty: 4 means changed,
        // 2 means the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(modifier) ? 4 : 2;
        }
        // Content is drawn unless the masked flags equal 18 (the modifier is unchanged) and the
        // composer can skip.
        if ((intValue & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1784413209, intValue, -1, "global.tar.greatsage.ui.screens.VoiceThread.<anonymous> (VoiceScreen.kt:597)");
            }
            // The children are stacked vertically with a gap of 14 between them.
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.spacedBy(14), Alignments.columnAlignment, composer, 6);
            // The key hash, composition locals and materialized modifier are all read before the
            // node starts, because the setters below need them.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNodes.Companion.getClass();
            Function0 factory = NodeSetters.factory;
            // invalidApplier is called when the composer has no applier, before any node is
            // started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            // Each Updater set call writes its value to the node, which here means the measure
            // policy, the locals and then the modifier.
            Updater.set_impl_2(composerConstructor_impl, columnPolicy, NodeSetters.setMeasurePolicy);
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, NodeSetters.setLocals);
            Function2 setter = NodeSetters.setKeyHash;
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant write on every recomposition.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyKeyHash(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, setter);
            }
            Updater.set_impl_2(composerConstructor_impl, materialized, NodeSetters.setModifier);
            // The replace group wraps the loop, so a change in the number of turns is handled as
            // one replaceable group.
            composer.startReplaceGroup(613279176);
            for (VoiceTurn voiceTurn : (List<VoiceTurn>) this.thread.turns) {
                // The user's text, its duration and the speech summary come from the turn; the
                // thread title is shared by every bubble.
                VoiceComposables2.UserBubble(voiceTurn.userText, voiceTurn.userDurationMs, this.threadTitle, false, voiceTurn.speechSummary, composer, 0, 8);
                // Past turns always use IDLE as their state.
                VoiceState voiceState = VoiceState.IDLE;
                // The content lambda for each turn is remembered under key 2060732338 and built
                // from that turn through VoiceThreadContent.
                ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(2060732338, true, new VoiceThreadContent(voiceTurn, 1), composer, 54);
                String str = this.speaker;
                VoiceComposables2.SageTurn(str, voiceState, null, 0.0f, voiceTurn.mood, (kotlin.jvm.functions.Function2) composableLambdaRememberComposableLambda, composer, 200112, 0);
            }
            composer.endReplaceGroup();
            // The active turn follows all completed turns and is drawn even when turns is empty.
            VoiceComposables2.ActiveTurn(this.thread, this.speaker, this.spacing, this.threadTitle, composer, 0);
            composer.startReplaceGroup(613321184);
            List list = this.thread.pendingActions;
            // A null or empty pendingActions list draws no row, so the column ends after the
            // active turn.
            if (list != null && !list.isEmpty()) {
                // The row fills the column's width.
                Modifier modifier2 = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, Alignments.rowAlignment, composer, 6);
                int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                ComposeNodes.Companion.getClass();
                Function0 factory2 = NodeSetters.factory;
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composer);
                Updater.set_impl_2(composerConstructor_impl2, rowPolicy, NodeSetters.setMeasurePolicy);
                Updater.set_impl_2(composerConstructor_impl2, currentCompositionLocalMap2, NodeSetters.setLocals);
                Function2 setter2 = NodeSetters.setKeyHash;
                if (composerConstructor_impl2.getInserting() || !Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), currentCompositeKeyHash2)) {
                    Oscillator.applyKeyHash(currentCompositeKeyHash2, composerConstructor_impl2, currentCompositeKeyHash2, setter2);
                }
                Updater.set_impl_2(composerConstructor_impl2, materialized2, NodeSetters.setModifier);
                // The chosen action is passed along, so the row can tell which chip has been
                // picked.
                VoiceComposables2.VoiceActionChipRow(list, this.thread.chosenAction, this.onReply, composer, 0);
                // Closes only the row node; the column node and the replace group are closed
                // together below.
                composer.endNode();
            }
            // closes the open replace group and the column node, then reports whether tracing is on
            if (Oscillator.endGroupAndNode(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previous content in place, with no node or group calls.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
