/*
 * Coroutine body that writes the captured boolean into ImportFlags.importing. create copies the
 * value into a fresh instance for each start, and invoke runs that instance straight away.
 */
package app.music;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagCoroutine extends SuspendLambda implements Function2 {
    public final boolean $value;

    public SetFlagCoroutine(boolean value, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagCoroutine(this.$value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFlagCoroutine coroutine = (SetFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is discarded, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the flag is touched, so the flag keeps its
        // previous value.
        ResultKt.throwOnFailure(obj);
        ImportFlags.INSTANCE.getClass();
        ImportFlags.importing.setValue(Boolean.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
