/*
 * Coroutine body of SongSaveWorker that rebuilds a Song from the input data written by
 * SongDownloadState.downloadSong and saves it through MusicStore. A missing id or audio fails the
 * work, and the other fields fall back to defaults. A song that is already local succeeds at once.
 * Otherwise the save outcome goes to SongDownloadState.markDone and decides between success and
 * Retry.
 */
package app.overlay;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;

import app.music.Song;
import app.reader.PaletteMapper;
import global.tar.greatsage.data.MusicStore;
import global.tar.greatsage.service.SongSaveWorker;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SongSaveJob extends SuspendLambda implements Function2 {
    public Object scope;
    public final SongSaveWorker worker;

    public SongSaveJob(SongSaveWorker worker, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SongSaveJob songSaveJob = new SongSaveJob(this.worker, continuation);
        songSaveJob.scope = obj;
        return songSaveJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SongSaveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ListenableWorker songSaveWorker = this.worker;
        Context applicationContext = songSaveWorker.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        Data inputData = songSaveWorker.getInputData();
        Intrinsics.checkNotNullExpressionValue(inputData, "getInputData(...)");
        String string = inputData.getString("id");
        // id and audio are required; without either the work fails permanently and no save is
        // tried.
        if (string == null) {
            return new ListenableWorker.Result.Failure();
        }
        String string2 = inputData.getString("audio");
        if (string2 == null) {
            return new ListenableWorker.Result.Failure();
        }
        String string3 = inputData.getString("cover");
        // A null or blank cover becomes null, so the empty string sent by downloadSong means no
        // cover.
        String cover = string3 != null && !StringsKt.isBlank(string3) ? string3 : null;
        String string4 = inputData.getString("title");
        if (string4 == null) {
            string4 = "Untitled";
        }
        String string5 = inputData.getString("artist");
        if (string5 == null) {
            string5 = "";
        }
        Object obj = inputData.getKeyValueMap().get("seconds");
        // seconds is read straight from the map; a missing or non-Integer value becomes 0.
        int intValue = obj instanceof Integer ? ((Integer) obj).intValue() : 0;
        String string6 = inputData.getString("source");
        // A missing source falls back to "link", and a missing title has already become
        // "Untitled".
        Song song = new Song(string, string4, string5, intValue, cover, string6 == null ? "link" : string6, string2, 320);
        MusicStore musicStore = MusicStore.INSTANCE;
        // An already-local song is marked done and succeeds without downloading again.
        if (musicStore.local(applicationContext, song) != null) {
            SongDownloadState.INSTANCE.getClass();
            SongDownloadState.markDone(string, true);
            return ListenableWorker.Result.success();
        }
        // The LongRef is passed, together with the song id, to the PaletteMapper that serves as
        // save's callback.
        kotlin.jvm.internal.Ref.LongRef ref = new kotlin.jvm.internal.Ref.LongRef();
        Object createFailure;
        try {
            musicStore.save(applicationContext, song, (kotlin.jvm.functions.Function1) new PaletteMapper(17, string, ref));
            createFailure = Unit.INSTANCE;
        } catch (Throwable throwable) {
            createFailure = ResultKt.createFailure(throwable);
        }
        boolean failed = createFailure instanceof Result.Failure;
        SongDownloadState.INSTANCE.getClass();
        SongDownloadState.markDone(string, !failed);
        // An exception during save gives Retry rather than failure, so WorkManager schedules the
        // work again.
        return !failed ? ListenableWorker.Result.success() : new ListenableWorker.Result.Retry();
    }
}
