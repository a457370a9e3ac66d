/*
 * Coroutine body of SongBatchWorker that saves a batch of songs to the device; the songs are named
 * by the "ids" string array in the worker's input. It finds the matching songs in the MusicStore
 * library and saves each one that is not already local. After each attempt it updates
 * MusicBatchState.queuedSongs, SongDownloadState, a progress notification and an island view. When
 * the loop ends it resets the batch state and posts a summary notification. It returns success
 * only if every matched song is stored, and Retry otherwise, so WorkManager runs the work again.
 */
package app.overlay;

import app.anim.UiCallback;
import app.island.IslandManager;
import app.island.ListItemSpec;
import app.music.MusicLiveIslandContent;
import app.music.Song;
import app.text2.Strings;
import app.ui.screens3.PagerNavLambda;

import android.app.NotificationManager;
import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.app.NotificationCompat;
import androidx.work.ListenableWorker;

import global.tar.greatsage.data.MusicStore;
import global.tar.greatsage.service.SongBatchWorker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SongBatchSaveJob extends SuspendLambda implements Function2 {
    /**
     * Coroutine scope handed to create; it is set before invokeSuspend runs.
     */
    public Object scope;
    public final SongBatchWorker worker;

    public SongBatchSaveJob(SongBatchWorker worker, Continuation continuation) {
        super(2, continuation);
        this.worker = worker;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SongBatchSaveJob songBatchSaveJob = new SongBatchSaveJob(this.worker, continuation);
        songBatchSaveJob.scope = obj;
        return songBatchSaveJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SongBatchSaveJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object createFailure;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SongBatchWorker songBatchWorker = this.worker;
        Context context = songBatchWorker.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        Object obj = songBatchWorker.getInputData().getKeyValueMap().get("ids");
        // A missing "ids" key, or any value that is not a String array, fails the work permanently
        // with no retry.
        String[] ids = obj instanceof String[] ? (String[]) obj : null;
        if (ids == null) {
            return new ListenableWorker.Result.Failure();
        }
        List list = kotlin.collections.ArraysKt.toList(ids);
        MusicBatchState.INSTANCE.getClass();
        MutableIntState mutableIntState = MusicBatchState.queuedSongs;
        // saved counts songs that are now local, both those found already present and those saved
        // in this run; queuedSongs mirrors it, starting from 0.
        int saved = 0;
        mutableIntState.setIntValue(0);
        try {
            ArrayList matches = new ArrayList();
            // Ids with no song in the library are dropped silently, so the batch total is the
            // number of matches, not the number of ids. A repeated id still matches each library
            // song only once.
            for (Object candidate : MusicStore.INSTANCE.library(context).getSongs()) {
                if (list.contains(((Song) candidate).id)) {
                    matches.add(candidate);
                }
            }
            createFailure = matches;
        } catch (Throwable throwable) {
            createFailure = ResultKt.createFailure(throwable);
        }
        // A failure while reading the library resets the batch state and asks for a retry instead
        // of failing.
        if (createFailure instanceof Result.Failure) {
            MusicBatchState.INSTANCE.getClass();
            MusicBatchState.resetMusicBatch();
            return new ListenableWorker.Result.Retry();
        }
        List list2 = (List) createFailure;
        // No matches ends with success, and no notification or island is shown.
        if (list2.isEmpty()) {
            MusicBatchState.INSTANCE.getClass();
            MusicBatchState.resetMusicBatch();
            return ListenableWorker.Result.success();
        }
        // The first notification shows 0 done out of the matched count.
        SongBatchWorker.Companion.showBatchNotification(songBatchWorker, context, Strings.formatCount(list2.size(), "Saving ", " songs"), 0, list2.size());
        for (Song song : (List<Song>) list2) {
            // A stopped worker breaks out of the loop but still runs the cleanup and summary
            // below. If songs remain unprocessed, saved falls short of the total and the result is
            // Retry.
            if (songBatchWorker.isStopped()) {
                break;
            }
            MusicStore musicStore = MusicStore.INSTANCE;
            // A song that is already local counts as saved without downloading, and it skips the
            // per-song notification and island update.
            if (musicStore.local(context, song) != null) {
                SongDownloadState.INSTANCE.getClass();
                SongDownloadState.markDone(song.id, true);
                saved++;
                MusicBatchState.INSTANCE.getClass();
                MusicBatchState.queuedSongs.setIntValue(saved);
                continue;
            }
            try {
                // An exception from save is caught for this song only, so one failure does not
                // stop the rest of the batch.
                musicStore.save(context, song, new UiCallback(song, 7));
                createFailure = Unit.INSTANCE;
            } catch (Throwable throwable2) {
                createFailure = ResultKt.createFailure(throwable2);
            }
            boolean failed = createFailure instanceof Result.Failure;
            SongDownloadState.INSTANCE.getClass();
            // markDone removes the song's progress entry either way and marks it local only on
            // success.
            SongDownloadState.markDone(song.id, !failed);
            if (!failed) {
                saved++;
            }
            MusicBatchState.INSTANCE.getClass();
            MusicBatchState.queuedSongs.setIntValue(saved);
            SongBatchWorker.Companion.showBatchNotification(songBatchWorker, context, Strings.formatCount(list2.size(), "Saving ", " songs"), saved, list2.size());
            int size = list2.size();
            IslandManager islandManager = IslandManager.INSTANCE;
            // Built again on every iteration with the current song and the saved and total counts.
            ListItemSpec listItemSpec = new ListItemSpec("music-batch", 1, null, null, ComposableLambdaKt.composableLambdaInstance(556917170, true, new MusicLiveIslandContent(song, 2)), ComposableLambdaKt.composableLambdaInstance(591741107, true, new PagerNavLambda(saved, size, 1)), null, null, null, null, 0L, 1996);
            IslandManager.showIsland(islandManager, listItemSpec, false, 0L, 0L, false, 30);
        }
        MusicBatchState.INSTANCE.getClass();
        MusicBatchState.resetMusicBatch();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "music_downloads");
        builder.setSmallIcon(2131231158);
        builder.setContentTitle(list2.size() + " songs picked");
        // The wording depends on whether every matched song was saved.
        builder.setContentText(saved == list2.size() ? Strings.formatCount(saved, "All ", " are on your phone") : OverlayUtilsKt.concatMixed(" of ", saved, list2.size(), " saved; the rest will try again"));
        builder.setAutoCancel(true);
        notificationManager.notify(23153, builder.build());
        // Retry when any song failed or the loop stopped early. On the next run, songs that are
        // already local are skipped by the check above, so only the missing ones are tried again.
        return saved == list2.size() ? ListenableWorker.Result.success() : new ListenableWorker.Result.Retry();
    }
}
