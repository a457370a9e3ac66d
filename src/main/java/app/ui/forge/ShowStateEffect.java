/*
 * Coroutine body that sets the captured MutableState to true. It has no suspension point, so it
 * finishes in its first invokeSuspend.
 */
package app.ui.forge;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowStateEffect extends SuspendLambda implements Function2 {
    public final MutableState visibleState;

    public ShowStateEffect(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit.
        return ((ShowStateEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The state is written on every run, even when it already holds TRUE.
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the state reference moves to the new instance, and the new instance is tied to the
        // given continuation.
        return new ShowStateEffect(this.visibleState, continuation);
    }
}
