/*
 * Immutable playlist value holding an id, a name, a song list, a count of saved songs and an
 * optional download progress. equals, hashCode and toString cover all five fields, so two
 * playlists with equal lists and counts compare equal.
 */
package app.music;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist {
    public final List songs;

    public final String id;
    public final String name;
    public final int saved;
    public final Float downloading;

    /**
     * id, name and songs throw if null; downloading may be null.
     */
    public Playlist(String str, String str2, List list, int i, Float f) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(list, "songs");
        this.id = str;
        this.name = str2;
        this.songs = list;
        this.saved = i;
        this.downloading = f;
    }

    public final boolean isFullyDownloaded() {
        int size = this.songs.size();
        // Needs at least one song and saved at least the song count: 3 songs with saved 3 or 4
        // gives true, while an empty list gives false even with saved 0.
        return saved >= size && !this.songs.isEmpty();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Playlist)) {
            return false;
        }
        Playlist playlist = (Playlist) obj;
        String id = playlist.id;
        if (!Intrinsics.areEqual(this.id, id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, playlist.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.songs, playlist.songs)) {
            return false;
        }
        if (saved != playlist.saved) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloading, playlist.downloading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = q0.i_2.e(this.id.hashCode() * 31, 31, this.name);
        int hash2 = A4.c_2.e(this.songs, hash, 31);
        int hash3 = L0.L_2.e(saved, hash2, 31);
        Float f = this.downloading;
        // A null downloading adds 0 to the hash.
        return hash3 + (f == null ? 0 : f.hashCode());
    }

    public final String toString() {
        String str = this.id;
        String str2 = this.name;
        Float f = this.downloading;
        return "Playlist(id=" + str + ", name=" + str2 + ", songs=" + this.songs + ", saved=" + saved + ", downloading=" + f + ")";
    }

	public final List getSongs() {
		return songs;
	}
}
