/*
 * Renders one row of a lazy list of session entries and picks a composable by the runtime type of
 * the entry at the given index. A sage message goes to a sage-turn component whose body is a
 * remembered PermissiveTurnContent, which shares the voice, speaking-index, highlight and
 * word-index states. User messages, cues and coach messages each get their own component. Invoke
 * first fills the Compose change mask for the item scope and index, then skips the row when
 * neither changed and the composer is skipping.
 */
package app.coach;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.overlay.OverlayUtilsKt;
import app.ui.components.DictateScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class SessionItemsContent extends Lambda implements Function4 {
    public final List items;
    public final String sageName;
    public final int activeIndex;
    public final String userLabel;
    public final MutableState voiceState;
    public final MutableIntState speakingIndex;
    public final MutableState highlightEnabled;
    public final MutableIntState wordIndex;

    public SessionItemsContent(List list, String str, int i, String str2, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2, MutableIntState mutableIntState2) {
        super(4);
        this.items = list;
        this.sageName = str;
        this.activeIndex = i;
        this.userLabel = str2;
        this.voiceState = mutableState;
        this.speakingIndex = mutableIntState;
        this.highlightEnabled = mutableState2;
        this.wordIndex = mutableIntState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int dirty = ((Number) obj4).intValue();
        // Mask bits 6 belong to the item scope: 4 means changed and 2 means unchanged, and they
        // are computed only when the caller did not already supply them.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        // Mask bits 48 do the same for the index, with 32 for changed and 16 for unchanged.
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // For example, an incoming mask of 128 with the scope and index unchanged becomes 128|2|16
        // = 146, which matches, so the row is skipped.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
        }
        // The index comes from the lazy list, and an index past the end of the list would throw
        // IndexOutOfBoundsException.
        SessionHolder sessionHolder = (SessionHolder) this.items.get(index);
        composer.startReplaceGroup(1910610424);
        if (sessionHolder instanceof SageMessage) {
            composer.startReplaceGroup(892917521);
            // The speaking look uses activeIndex, while the word highlight inside the body
            // compares against the speakingIndex state instead.
            boolean z = index == this.activeIndex && this.voiceState.getValue() == VoiceState.SPEAKING;
            // rememberComposableLambda keeps one lambda instance for this slot, and its key
            // matches the trace key used in PermissiveTurnContent.
            DictateScreenKt.permissiveSageTurn(this.sageName, z, false, ComposableLambdaKt.rememberComposableLambda(2013884839, true, new PermissiveTurnContent(index, (SageMessage) sessionHolder, this.speakingIndex, this.highlightEnabled, this.voiceState, this.wordIndex), composer, 54), composer, 3456);
            composer.endReplaceGroup();
        } else if (sessionHolder instanceof UserMessage) {
            composer.startReplaceGroup(892938319);
            String str = ((UserMessage) sessionHolder).text;
            composer.startReplaceGroup(892941495);
            // The Empty sentinel marks the first composition; NoOpAction is stored once, so the
            // user turn receives the same callback instance on every recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = NoOpAction.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            DictateScreenKt.permissiveUserTurn(str, false, 0.0f, null, (Function0) remembered, this.userLabel, composer, 28080);
            composer.endReplaceGroup();
        } else if (sessionHolder instanceof CueMessage) {
            composer.startReplaceGroup(892944037);
            DictateScreenKt.cueBanner(((CueMessage) sessionHolder).cue, composer, 0);
            composer.endReplaceGroup();
        } else {
            // An entry of any other SessionHolder type ends by throwing the exception the helper
            // returns.
            if (!(sessionHolder instanceof CoachMessage)) {
                throw OverlayUtilsKt.unexpectedBranch(composer, 892916587);
            }
            composer.startReplaceGroup(892945560);
            PermissiveStageKt.coachMoment(((CoachMessage) sessionHolder).cue, null, null, composer, 48);
            composer.endReplaceGroup();
        }
        // This closes the outer group opened before the type check, and every branch passes
        // through it.
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
