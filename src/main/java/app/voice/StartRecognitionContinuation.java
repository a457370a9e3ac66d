/*
 * Suspend lambda that runs a stored action once when invoked in a coroutine scope.
 */
package app.voice;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class StartRecognitionContinuation extends SuspendLambda implements Function2 {
    public final Function0 action;

    public StartRecognitionContinuation(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the action into a new lambda bound to the given continuation.
        return new StartRecognitionContinuation(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke discards what invokeSuspend returns and always reports Unit.
        StartRecognitionContinuation lambda = (StartRecognitionContinuation) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown, so the action does not run in that case.
        ResultKt.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
