/*
 * Suspend block that, when run, plays the Error haptic event through HapticPlayer for the stored
 * Context and completes with Unit.
 */
package app.ui.screens3;

import android.content.Context;
import app.ui.components3.AnalyticsEvent;
import app.ui.components3.HapticPlayer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Plays the error haptic.
 */
public final class ErrorTrackingSuspendLambda extends SuspendLambda implements Function2 {
    public final Context context;

    public ErrorTrackingSuspendLambda(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public Continuation create(Object obj, Continuation completion) {
        // The scope argument is ignored; only the Context is carried into the new instance.
        return new ErrorTrackingSuspendLambda(context, completion);
    }

    @Override
    public Object invoke(Object obj1, Object obj2) {
        CoroutineScope cs = (CoroutineScope) obj1;
        Continuation completion = (Continuation) obj2;
        // Each call builds a fresh instance and runs its body directly; because the body never
        // suspends, returning Unit without checking its result loses nothing.
        ErrorTrackingSuspendLambda lambda = (ErrorTrackingSuspendLambda) create(cs, completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure, before any haptic plays.
        ResultKt.throwOnFailure(obj);
        HapticPlayer haptics = HapticPlayer.INSTANCE;
        AnalyticsEvent event = AnalyticsEvent.Error;
        haptics.perform(context, event);
        return Unit.INSTANCE;
    }
}
