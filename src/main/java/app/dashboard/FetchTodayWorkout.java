/*
 * Coroutine body that asks the SystemViewModel for the JSON at /workout/today and returns whatever
 * getJson yields. Its only state is the view model reference.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FetchTodayWorkout extends SuspendLambda implements Function2 {
    public final SystemViewModel this$0;

    public FetchTodayWorkout(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start gets a new instance bound to the same view model; the value argument is
        // unused.
        return new FetchTodayWorkout(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FetchTodayWorkout) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the request is made.
        ResultKt.throwOnFailure(result);
        SystemViewModel systemViewModel = this.this$0;
        // getJson's return value becomes the coroutine's result unchanged.
        return systemViewModel.getJson("/workout/today");
    }
}
