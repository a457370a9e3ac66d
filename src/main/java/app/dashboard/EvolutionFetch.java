/*
 * Coroutine body that loads the view model's /evolution JSON and turns any failure into null.
 * create stores the launching scope in L$0 before invokeSuspend runs. Callers therefore cannot
 * tell an error apart from a null result.
 */
package app.dashboard;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EvolutionFetch extends SuspendLambda implements Function2 {
    public /* synthetic */ Object L$0;
    public final /* synthetic */ SystemViewModel this$0;

    public EvolutionFetch(SystemViewModel systemViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = systemViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EvolutionFetch evolutionFetch = new EvolutionFetch(this.this$0, continuation);
        // Keeps the scope the coroutine was started with, which invokeSuspend reads back from L$0.
        evolutionFetch.L$0 = obj;
        return evolutionFetch;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EvolutionFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object fetchPath;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SystemViewModel systemViewModel = this.this$0;
        try {
            fetchPath = systemViewModel.getJson("/evolution");
        } catch (Throwable th) {
            // Whatever getJson throws is caught and wrapped as a Result failure instead of
            // propagating.
            fetchPath = ResultKt.createFailure(th);
        }
        // A failure becomes null; any other value, including null, is returned as getJson gave it.
        return fetchPath instanceof Result.Failure ? null : fetchPath;
    }
}
