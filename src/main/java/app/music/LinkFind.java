/*
 * Immutable result of resolving a link: url, source, title, author, a seconds count, a video flag,
 * an optional name and a thumbnail, with value equality so two finds with identical fields compare
 * and hash alike.
 */
package app.music;

public final class LinkFind {
    public final String author;
    public final boolean hasVideo;
    public final String name;
    public final int seconds;
    public final String source;
    public final String thumbnail;
    public final String title;
    public final String url;

    /**
     * The last four parameters map to seconds, hasVideo, name and thumbnail, in that order.
     */
    public LinkFind(String url, String source, String title, String author, int i, boolean z, String str, String str2) {
        this.url = url;
        this.source = source;
        this.title = title;
        this.author = author;
        this.seconds = i;
        this.hasVideo = z;
        this.name = str;
        this.thumbnail = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkFind)) {
            return false;
        }
        LinkFind linkFind = (LinkFind) obj;
        // Every field takes part; string fields are compared null-safely, so two null names count
        // as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, linkFind.url) || !kotlin.jvm.internal.Intrinsics.areEqual(this.source, linkFind.source) || !kotlin.jvm.internal.Intrinsics.areEqual(this.title, linkFind.title) || !kotlin.jvm.internal.Intrinsics.areEqual(this.author, linkFind.author) || this.seconds != linkFind.seconds || this.hasVideo != linkFind.hasVideo || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, linkFind.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.thumbnail, linkFind.thumbnail)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // url must be non-null for hashing, while name and thumbnail may be null and then add 0.
        int iG = L0.L_2.g(L0.L_2.e(this.seconds, q0.i_2.e(q0.i_2.e(q0.i_2.e(this.url.hashCode() * 31, 31, this.source), 31, this.title), 31, this.author), 31), 31, this.hasVideo);
        String str = this.name;
        int iHashCode = (iG + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.thumbnail;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        // Builds the text in constructor order, ending with thumbnail and a closing parenthesis.
        return Z.v0_2.n(new StringBuilder("LinkFind(url=").append(this.url).append(", source=").append(this.source).append(", title=").append(this.title).append(", author=").append(this.author).append(", seconds=").append(this.seconds).append(", hasVideo=").append(this.hasVideo).append(", name=").append(this.name).append(", thumbnail="), this.thumbnail, ")");
    }
}
