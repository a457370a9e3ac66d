/*
 * A coroutine body that builds a SimilarityCalculator from the activity's application context and
 * returns it as the suspend result.
 */
package app.overlay;

import android.content.Context;

import app.voice.SimilarityCalculator;
import global.tar.greatsage.service.LockSageActivity;

public final class LockSageContextLoader extends compat.kotlin.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final LockSageActivity activity;

    public LockSageContextLoader(LockSageActivity lockSageActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = lockSageActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance bound to the same activity; the incoming value is
        // ignored.
        return new LockSageContextLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs its body at once, with Unit as the resumed result.
        return ((LockSageContextLoader) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        Context applicationContext = this.activity.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        return new SimilarityCalculator(applicationContext);
    }
}
