/*
 * Coroutine body that sets the captured boolean state to true only when the captured condition is
 * true. invoke builds a fresh instance through create and runs its body at once with Unit. The
 * body has no suspension point, so it finishes within that call.
 */
package app.ui.forge;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConditionalSetStateEffect extends SuspendLambda implements Function2 {
    public final boolean $condition;
    public final MutableState<Boolean> $state;

    /**
     * Arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public ConditionalSetStateEffect(boolean z, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$condition = z;
        this.$state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConditionalSetStateEffect(this.$condition, this.$state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConditionalSetStateEffect effect = (ConditionalSetStateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failure result, this rethrows it before the state is
        // touched.
        ResultKt.throwOnFailure(obj);
        if (this.$condition) {
            Object graphic = ForgeGlassKt.INSTANCE;
            this.$state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
