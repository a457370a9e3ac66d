package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.actions.AssistantState;
import app.chart.StateInitializer;
import app.overlay.OverlayUtilsKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Used by IslandContentLambda2, the open voice island's three slots; the state is read once and
 * handed to all three. The regions follow VoiceIslandContent.kt (identity, wave and words), drawn
 * with the island's compiled pieces in FlowBodyKt as VoiceStateContent draws the compact island:
 * kind 0 the identity (the orb and the status line), kind 1 the wave (the live level while
 * listening, a steady one while speaking), kind 2 the words (the step at work while thinking, the
 * reply while speaking or after an error, word by word as it is spoken).
 */
public final class VoiceIslandContent implements Function2 {
    public final int kind;
    public final RuleCheck $render;
    public final AssistantState $state;

    public VoiceIslandContent(RuleCheck render, AssistantState state, int kind) {
        this.kind = kind;
        this.$render = render;
        this.$state = state;
    }

    /** Kind 1, the wave. */
    public VoiceIslandContent(AssistantState state, RuleCheck render) {
        this(render, state, 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-742875101 + this.kind, changed, -1, "app.island.VoiceIslandContent (VoiceIslandContent.kt)");
        }
        AssistantState state = this.$state;
        switch (this.kind) {
            case 0: {
                FlowBodyKt.voiceOrb(this.$render, 26, composer, 48);
                String status;
                if (state == AssistantState.LISTENING) {
                    status = "Listening";
                } else if (state == AssistantState.THINKING) {
                    status = VoiceStatus.statusText(VoiceStatus.INSTANCE, this.$render);
                } else if (state == AssistantState.ERROR) {
                    status = "Something went wrong";
                } else {
                    status = "Sage";
                }
                // Speaking and idle fall back to the translucent colour.
                long color = state != AssistantState.SPEAKING && state != AssistantState.IDLE
                        ? VoiceStatus.statusColor(VoiceStatus.INSTANCE, this.$render) : IslandColors.Translucent;
                FlowBodyKt.islandLabel(status, color, 0L, null, 0.0f, composer, 0, 28);
                break;
            }
            case 1:
                if (state == AssistantState.LISTENING) {
                    composer.startReplaceGroup(-1512000001);
                    FlowBodyKt.wave(this.$render.levelSupplier, 0L, 26, 156.0f, 0.0f, composer, 0, 18);
                    composer.endReplaceGroup();
                } else if (state == AssistantState.SPEAKING) {
                    // A steady level while the reply is spoken, remembered once.
                    Object remembered = OverlayUtilsKt.rememberedValueInGroups(-1512000002, -1512000003, composer);
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = new StateInitializer(11);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 level = (Function0) remembered;
                    composer.endReplaceGroup();
                    FlowBodyKt.wave(level, IslandColors.Blue, 4, 20.0f, 0.0f, composer, 0, 16);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1512000004);
                    composer.endReplaceGroup();
                }
                break;
            default: {
                boolean speaking = state == AssistantState.SPEAKING;
                boolean thinking = state == AssistantState.THINKING;
                List steps = (List) this.$render.toolSteps.invoke();
                if (thinking && !steps.isEmpty()) {
                    composer.startReplaceGroup(-1512000005);
                    FlowBodyKt.islandFlow((IslandStep) steps.get(steps.size() - 1), null, composer, 0, 2);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1512000006);
                    String reply = (String) this.$render.textSupplier.invoke();
                    String caption = (speaking || state == AssistantState.ERROR) && reply != null ? reply : "";
                    if (!caption.isBlank()) {
                        composer.startReplaceGroup(-1512000007);
                        // Word progress is passed only while speaking, and -1 otherwise.
                        int spoken = speaking ? ((Number) this.$render.chunkProgress.invoke()).intValue() : -1;
                        FlowBodyKt.words(caption, spoken, speaking, thinking, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1512000008);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                break;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
