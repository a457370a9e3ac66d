/*
 * Coroutine body that shows the captured message as a toast on the captured context. create copies
 * both values into a fresh instance for the new completion, and invoke runs that instance's body
 * once, immediately, without suspending. Toast needs a thread with a Looper, so the coroutine must
 * be dispatched to one.
 */
package app.overlay;

import android.content.Context;
import android.widget.Toast;

/**
 * Coroutine body that shows a short toast.
 */
public final class ToastTask extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final Context context;
    public final String message;

    public ToastTask(Context context, String message, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ToastTask(context, message, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToastTask task = (ToastTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        String text = message;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, text, 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
