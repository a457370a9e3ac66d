/*
 * Adapts a one-argument callback into a three-argument suspend function that receives a float.
 * Each invoke builds a fresh instance holding that float and runs its body at once, which boxes
 * the value and passes it to the callback.
 */
package app.ui5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class FloatSuspendLambda extends SuspendLambda implements Function3 {
    public final Function1 block;
    public float value;

    public FloatSuspendLambda(Function1 block, Continuation continuation) {
        super(3, continuation);
        this.block = block;
    }

    @Override
    public final Object invoke(Object scope, Object floatValue, Object continuation) {
        float fval = ((Number) floatValue).floatValue();
        FloatSuspendLambda lambda = new FloatSuspendLambda(block, (Continuation) continuation);
        lambda.value = fval; // assign the float parameter to lambda's internal field
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, but invoke passes Unit, which is not one.
        ResultKt.throwOnFailure(result);
        Function1 fn = block;
        Float f = Float.valueOf(value);
        // The callback's return value is discarded, and Unit is returned instead.
        fn.invoke(f);
        return Unit.INSTANCE;
    }
}
