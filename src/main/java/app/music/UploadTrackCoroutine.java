/*
 * Coroutine body that runs MusicStore.upload on the captured context and uri, passing a kind 0
 * StateListSetter bound to $index and $list. Any float the upload passes to that callback is
 * written into the FileRow at $index in the observed list. create copies all four captured values
 * into a fresh instance, and invoke starts it at once with Unit.
 */
package app.music;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import global.tar.greatsage.data.MusicStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadTrackCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final Uri $uri;
    public final int $index;
    public final SnapshotStateList $list;

    public UploadTrackCoroutine(Context context, Uri uri, int index, SnapshotStateList list, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$index = index;
        this.$list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadTrackCoroutine(this.$context, this.$uri, this.$index, this.$list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadTrackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the upload starts.
        ResultKt.throwOnFailure(obj);
        // The setter ignores an index that is out of range when it is called, so rows removed
        // during the upload are not written.
        return MusicStore.INSTANCE.upload(this.$context, this.$uri, new StateListSetter(this.$index, this.$list));
    }
}
