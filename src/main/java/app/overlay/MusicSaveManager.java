/*
 * Cancels a music save for one playlist by cancelling the unique WorkManager job named music-save-
 * followed by the playlist id, dropping its tracked state and removing the music-save island.
 */
package app.overlay;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.island.IslandManager;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

public final class MusicSaveManager {
    public static final MusicSaveManager INSTANCE = new MusicSaveManager();
    /**
     * Keyed by playlist id; as a snapshot map, removing an entry notifies any Compose readers.
     */
    public static final SnapshotStateMap saveStates = SnapshotStateKt.mutableStateMapOf();

    public static void cancelSave(Context context, String playlistId) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(playlistId, "playlistId");
        WorkManager.getInstance(context).cancelUniqueWork("music-save-".concat(playlistId));
        saveStates.remove(playlistId);
        IslandManager.INSTANCE.getClass();
        // The island key is fixed rather than per playlist, so cancelling any one playlist removes
        // it.
        IslandManager.removeIsland("music-save");
    }
}
