/*
 * Tracks download status per song in two Compose snapshot maps keyed by song id, and queues
 * single-song saves as WorkManager work. downloadSong puts a starting progress into
 * downloadProgress and enqueues a SongSaveWorker with the song's fields as input data. markDone is
 * called by the save jobs when a save ends: it removes the progress entry and records a successful
 * save in localSongIds. refreshLocal and deleteLocal bring localSongIds in line with what
 * MusicStore reports as local.
 */
package app.overlay;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import app.music.Song;
import app.text2.Strings;
import global.tar.greatsage.data.MusicStore;
import global.tar.greatsage.service.SongSaveWorker;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class SongDownloadState {
    public static final SongDownloadState INSTANCE = new SongDownloadState();
    /**
     * Song id to a float progress. While an entry exists, the download counts as in flight and
     * downloadSong will not enqueue it again.
     */
    public static final SnapshotStateMap downloadProgress = SnapshotStateKt.mutableStateMapOf();
    /**
     * Song id to whether the song is stored locally; an absent id means its status has not been
     * recorded.
     */
    public static final SnapshotStateMap localSongIds = SnapshotStateKt.mutableStateMapOf();

    public static void markDone(String id, boolean saved) {
        Intrinsics.checkNotNullParameter(id, "id");
        downloadProgress.remove(id);
        // A failed save only drops the progress entry; any earlier local flag stays as it was.
        if (saved) {
            Boolean value = Boolean.TRUE;
            localSongIds.put(id, value);
        }
    }

    public static void refreshLocal(Context c, ArrayList ids) {
        Intrinsics.checkNotNullParameter(c, "c");
        Set<String> local = MusicStore.INSTANCE.localIds(c);
        // Every listed id gets an explicit true or false; ids not in the list keep their old
        // entries.
        for (String id : (ArrayList<String>) ids) {
            Boolean value = local.contains(id);
            localSongIds.put(id, value);
        }
    }

    public static void deleteLocal(Context c, Song song) {
        Intrinsics.checkNotNullParameter(c, "c");
        String id = song.id;
        // A failure during removal is caught, and the song is marked not local anyway.
        try {
            MusicStore.INSTANCE.removeLocal(c, id);
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        Boolean value = Boolean.FALSE;
        localSongIds.put(id, value);
    }

    public static void downloadSong(Context c, Song song) {
        Intrinsics.checkNotNullParameter(c, "c");
        String url = song.audio;
        // A song with no audio URL cannot be saved, so the call returns without doing anything.
        if (url == null) {
            return;
        }
        SnapshotStateMap snapshotStateMap = localSongIds;
        String id = song.id;
        // Returns early when the song is already local or already in progress, so repeated calls
        // enqueue nothing more while either map says so.
        if (Intrinsics.areEqual(snapshotStateMap.get(id), Boolean.TRUE)) {
            return;
        }
        SnapshotStateMap snapshotStateMap2 = downloadProgress;
        if (snapshotStateMap2.get(id) != null) {
            return;
        }
        // A small nonzero starting value makes the entry non-null at once, so a second call is
        // turned away by the check above.
        snapshotStateMap2.put(id, 0.02F);
        S3.p_2 workManager = S3.p_2.u0(c);
        // The work name is unique per song id; for example, id abc gives "music-song-abc".
        String uniqueName = Strings.concat("music-song-", id);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(SongSaveWorker.class);
        Pair idPair = new Pair("id", id);
        Pair audioPair = new Pair("audio", url);
        Pair titlePair = new Pair("title", song.title);
        String str = song.cover;
        // A null cover is sent as an empty string, and SongSaveJob turns a blank cover back into
        // none.
        if (str == null) {
            str = "";
        }
        // These keys must match the ones SongSaveJob reads: id, audio, title, cover, artist,
        // seconds and source.
        Pair[] inputPairs = new Pair[7];
        inputPairs[0] = idPair;
        inputPairs[1] = audioPair;
        inputPairs[2] = titlePair;
        inputPairs[3] = new Pair("cover", str);
        inputPairs[4] = new Pair("artist", song.artist);
        Integer num = song.seconds;
        inputPairs[5] = new Pair("seconds", num);
        inputPairs[6] = new Pair("source", song.source);
        Data.Builder dataBuilder = new Data.Builder();
        for (int i = 0; i < 7; i++) {
            Pair pair = inputPairs[i];
            String key = (String) pair.getFirst();
            dataBuilder.put(key, pair.getSecond());
        }
        Data data = dataBuilder.build();
        requestBuilder.setInputData(data);
        workManager.V(uniqueName, 1, (OneTimeWorkRequest) requestBuilder.build());
    }
}
