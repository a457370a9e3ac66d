/*
 * Coroutine body that sets the captured MutableState to true and finishes without suspending,
 * meant to be launched in a CoroutineScope.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagTrueAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final MutableState visible;

    public SetFlagTrueAction(MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the same state object, so the write always lands
        // on the shared state.
        return new SetFlagTrueAction(this.visible, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SetFlagTrueAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here before the state is touched, so visible stays
        // unchanged on failure.
        ResultKt.throwOnFailure(obj);
        this.visible.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
