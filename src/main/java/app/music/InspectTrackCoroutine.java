/*
 * Coroutine body that runs MusicStore.inspect on the captured context and uri, and returns its
 * result as the coroutine result. create copies the two captured values into a fresh instance
 * bound to the new continuation. invoke builds that instance and starts it immediately with Unit.
 */
package app.music;

import android.content.Context;
import android.net.Uri;

import global.tar.greatsage.data.MusicStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InspectTrackCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;

    public InspectTrackCoroutine(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InspectTrackCoroutine(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InspectTrackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine is resumed with a failed result, before any work
        // is done.
        ResultKt.throwOnFailure(obj);
        return MusicStore.INSTANCE.inspect(this.$context, this.$uri);
    }
}
