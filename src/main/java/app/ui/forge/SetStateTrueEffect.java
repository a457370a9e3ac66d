/*
 * Coroutine body that unconditionally sets the captured boolean state to true. invoke makes a
 * fresh instance through create and runs its body at once. The body has no suspension point, so
 * the state is set before invoke returns.
 */
package app.ui.forge;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetStateTrueEffect extends SuspendLambda implements Function2 {
    public final MutableState<Boolean> state;

    public SetStateTrueEffect(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetStateTrueEffect(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetStateTrueEffect effect = (SetStateTrueEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resumption is rethrown here, and then the state is left
        // unchanged.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
