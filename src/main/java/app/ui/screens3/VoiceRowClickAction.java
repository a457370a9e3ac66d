/*
 * Click handler that passes the captured voice row's key to the callback. Both kinds do the same
 * thing, so kind has no effect on the result.
 */
package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VoiceRowClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final VoiceRow voice;

    public VoiceRowClickAction(Function1 function1, VoiceRow voiceRow, int i) {
        this.kind = i;

        this.callback = function1;
        this.voice = voiceRow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.voice.key);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.voice.key);
                return Unit.INSTANCE;
        }
    }
}
