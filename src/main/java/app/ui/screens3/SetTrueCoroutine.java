/*
 * Coroutine body that sets the captured show state to true. It does nothing else and finishes
 * without suspending.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetTrueCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $show$delegate;

    public SetTrueCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$show$delegate = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueCoroutine(this.$show$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance bound to the passed continuation and runs its body at
        // once, returning Unit.
        SetTrueCoroutine setTrueCoroutine = (SetTrueCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setTrueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, which leaves the state untouched in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.$show$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
