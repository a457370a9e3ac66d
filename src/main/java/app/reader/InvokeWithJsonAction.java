/*
 * Coroutine body that calls the stored one-argument function with the stored JsonObject, once per
 * launch. The function's return value is dropped and Unit is returned. An exception thrown by the
 * function propagates out of the coroutine. create builds a fresh instance with the same function
 * and object, so repeated launches pass the same JsonObject.
 */
package app.reader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.JsonObject;

public final class InvokeWithJsonAction extends SuspendLambda implements Function2 {
    public final /* synthetic */ Function1 $fn;
    public final /* synthetic */ JsonObject $obj;

    public InvokeWithJsonAction(Function1 function1, JsonObject jsonObject, Continuation continuation) {
        super(2, continuation);
        this.$fn = function1;
        this.$obj = jsonObject;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new InvokeWithJsonAction(this.$fn, this.$obj, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeWithJsonAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$fn.invoke(this.$obj);
        return Unit.INSTANCE;
    }
}
