/*
 * Suspend lambda that takes a Boolean and returns its negation.
 */
package app.ui.components3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NegatedFlagContinuation extends SuspendLambda implements Function2 {
    public boolean flag;

    public NegatedFlagContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each call gets a fresh instance holding its own copy of the flag, so concurrent
        // invocations do not share state.
        NegatedFlagContinuation invoke = new NegatedFlagContinuation(2, continuation);
        invoke.flag = ((Boolean) value).booleanValue();
        return invoke;
    }

    @Override
    public final Object invoke(Object bool, Object obj) {
        boolean booleanValue = ((Boolean) bool).booleanValue();
        // invoke boxes the argument again and runs the new instance at once, with Unit as the
        // resumed result.
        return ((NegatedFlagContinuation) create(Boolean.valueOf(booleanValue), (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before the flag is read.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(!this.flag);
    }
}
