/*
 * Coroutine body that writes the captured loading flag into a MutableState. create copies the
 * captured values into a fresh instance bound to the new continuation, and invoke builds that
 * instance and runs invokeSuspend at once with Unit. The body has no suspension point, so it
 * finishes in one step.
 */
package app.ui.components3;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StateSetter extends SuspendLambda implements Function2 {
    public final boolean $loading;
    public final MutableState stageGuide$delegate;

    public StateSetter(boolean $loading, MutableState stageGuide$delegate, Continuation $completion) {
        super(2, $completion);
        this.$loading = $loading;
        this.stageGuide$delegate = stageGuide$delegate;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateSetter(this.$loading, this.stageGuide$delegate, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StateSetter setter = (StateSetter) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value carries a failure, before the state is touched.
        ResultKt.throwOnFailure(value);
        this.stageGuide$delegate.setValue(this.$loading);
        return Unit.INSTANCE;
    }
}
