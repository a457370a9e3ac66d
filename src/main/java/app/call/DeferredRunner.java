package app.call;

import compat.kotlin.SuspendLambda;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The block CallManager launches once when it is loaded: it runs deferredRunner in the launched
 * scope, which collects the call list for as long as that scope lives and never returns normally.
 * The int is the lambda's arity (scope and continuation).
 */
public final class DeferredRunner extends SuspendLambda implements Function2 {
    public Object L$0;
    public int label;

    public DeferredRunner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DeferredRunner runner = new DeferredRunner(2, completion);
        runner.L$0 = value;
        return runner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeferredRunner) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (DeferredRunnerKt.deferredRunner((CoroutineScope) this.L$0, this) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // deferredRunner only ends by cancellation or an exception, which the line above rethrows.
        throw new KotlinNothingValueException();
    }
}
