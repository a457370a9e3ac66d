/*
 * Coroutine body that triggers the Celebrate haptic for a stored Context once. create copies the
 * context into a fresh instance bound to the given scope. invoke creates that instance and runs
 * invokeSuspend at once. The body never suspends and always finishes with Unit.
 */
package app.animation;

import android.content.Context;

import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CelebrateCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;

    public CelebrateCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per run keeps the scope field from being shared between runs.
        CelebrateCoroutine coroutine = new CelebrateCoroutine(context, continuation);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        CelebrateCoroutine coroutine = (CelebrateCoroutine) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure result, that failure is rethrown before any
        // work.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context ctx = context;
        // Any throwable from the haptic call is caught, so a failing device call does not end the
        // coroutine; the failure value built in the catch is not returned.
        try {
            HapticPlayer.INSTANCE.perform(ctx, AnalyticsEvent.Celebrate);
        } catch (Throwable cause) {
            ResultKt.createFailure(cause);
        }
        return Unit.INSTANCE;
    }
}
