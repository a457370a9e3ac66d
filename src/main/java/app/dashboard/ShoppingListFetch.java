/*
 * Coroutine body that asks TaskViewModel for the full shopping list and returns its response
 * unchanged.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShoppingListFetch extends SuspendLambda implements Function2 {
    public final /* synthetic */ TaskViewModel this$0;

    public ShoppingListFetch(TaskViewModel taskViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = taskViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShoppingListFetch(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShoppingListFetch) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A GET has no body, hence the null; the all=1 query is part of the path string, and any
        // exception from request reaches the caller.
        return this.this$0.request("GET", "/shopping?all=1", null);
    }
}
