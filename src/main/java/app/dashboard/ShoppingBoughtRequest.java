/*
 * Coroutine body that sends a POST with a caller-supplied body to /shopping/<id>/bought for one
 * shopping item through TaskViewModel.request, and returns that call's result.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShoppingBoughtRequest extends SuspendLambda implements Function2 {
    public final String body;
    public final ShoppingItem item;
    public final TaskViewModel requestSender;

    public ShoppingBoughtRequest(TaskViewModel taskViewModel, ShoppingItem shoppingItem, String str, Continuation continuation) {
        super(2, continuation);
        this.requestSender = taskViewModel;
        this.item = shoppingItem;
        this.body = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies all three captured values, so every launch posts the same item and body.
        return new ShoppingBoughtRequest(this.requestSender, this.item, this.body, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShoppingBoughtRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The path is built from item.id, so an item with id "42" posts to /shopping/42/bought.
        return this.requestSender.request("POST", Strings.concat3("/shopping/", this.item.id, "/bought"), this.body);
    }
}
