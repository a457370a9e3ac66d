/*
 * No-argument action that passes the number of the captured Person2 to the callback, discards the
 * callback's result and returns Unit.
 */
package app.call;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Person2 state;

    public StringCallbackAction(Function1 onEvent, Person2 state, int arity) {
        this.kind = arity;
        this.callback = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 1 and every other kind run the same code, so kind does not change the outcome.
        switch (this.kind) {
            case 1:
                Function1 function1 = this.callback;
                String number = this.state.number;
                function1.invoke(number);
                return Unit.INSTANCE;
            default:
                function1 = this.callback;
                number = this.state.number;
                function1.invoke(number);
                return Unit.INSTANCE;
        }
    }
}
