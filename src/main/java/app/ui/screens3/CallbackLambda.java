package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A click action that hands a fixed argument to a one-argument callback, chosen by kind. Kind 5 (the system
 * board's "Your run broke" banner): the revive callback gets the item that brings the run back, the Streak Ward
 * ("potion_streak_ward", the potion the banner looks for).
 */
public final class CallbackLambda implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CallbackLambda(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                this.callback.invoke("potion_streak_ward");
                return Unit.INSTANCE;
        }
    }
}
