/*
 * Immutable value for one entry of a list: link, title, author, duration in seconds, optional
 * thumbnail and a known flag. equals compares all six fields. hashCode mixes the same six in the
 * same order with a multiplier of 31, so equal entries hash alike. toString prints every field.
 */
package app.music;

import app.anim.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ListEntry {
    public final String url;
    public final String title;
    public final String author;
    public final int seconds;
    public final String thumbnail;
    public final boolean known;

    public ListEntry(String url, String title, String author, int seconds, String thumbnail, boolean known) {
        this.url = url;
        this.title = title;
        this.author = author;
        this.seconds = seconds;
        this.thumbnail = thumbnail;
        this.known = known;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListEntry)) return false;
        ListEntry listEntry = (ListEntry) obj;
        // areEqual tolerates nulls on either side, so equality holds even if a string field is
        // null.
        if (!Intrinsics.areEqual(this.url, listEntry.url)) return false;
        if (!Intrinsics.areEqual(this.title, listEntry.title)) return false;
        if (!Intrinsics.areEqual(this.author, listEntry.author)) return false;
        if (this.seconds != listEntry.seconds) return false;
        if (!Intrinsics.areEqual(this.thumbnail, listEntry.thumbnail)) return false;
        return this.known == listEntry.known;
    }

    @Override
    public final int hashCode() {
        // url.hashCode() is called directly, so a null url throws here even though equals accepts
        // it. The null-tolerant path covers only thumbnail.
        int hashCodeHashCombine = Easing.hashCombine(Easing.hashCombine(this.url.hashCode() * 31, 31, this.title), 31, this.author);
        int iHashCombine = Oscillator.hashCombine(this.seconds, hashCodeHashCombine, 31);
        String str = this.thumbnail;
        // A null thumbnail contributes 0. The known flag is added last, after the running sum is
        // multiplied by 31.
        return Boolean.hashCode(this.known) + ((iHashCombine + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListEntry(url=");
        sb.append(this.url);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", seconds=");
        sb.append(this.seconds);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", known=");
        return Strings.appendLast(sb, this.known, ")");
    }
}
