/*
 * Coroutine body that carries a one-shot Boolean flag over into a result flag. When key is
 * non-null, a true flag sets resultFlag to true and the flag is then cleared.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

public final class ClearFlagEffect extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final MutableState flag;
    public final MutableState resultFlag;
    public final String key;

    public ClearFlagEffect(MutableState flag, MutableState resultFlag, String key, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.flag = flag;
        this.resultFlag = resultFlag;
    }

    /**
     * Builds a fresh copy carrying the same states and key; the value argument is ignored.
     */
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ClearFlagEffect(flag, resultFlag, key, completion);
    }

    /**
     * Runs the fresh copy's body at once with Unit and returns Unit.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        ClearFlagEffect effect =
                (ClearFlagEffect) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object suspendedResult) {
        kotlin.ResultKt.throwOnFailure(suspendedResult);
        // A null key skips both writes and leaves both flags as they were.
        if (key != null) {
            MutableState flag = this.flag;
            if ((Boolean) flag.getValue()) this.resultFlag.setValue(true);
            flag.setValue(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
