/*
 * Binds one char to a one-argument callback so it can run as a no-argument action. Every invoke
 * passes the same char, boxed, and returns Unit.
 */
package app.call;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CharCallbackAction implements Function0 {
    public final Function1 callback;
    public final char value;

    public CharCallbackAction(Function1 function1, char c) {
        this.callback = function1;
        this.value = c;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Character.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
