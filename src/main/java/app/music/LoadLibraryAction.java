/*
 * Coroutine body that loads the music library from MusicStore for a stored Context. create copies
 * the Context into a fresh instance bound to the given continuation, and invoke runs that copy at
 * once, returning whatever library returns.
 */
package app.music;

import android.content.Context;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadLibraryAction extends SuspendLambda implements Function2 {
    public final Context $context;

    public LoadLibraryAction(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    /**
     * Each call builds a new instance, so the same Context can start the load more than once.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLibraryAction(this.$context, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // obj must be an kotlinx.coroutines.CoroutineScope or the cast throws ClassCastException, though its value is never
        // used.
        return ((LoadLibraryAction) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown here before any loading starts.
        ResultKt.throwOnFailure(obj);
        return MusicStore.INSTANCE.library(this.$context);
    }
}
