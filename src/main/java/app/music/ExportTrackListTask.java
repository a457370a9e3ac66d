/*
 * Collects the ids of every song in a playlist, in playlist order, and hands that id list with a
 * context to SongDownloadState.refreshLocal. The work runs in one coroutine step with no
 * suspension.
 */
package app.music;

import android.content.Context;

import app.overlay.SongDownloadState;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ExportTrackListTask extends SuspendLambda implements Function2 {
    public final Context Q;
    public final Playlist R;

    public ExportTrackListTask(Context context, Playlist playlist, Continuation continuation) {
        super(2, continuation);
        this.Q = context;
        this.R = playlist;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExportTrackListTask(this.Q, this.R, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ExportTrackListTask exportTrackListTask = (ExportTrackListTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped, and invoke always returns Unit.
        exportTrackListTask.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SongDownloadState songDownloadState = SongDownloadState.INSTANCE;
        Playlist playlist = this.R;
        Iterable songs = playlist.songs;
        // collectionSizeOrDefault presizes the list to the song count when songs is a Collection,
        // and to 10 otherwise; an empty playlist yields an empty list that is still passed on.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));
        for (Song song : (Iterable<Song>) songs) {
            list.add(song.id);
        }
        // The instance is only null-checked; refreshLocal is called statically.
        songDownloadState.getClass();
        SongDownloadState.refreshLocal(this.Q, list);
        return Unit.INSTANCE;
    }
}
