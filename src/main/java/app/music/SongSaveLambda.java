package app.music;

import app.overlay.SongDownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lost from the first commit; written from its callers. The save batch's progress callback for one
 * song (kind 7, the only kind passed): MusicStore.save reports the share of the song saved so far,
 * and it becomes the song's in-flight value in SongDownloadState.downloadProgress, which the song
 * lists show while it saves (markDone clears it when the save ends). Kept in pending/ beside
 * SongDownloadState, which it writes.
 */
public final class SongSaveLambda implements Function1 {
    private final Song song;

    public SongSaveLambda(Song song, int kind) {
        this.song = song;
    }

    @Override
    public Object invoke(Object progress) {
        SongDownloadState.downloadProgress.put(song.id, (Float) progress);
        return Unit.INSTANCE;
    }
}
