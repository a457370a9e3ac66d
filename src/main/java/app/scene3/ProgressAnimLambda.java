/*
 * A coroutine body that, once started, passes the fixed progress value to the draw callback and
 * finishes. create builds a fresh copy bound to a new continuation, and invoke chains create with
 * invokeSuspend. Each launch therefore calls draw once and never suspends.
 */
package app.scene3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressAnimLambda extends SuspendLambda implements Function2 {
    public final Function1 draw;
    public final float progress;

    public ProgressAnimLambda(Function1 draw, float progress, Continuation completion) {
        super(2, completion);
        this.draw = draw;
        this.progress = progress;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The receiver scope is not kept; only draw and progress carry over.
        return new ProgressAnimLambda(this.draw, this.progress, completion);
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        return ((ProgressAnimLambda) create((CoroutineScope) obj, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before draw runs.
        ResultKt.throwOnFailure(result);
        Float f = Float.valueOf(this.progress);
        this.draw.invoke(f);
        return Unit.INSTANCE;
    }
}
