package app.walk.map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap handler that runs the callback it wraps. Used by the approval card's "Not now", kind 4,
 * which wraps the card's dismiss callback.
 */
public final class CallbackWrapper implements Function0 {
    public final Function0 callback;
    public final int kind;

    public CallbackWrapper(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
