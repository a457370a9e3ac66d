/*
 * Composable bodies for the voice island, chosen by classId, that read a shared RuleCheck. Cases 0
 * and 1 each draw FlowBodyKt.voiceOrb at size 24 and differ only in their trace key and label. Any
 * other classId reads the current AssistantState and passes three remembered composable slots,
 * built from VoiceIslandContent, to FlowBodyKt.islandOpen. Every case first applies the usual skip
 * test and wraps its work in trace events only while tracing is on.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.actions.AssistantState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IslandContentLambda2 implements Function2 {
    public final int classId;
    public final RuleCheck $render;

    public IslandContentLambda2(RuleCheck ruleCheck, int i) {
        this.classId = i;
        this.$render = ruleCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Composer composer2;
        int intValue;
        switch (this.classId) {
            case 1:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                // Composes when the flags show a change or the composer refuses to skip; otherwise
                // the whole group is skipped.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-585267209, intValue, -1, "example.app.ui.island.SageIsland.orb.<anonymous> (SageIsland.kt:118)");
                    }
                    FlowBodyKt.voiceOrb(this.$render, 24, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer2 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(360256663, intValue, -1, "example.app.ui.island.SageIsland.voice.<anonymous> (SageIsland.kt:147)");
                    }
                    // The state is read once here and handed to all three VoiceIslandContent
                    // instances, so the three slots see the same value within one composition.
                    AssistantState assistantState = (AssistantState) this.$render.stateSupplier.invoke();
                    // Each slot is remembered under its own key (-742875101, 264047588 and
                    // 1270970277), so the lambdas keep their identity across recompositions. The
                    // middle slot uses the two-argument VoiceIslandContent constructor with the
                    // state first, and the outer two pass classIds 0 and 2.
                    FlowBodyKt.islandOpen((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-742875101, true, new VoiceIslandContent(this.$render, assistantState, 0), composer2, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(264047588, true, new VoiceIslandContent(assistantState, this.$render), composer2, 54), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1270970277, true, new VoiceIslandContent(this.$render, assistantState, 2), composer2, 54), composer2, 438);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 0:
                composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1202602613, intValue, -1, "example.app.ui.island.SageIsland.orb.<anonymous> (SageIsland.kt:117)");
                    }
                    // Same call as case 1; only the trace key and the label differ.
                    FlowBodyKt.voiceOrb(this.$render, 24, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
