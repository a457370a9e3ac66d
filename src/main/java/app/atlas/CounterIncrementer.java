/*
 * Runs as a coroutine body that reads an Integer from a Compose MutableState, adds a fixed
 * increment, and hands the result to a callback. When the state holds null, the callback receives
 * null. When the callback itself is null, nothing happens. invoke builds a fresh instance with
 * create, runs it at once, and returns Unit whatever the body returns.
 */
package app.atlas;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Passes the state's value shifted by the increment to the callback, or null when the state holds none. */
public final class CounterIncrementer extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final int increment;
    public final MutableState state;

    public CounterIncrementer(Function1 function1, int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.increment = i;
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, since the body never reads it.
        return new CounterIncrementer(this.callback, this.increment, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CounterIncrementer counterIncrementer = (CounterIncrementer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        counterIncrementer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.callback;
        // A null callback skips the state read entirely.
        if (function1 != null) {
            Integer value = (Integer) this.state.getValue();
            Integer shifted;
            if (value != null) {
                // Uses plain int addition, so 5 with increment 1 gives 6, and Integer.MAX_VALUE
                // with increment 1 wraps to Integer.MIN_VALUE.
                shifted = new Integer(value.intValue() + this.increment);
            } else {
                shifted = null;
            }
            function1.invoke(shifted);
        }
        return Unit.INSTANCE;
    }
}
