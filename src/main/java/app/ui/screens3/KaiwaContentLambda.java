/*
 * Composable content for one conversation line, in two variants chosen by the $r8$classId that
 * each constructor sets. For a line whose speaker is "sage", it works out whether this is the
 * current turn and whether the status reads "ready". It then remembers a LaunchActionLambda bound
 * to the coroutine scope and the line, and passes all of these to a0_2.J. For any other speaker,
 * it passes the line and its entry from the turn-keyed map to a0_2.X. The variants differ only in
 * where the current turn comes from and in the action id they pass.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.KaiwaLine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class KaiwaContentLambda implements Function2 {
    /**
     * Set to 0 by the constructor taking a SnapshotStateList and to 1 by the one taking two
     * MutableStates; it selects the invoke branch.
     */
    public final int $r8$classId;
    /**
     * Holds the SnapshotStateList of lines in variant 0 and the MutableState with the String
     * status in variant 1, so the cast applied to it depends on $r8$classId.
     */
    public final Object $chatFade;
    public final KaiwaLine $line;
    /**
     * Holds the CoroutineScope that is handed to each remembered LaunchActionLambda.
     */
    public final CoroutineScope $lineIndex$delegate;
    /**
     * A MutableState whose value is the String status in variant 0 and the Int current-turn index
     * in variant 1.
     */
    public final MutableState $local;
    /**
     * Maps a turn index to an Integer. It is looked up with $turnIdx for non-"sage" lines, and a
     * missing key yields null.
     */
    public final SnapshotStateMap $shadowing$delegate;
    public final int $turnIdx;

    public KaiwaContentLambda(KaiwaLine line, int i, CoroutineScope scope, SnapshotStateMap map, MutableState state, MutableState state1) {
        this.$r8$classId = 1;
        this.$line = line;
        this.$turnIdx = i;
        this.$lineIndex$delegate = scope;
        this.$shadowing$delegate = map;
        this.$local = state;
        this.$chatFade = state1;
    }

    public KaiwaContentLambda(KaiwaLine line, int i, SnapshotStateList list, CoroutineScope scope, SnapshotStateMap map, MutableState state) {
        this.$r8$classId = 0;
        this.$line = line;
        this.$turnIdx = i;
        this.$chatFade = list;
        this.$lineIndex$delegate = scope;
        this.$shadowing$delegate = map;
        this.$local = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The body runs unless the low two bits of the changed flags equal 2 and the
                // composer allows skipping; only in that case is the previous output kept through
                // skipToGroupEnd.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-397647277, intValue, -1, "global.tar.greatsage.ui.screens.KaiwaFreeTalk.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JapaneseKaiwa.kt:1118)");
                    }
                    KaiwaLine kaiwaLine = this.$line;
                    boolean equals = kaiwaLine.who.equals("sage");
                    int i = this.$turnIdx;
                    if (equals) {
                        composer.startReplaceGroup(-1303111372);
                        // In this variant the current turn is the last line. With five lines
                        // lastIndex is 4, so only $turnIdx 4 can be current, and only while the
                        // status reads "sage".
                        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex((SnapshotStateList) this.$chatFade);
                        State state = this.$local;
                        boolean isCurrentTurn = i == lastIndex && Intrinsics.areEqual((String) state.getValue(), "sage");
                        boolean areEqual = Intrinsics.areEqual((String) state.getValue(), "ready");
                        composer.startReplaceGroup(-1303104362);
                        CoroutineScope scope = this.$lineIndex$delegate;
                        // The action is rebuilt when the scope instance or the line changes, or on
                        // first composition when nothing is remembered yet. Otherwise the same
                        // Function0 is reused across recompositions.
                        boolean changedInstance = composer.changedInstance(scope) | composer.changed(kaiwaLine);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                            // Built with action id 0; the other variant passes 1.
                            rememberedValue = new LaunchActionLambda(scope, kaiwaLine, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 function0 = (Function0) rememberedValue;
                        // Each startReplaceGroup has a matching endReplaceGroup in the same
                        // branch, and an unbalanced pair would corrupt the composer's group
                        // structure.
                        composer.endReplaceGroup();
                        androidx.glance.appwidget.protobuf.a0_2.J(this.$line, isCurrentTurn, areEqual, function0, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1303102333);
                        // The Integer passed on is null when the map has no entry for this turn
                        // index.
                        androidx.glance.appwidget.protobuf.a0_2.X(kaiwaLine, (Integer) this.$shadowing$delegate.get(Integer.valueOf(i)), composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1887580921, intValue2, -1, "global.tar.greatsage.ui.screens.KaiwaRoom.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JapaneseKaiwa.kt:316)");
                    }
                    KaiwaLine kaiwaLine2 = this.$line;
                    boolean equals2 = kaiwaLine2.who.equals("sage");
                    boolean isCurrentTurn2 = false;
                    int i2 = this.$turnIdx;
                    if (equals2) {
                        composer2.startReplaceGroup(-508037623);
                        // Here the current turn comes from the Int in $local rather than from the
                        // list size. For example, $local holding 2 marks only $turnIdx 2 as
                        // current, again only while the status reads "sage".
                        int currentTurn = ((Number) this.$local.getValue()).intValue();
                        MutableState mutableState = (MutableState) this.$chatFade;
                        if (i2 == currentTurn && Intrinsics.areEqual((String) mutableState.getValue(), "sage")) {
                            isCurrentTurn2 = true;
                        }
                        // "ready" is tested separately from the current-turn check, so a line that
                        // is not current can still get a true ready flag.
                        boolean areEqual2 = Intrinsics.areEqual((String) mutableState.getValue(), "ready");
                        composer2.startReplaceGroup(-508029447);
                        CoroutineScope scope2 = this.$lineIndex$delegate;
                        boolean changedInstance2 = composer2.changedInstance(scope2) | composer2.changed(kaiwaLine2);
                        Object rememberedValue2 = composer2.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new LaunchActionLambda(scope2, kaiwaLine2, 1);
                            composer2.updateRememberedValue(rememberedValue2);
                        }
                        Function0 function02 = (Function0) rememberedValue2;
                        composer2.endReplaceGroup();
                        androidx.glance.appwidget.protobuf.a0_2.J(this.$line, isCurrentTurn2, areEqual2, function02, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-508027034);
                        androidx.glance.appwidget.protobuf.a0_2.X(kaiwaLine2, (Integer) this.$shadowing$delegate.get(Integer.valueOf(i2)), composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
