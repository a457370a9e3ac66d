/*
 * Coroutine body that sets the given state to true when run. create binds a fresh instance with
 * the same state to a new continuation, and invoke chains create and invokeSuspend, so each launch
 * makes one copy and runs with no suspension point.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

// Suspend block that switches the given state to true.
public final class SetTrueEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState state;

    public SetTrueEffect(MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        state.setValue(true);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetTrueEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetTrueEffect) create(obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
