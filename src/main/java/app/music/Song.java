/*
 * Immutable song value with an id, title, artist, length in seconds, optional cover, audio and
 * video strings, a source and a video flag. A defaults-mask constructor fills omitted values and
 * forwards to the full constructor, which null-checks the four required strings. equals, hashCode
 * and toString cover all nine fields.
 */
package app.music;

import kotlin.jvm.internal.Intrinsics;

public final class Song {
    public final String id;
    public final String title;
    public final String artist;
    public final int seconds;
    public final String cover;
    public final String source;
    public final boolean hasVideo;
    public final String audio;
    public final String video;

    // Bits of defaults pick the default value of cover (0x10), source (0x20) and audio (0x80).
    public Song(String id, String title, String artist, int seconds, String cover, String source, String audio, int defaults) {
        // Example: defaults 0x30 gives cover null and source "file" whatever was passed; bits
        // other than 0x10, 0x20 and 0x80 are ignored, and on this path video is always null and
        // hasVideo always false.
        this(seconds, id, title, artist, (defaults & 0x10) != 0 ? null : cover, (defaults & 0x20) != 0 ? "file" : source, (defaults & 0x80) != 0 ? null : audio, (String) null, false);
    }

    /**
     * seconds comes first here, unlike in the defaults constructor; id, title, artist and source
     * throw if null, while cover, audio and video may be null.
     */
    public Song(int seconds, String id, String title, String artist, String cover, String source, String audio, String video, boolean hasVideo) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(artist, "artist");
        // A null source reaches this check from the defaults constructor only when bit 0x20 was
        // clear.
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.seconds = seconds;
        this.cover = cover;
        this.source = source;
        this.hasVideo = hasVideo;
        this.audio = audio;
        this.video = video;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Song)) {
            return false;
        }
        Song song = (Song) obj;
        if (!Intrinsics.areEqual(this.id, song.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, song.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, song.artist)) {
            return false;
        }
        if (this.seconds != song.seconds) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, song.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(source, song.source)) {
            return false;
        }
        if (this.hasVideo != song.hasVideo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audio, song.audio)) {
            return false;
        }
        // This last check decides the result directly, so two songs are equal only when all nine
        // fields match.
        return Intrinsics.areEqual(this.video, song.video);
    }

    public final String toString() {
        String str = this.id;
        String str2 = this.title;
        String str3 = this.artist;
        int i = this.seconds;
        String str4 = this.cover;
        String str5 = source;
        boolean z = hasVideo;
        String str6 = this.audio;
        String str7 = this.video;
        StringBuilder sb = new StringBuilder("Song(id=");
        sb.append(str);
        sb.append(", title=");
        sb.append(str2);
        sb.append(", artist=");
        sb.append(str3);
        sb.append(", seconds=");
        sb.append(i);
        sb.append(", cover=");
        sb.append(str4);
        sb.append(", source=");
        sb.append(str5);
        sb.append(", hasVideo=");
        sb.append(z);
        sb.append(", audio=");
        sb.append(str6);
        sb.append(", video=");
        return Z.v0_2.n(sb, str7, ")");
    }

    public final int hashCode() {
        int hash = q0.i_2.e(q0.i_2.e(id.hashCode() * 31, 31, title), 31, artist);
        int hash2 = L0.L_2.e(seconds, hash, 31);
        // Null cover, audio and video each contribute 0 at their step instead of throwing.
        String str = cover;
        int hash3 = L0.L_2.g(q0.i_2.e((hash2 + (str == null ? 0 : str.hashCode())) * 31, 31, source), 31, hasVideo);
        String str2 = audio;
        int hash4 = (hash3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = video;
        return hash4 + (str3 != null ? str3.hashCode() : 0);
    }
}
