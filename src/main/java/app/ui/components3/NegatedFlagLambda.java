/*
 * Coroutine body that maps a Boolean to its negation. invoke first builds a fresh instance through
 * create, which stores the Boolean in flag, and then runs invokeSuspend on that copy, so a flag is
 * never carried from one call to the next. invokeSuspend rethrows a failed result before it
 * answers.
 */
package app.ui.components3;

public final class NegatedFlagLambda extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public boolean flag;

    @Override
    public final kotlin.coroutines.Continuation create(Object data, kotlin.coroutines.Continuation completion) {
        NegatedFlagLambda lambda = new NegatedFlagLambda(2, completion);
        lambda.flag = (Boolean) data;
        return lambda;
    }

    @Override
    public final Object invoke(Object a, Object completion) {
        return ((NegatedFlagLambda) create(((Boolean) a).booleanValue(), (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        kotlin.ResultKt.throwOnFailure(input);
        return !flag ? Boolean.TRUE : Boolean.FALSE;
    }

    public NegatedFlagLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
