/*
 * Saves a playlist through MusicStore in one coroutine step, passing the context, null, the string
 * R and the list S, and returns savePlaylist's result.
 */
package app.music;

import android.content.Context;

import global.tar.greatsage.data.MusicStore;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SavePlaylistTask extends SuspendLambda implements Function2 {
    public final Context Q;
    public final String R;
    /**
     * The list is held by reference and given to savePlaylist as it is, so any change made to it
     * before the body runs is seen by the save.
     */
    public final List S;

    public SavePlaylistTask(Context context, String str, List list, Continuation continuation) {
        super(2, continuation);
        this.Q = context;
        this.R = str;
        this.S = list;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the new instance gets the same context, string and list.
        String str = this.R;
        List list = this.S;
        return new SavePlaylistTask(this.Q, str, list, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SavePlaylistTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The Unit passed in by invoke gets through throwOnFailure; a failed result would be
        // rethrown instead.
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        String str = this.R;
        return musicStore.savePlaylist(this.Q, null, str, this.S);
    }
}
