/*
 * Coroutine body that sets a shared MutableState to true once and completes without suspending.
 * Each run goes through create, which makes a fresh instance around the same state object.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagTrueContinuation extends SuspendLambda implements Function2 {
    public final MutableState flag;

    public SetFlagTrueContinuation(MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; only the state and the new continuation are carried over.
        return new SetFlagTrueContinuation(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SetFlagTrueContinuation setFlagTrueContinuation = (SetFlagTrueContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs straight away with Unit on the new instance. Its result is dropped
        // and Unit is returned, since the body never suspends.
        setFlagTrueContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the flag is changed.
        ResultKt.throwOnFailure(result);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
