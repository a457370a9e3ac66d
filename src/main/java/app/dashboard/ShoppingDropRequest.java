/*
 * Coroutine body that POSTs a fixed status body marking one shopping item as dropped to that
 * item's path via TaskViewModel.request, and returns that call's result.
 */
package app.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShoppingDropRequest extends SuspendLambda implements Function2 {
    public final ShoppingItem item;
    public final TaskViewModel requestSender;

    public ShoppingDropRequest(TaskViewModel taskViewModel, ShoppingItem shoppingItem, Continuation continuation) {
        super(2, continuation);
        this.requestSender = taskViewModel;
        this.item = shoppingItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create binds the same view model and item to the new continuation.
        return new ShoppingDropRequest(this.requestSender, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShoppingDropRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Unlike the bought request, the body is fixed here and the path has no suffix: id "42"
        // posts {"status":"dropped"} to /shopping/42.
        return this.requestSender.request("POST", "/shopping/" + this.item.id, "{\"status\":\"dropped\"}");
    }
}
