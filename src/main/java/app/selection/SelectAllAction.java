package app.selection;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.music.Playlist;
import app.music.Song;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The playlist page's select-all button (used by PlaylistPageContent, kind 5). The button reads
 * "None" when the picked count equals the playlist's song count and "All" otherwise; a tap follows
 * the label: with everything picked the picks are cleared, otherwise every song of the playlist is
 * picked, in playlist order.
 */
public final class SelectAllAction implements Function0 {
    public final int $r8$classId;
    public final SnapshotStateList<String> $selected;
    public final Playlist $playlist;

    public SelectAllAction(int i, SnapshotStateList<String> snapshotStateList, Playlist playlist) {
        this.$r8$classId = i;
        this.$selected = snapshotStateList;
        this.$playlist = playlist;
    }

    @Override
    public final Object invoke() {
        SnapshotStateList<String> selected = this.$selected;
        List<Song> songs = (List<Song>) this.$playlist.getSongs();
        // The same count test as the label: equal sizes mean all are picked, so the tap clears.
        if (selected.size() == songs.size()) {
            selected.clear();
        } else {
            ArrayList<String> ids = new ArrayList<>(songs.size());
            for (Song song : songs) {
                ids.add(song.id);
            }
            selected.clear();
            selected.addAll(ids);
        }
        return Unit.INSTANCE;
    }
}
