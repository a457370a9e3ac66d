/*
 * Stops the held SageTTS engine when invoked. Both kinds run the same stop call, and the argument
 * is cast to Throwable but not otherwise used, so null or any Throwable stops speech.
 */
package app.ui.screens3;

import global.tar.greatsage.data.SageTTS;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StopOnThrowable implements Function1 {
    public final int kind;
    public final SageTTS $tts;

    public StopOnThrowable(SageTTS sageTTS, int i) {
        this.kind = i;
        this.$tts = sageTTS;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                this.$tts.stop();
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.$tts.stop();
                return Unit.INSTANCE;
        }
    }
}
