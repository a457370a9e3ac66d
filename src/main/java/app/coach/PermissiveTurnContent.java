/*
 * Renders the body text of one sage message in the session list, as either a highlighted form that
 * marks the current word or plain text. It holds the row index, the message and four Compose
 * states handed over by SessionItemsContent. Those states are read inside invoke, so the row
 * recomposes when the speaking position, voice state or highlight setting changes. Invoke follows
 * the Compose lambda change-mask protocol and skips the whole group when nothing is reported
 * changed and the composer allows skipping.
 */
package app.coach;

import android.support.v4.media.session.b_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.theme.ThemeColors;
import w0.u3_2;
import androidx.compose.ui.unit.TextUnitKt;

public final class PermissiveTurnContent implements Function3 {
    public final int index;
    public final SageMessage message;
    public final MutableIntState speakingIndex;
    public final MutableState highlightEnabled;
    public final MutableState voiceState;
    public final MutableIntState wordIndex;

    public PermissiveTurnContent(int i, SageMessage sageMessage, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState2) {
        this.index = i;
        this.message = sageMessage;
        this.speakingIndex = mutableIntState;
        this.highlightEnabled = mutableState;
        this.voiceState = mutableState2;
        this.wordIndex = mutableIntState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // A masked value of 16 with a skipping composer means no input changed, so control drops
        // to skipToGroupEnd; any other mask emits the body.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            Composer composer2 = composer;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2013884839, intValue, -1, "global.tar.greatsage.ui.screens.system.permissive.PermissiveSessionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PermissiveSessionScreen.kt:474)");
            }
            // Highlight the spoken word only while this message is the one being spoken.
            if (this.index == this.speakingIndex.getIntValue() && ((Boolean) this.highlightEnabled.getValue()).booleanValue() && this.voiceState.getValue() == VoiceState.SPEAKING && this.wordIndex.getIntValue() >= 0) {
                // Each branch has its own replace-group key, so switching between highlighted and
                // plain text replaces the group instead of reusing the other branch's slots.
                composer2.startReplaceGroup(-1483830903);
                // The 14sp font and 22sp line height match the plain branch, so turning the
                // highlight on or off does not shift the layout.
                u3_2.c(b_2.W(this.wordIndex.getIntValue(), 0, ThemeColors.activeScheme.textPrimaryColor, composer2, this.message.text), null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, null, composer2, 3072, 6, 261110);
                composer2.endReplaceGroup();
            } else {
                // Plain text is used whenever any condition fails, for example a word index of -1
                // or highlighting turned off while this message is still being spoken.
                composer2.startReplaceGroup(-1483662790);
                u3_2.b(this.message.text, null, ThemeColors.activeScheme.textPrimaryColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer2, 3072, 6, 130034);
                composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
