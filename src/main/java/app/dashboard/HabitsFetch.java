/*
 * Coroutine body that returns the view model's /habits JSON. Because there is no catch, both the
 * result of getJson and any exception it throws reach the caller unchanged.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HabitsFetch extends SuspendLambda implements Function2 {
    public final /* synthetic */ SystemViewModel this$0;

    public HabitsFetch(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HabitsFetch(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HabitsFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This differs from the /evolution fetch, which maps failures to null; here a failed load
        // propagates as an exception.
        return this.this$0.getJson("/habits");
    }
}
