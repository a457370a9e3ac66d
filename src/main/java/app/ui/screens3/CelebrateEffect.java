/*
 * Coroutine body that uses the captured Context to play the Celebrate haptic through HapticPlayer,
 * then finishes without suspending.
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

public final class CelebrateEffect extends SuspendLambda implements Function2 {
    public final Context context;

    public CelebrateEffect(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CelebrateEffect(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body at once. Because
        // the body never suspends, it completes before invoke returns Unit.
        CelebrateEffect effect = (CelebrateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        HapticPlayer.INSTANCE.perform(this.context, AnalyticsEvent.Celebrate);
        return Unit.INSTANCE;
    }
}
