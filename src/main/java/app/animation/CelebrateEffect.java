/*
 * A coroutine body that plays the celebrate haptic through `HapticPlayer`. It does so only when
 * the captured threshold is null. A non-null threshold makes the body do nothing. Any exception
 * from the haptic call is caught and wrapped with `createFailure`, and the wrapped result is not
 * returned.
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

public final class CelebrateEffect extends SuspendLambda implements Function2 {
    public Object scope;
    /**
     * The only switch for the effect: null means celebrate, any value means skip.
     */
    public final Float threshold;
    public final Context context;

    public CelebrateEffect(Float f, Context context, Continuation continuation) {
        super(2, continuation);
        this.threshold = f;
        this.context = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CelebrateEffect celebrateEffect = new CelebrateEffect(this.threshold, this.context, continuation);
        // The scope is stored on the new instance so that `invokeSuspend` can read it.
        celebrateEffect.scope = obj;
        return celebrateEffect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CelebrateEffect celebrateEffect = (CelebrateEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        celebrateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        if (this.threshold == null) {
            Context context = this.context;
            try {
                HapticPlayer.INSTANCE.perform(context, AnalyticsEvent.Celebrate);
            } catch (Throwable th) {
                // The failure is built but discarded, so a haptic error never leaves the
                // coroutine.
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
