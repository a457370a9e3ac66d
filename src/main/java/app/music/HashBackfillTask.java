/*
 * Runs MusicStore's hash backfill for a context and then returns MusicStore's duplicates result,
 * so callers get the duplicates as they stand after the backfill attempt.
 */
package app.music;

import android.content.Context;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HashBackfillTask extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope argument given to create, which the captured context does not
     * carry.
     */
    public Object Q;
    public final Context R;

    public HashBackfillTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.R = context;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        HashBackfillTask hashBackfillTask = new HashBackfillTask(this.R, continuation);
        // create is the only place Q is set; invokeSuspend reads it back as the scope.
        hashBackfillTask.Q = obj;
        return hashBackfillTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((HashBackfillTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Context context = this.R;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.Q;
        // Any Throwable from hashBackfill is caught and its wrapped failure discarded, so
        // duplicates is still queried even when the backfill fails.
        try {
            new Integer(MusicStore.INSTANCE.hashBackfill(context));
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return MusicStore.INSTANCE.duplicates(context);
    }
}
