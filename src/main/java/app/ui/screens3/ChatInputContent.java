/*
 * Supplies one of two composable bodies, picked by kind, and both read a level value and a boolean
 * flag. Kind 0 draws either dictation bars driven by the level or a microphone icon button. Kind 1
 * draws an edge light from the same two values. The constructor's parameter order selects the
 * kind, so the same pair of values passed in swapped order yields the other body.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.chart.ArtImageKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.island.FlowBodyKt;
import app.ui5.ButtonHelper;

import global.tar.greatsage.R;
import androidx.compose.ui.Modifier;

public final class ChatInputContent implements Function2 {
    public final float level;
    public final boolean isDictating;
    public final int kind;

    /**
     * Float first selects kind 1, the edge-light body.
     */
    public ChatInputContent(float f, boolean z) {
        this.kind = 1;
        this.level = f;
        this.isDictating = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Skips the body only when the low two bits of the changed mask read exactly 2 and
                // the composer allows skipping. Otherwise it draws again.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(784255715, iIntValue, -1, "global.tar.greatsage.ui.screens.ChatInput.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChatScreen.kt:2534)");
                    }
                    // The two branches use distinct replace-group keys. Switching between bars and
                    // button therefore replaces the group's content instead of reusing the other
                    // branch's slots.
                    if (this.isDictating) {
                        composer.startReplaceGroup(2129970331);
                        ChatComponents.DictationBars(this.level, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2129972164);
                        ButtonHelper.IconButton(ArtImageKt.painterResource(R.drawable.icon_mic, 0, composer), "Dictate", androidx.compose.foundation.layout.c_2.o(Modifier.Companion, 18), 0L, composer, 432, 8);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(750184953, iIntValue2, -1, "global.tar.greatsage.service.IslandHost.announce.<anonymous>.<anonymous>.<anonymous> (IslandHost.kt:189)");
                    }
                    // Passes the level, a fixed 6500 and the flag straight through, with null as
                    // the fourth argument.
                    FlowBodyKt.EdgeLight(this.level, 6500, this.isDictating, null, composer2, 48, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Boolean first selects kind 0, the dictation bars or mic button.
     */
    public ChatInputContent(boolean z, float f) {
        this.kind = 0;
        this.isDictating = z;
        this.level = f;
    }
}
