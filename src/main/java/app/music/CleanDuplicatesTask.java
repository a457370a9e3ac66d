/*
 * Runs a one-step coroutine body that asks MusicStore to clean duplicates for a context and a
 * string, and returns the int it reports as a boxed Integer. invoke builds a fresh copy through
 * create and runs it at once.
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

public final class CleanDuplicatesTask extends SuspendLambda implements Function2 {
    public final Context Q;
    public final String R;

    public CleanDuplicatesTask(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.Q = context;
        this.R = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the captured context and string are carried into the
        // copy.
        return new CleanDuplicatesTask(this.Q, this.R, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CleanDuplicatesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // There is no suspension point, so the Integer is returned directly as the coroutine's
        // result.
        return new Integer(MusicStore.INSTANCE.cleanDuplicates(this.Q, this.R));
    }
}
