/*
 * Renames one song through MusicStore in a single coroutine step, using the song's id with a
 * context and the new string, and returns whatever rename returns.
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

public final class RenameTrackTask extends SuspendLambda implements Function2 {
    public final Context Q;
    public final Song R;
    public final String S;

    public RenameTrackTask(Context context, Song song, String str, Continuation continuation) {
        super(2, continuation);
        this.Q = context;
        this.R = song;
        this.S = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; the context, the song and the string move to the fresh
        // copy.
        Song song = this.R;
        String str = this.S;
        return new RenameTrackTask(this.Q, song, str, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RenameTrackTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows only when a failed result is passed in; invoke passes Unit, so
        // the body always proceeds.
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        Song song = this.R;
        // Only the song's id is read, so the song's other fields do not affect the rename.
        String id = song.id;
        String str = this.S;
        return musicStore.rename(this.Q, id, str);
    }
}
