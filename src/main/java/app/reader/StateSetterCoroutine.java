/*
 * Coroutine body that sets the given MutableState to true. create copies the state into a fresh
 * instance bound to the new continuation, and invoke runs that copy's body straight away.
 */
package app.reader;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import compat.kotlin.SuspendLambda;

public final class StateSetterCoroutine extends SuspendLambda implements Function2 {

    public final MutableState state;

    public StateSetterCoroutine(MutableState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override public Continuation create(Object value, Continuation completion) {
        return new StateSetterCoroutine(this.state, completion);
    }

    @Override public Object invoke(Object scope, Object continuation) {
        StateSetterCoroutine coroutine = (StateSetterCoroutine) create((CoroutineScope) scope,
                (Continuation) continuation);
        // The body has no suspension point, so it completes inside this call and Unit is returned
        // directly.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override public Object invokeSuspend(Object result) {
        // Rethrows any failure the coroutine was resumed with before the state is touched.
        ResultKt.throwOnFailure(result);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
