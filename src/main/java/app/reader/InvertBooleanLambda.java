/*
 * Suspend function of a Boolean that returns its negation. create copies the argument into Z$0 on
 * a fresh instance, so each call works on its own copy and the instance invoked is never modified.
 */
package app.reader;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvertBooleanLambda extends SuspendLambda implements Function2 {
    public /* synthetic */ boolean Z$0;

    public InvertBooleanLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The arity is fixed at 2 here, whatever value the original instance was built with.
        InvertBooleanLambda invertBooleanLambda = new InvertBooleanLambda(2, continuation);
        invertBooleanLambda.Z$0 = ((Boolean) obj).booleanValue();
        return invertBooleanLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        value.booleanValue();
        return ((InvertBooleanLambda) create(value, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Returned as a boxed Boolean, so true gives false.
        return !this.Z$0;
    }
}
