/*
 * Keeps an uploaded file for the song of a job through MusicStore.keepUploaded, then records that
 * song's id as true in the shared SongDownloadState.localSongIds map.
 */
package app.music;

import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import app.overlay.SongDownloadState;

import global.tar.greatsage.data.MusicStore;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Map;

import kotlin.coroutines.Continuation;

import compat.kotlin.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


public final class KeepUploadedCoroutine extends SuspendLambda implements Function2 {
    /**
     * A shared reference read when the body runs, so a job stored into it after creation but
     * before running is the one used.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $job;
    public final Uri $source;
    public final android.content.Context $context;

    public KeepUploadedCoroutine(android.content.Context context, Uri uri, kotlin.jvm.internal.Ref.ObjectRef ref, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$source = uri;
        this.$job = ref;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new KeepUploadedCoroutine(this.$context, this.$source, this.$job, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeepUploadedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MusicStore musicStore = MusicStore.INSTANCE;
        android.content.Context context = this.$context;
        Uri uri = this.$source;
        // The job must already carry a song; otherwise checkNotNull throws a NullPointerException
        // before anything is kept.
        Song song = ((MusicStore.Job) this.$job.element).getSong();
        Intrinsics.checkNotNull(song);
        musicStore.keepUploaded(context, uri, song);
        SongDownloadState.INSTANCE.getClass();
        // The map is updated only after keepUploaded returns; if that call throws, the id is not
        // marked.
        Map map = SongDownloadState.localSongIds;
        // The song is read from the reference a second time, so it must still be non-null here.
        Song song2 = ((MusicStore.Job) this.$job.element).getSong();
        Intrinsics.checkNotNull(song2);
        map.put(song2.id, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
