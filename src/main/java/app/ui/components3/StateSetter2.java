/*
 * Coroutine body that copies one captured boolean into a Compose MutableState when run. create
 * binds a new instance with the same boolean and state to a new continuation. invoke builds such
 * an instance, runs invokeSuspend on it at once and returns Unit. invokeSuspend has no suspension
 * point.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;

public final class StateSetter2 extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $this_run;
    public final MutableState $visible$delegate;

    public StateSetter2(boolean thisRun, MutableState visible, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_run = thisRun;
        this.$visible$delegate = visible;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StateSetter2(this.$this_run, this.$visible$delegate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ((StateSetter2) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result holds a failure, before the state is written.
        kotlin.ResultKt.throwOnFailure(result);
        Boolean value = this.$this_run;
        this.$visible$delegate.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
