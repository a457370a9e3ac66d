/*
 * Immutable result describing a found list: its link, source, title, author, the ListEntry items,
 * an optional thumbnail and two stored counts. countUnknown derives a count from the entries
 * instead of reading a field. equals, hashCode and toString cover all eight fields in declaration
 * order.
 */
package app.music;

import java.util.ArrayList;
import java.util.List;

import app.anim.Easing;
import app.text2.Strings;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ListFind {
    public final String url;
    public final String source;
    public final String title;
    public final String author;
    public final List entries;
    public final String thumbnail;
    /**
     * total and known are stored as given. Nothing here checks them against the size or flags of
     * entries.
     */
    public final int total;
    public final int known;

    public ListFind(String url, String source, String title, String author, List entries, String thumbnail, int total, int known) {
        this.url = url;
        this.source = source;
        this.title = title;
        this.author = author;
        this.entries = entries;
        this.thumbnail = thumbnail;
        this.total = total;
        this.known = known;
    }

    public final List getEntries() {
        return this.entries;
    }

    /**
     * Counts entries whose known flag is false. For entries marked known, unknown, unknown the
     * result is 2. An empty list returns 0 without iterating.
     */
    public final int countUnknown() {
        List<ListEntry> list = this.entries;
        if (list.isEmpty()) return 0;
        int count = 0;
        // Every element must be a ListEntry. Any other element type fails this cast at run time.
        for (ListEntry listEntry : list) {
            // If the count passes Integer.MAX_VALUE it wraps negative, and Kotlin's
            // throwCountOverflow throws ArithmeticException. The throw null that follows is never
            // reached.
            if (!listEntry.known && (count = count + 1) < 0) {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListFind)) return false;
        ListFind listFind = (ListFind) obj;
        // Plain equals is called on url, source, title, author and entries, so those must be
        // non-null on this side. Only thumbnail goes through the null-tolerant areEqual.
        if (!this.url.equals(listFind.url)) return false;
        if (!this.source.equals(listFind.source)) return false;
        if (!this.title.equals(listFind.title)) return false;
        if (!this.author.equals(listFind.author)) return false;
        if (!this.entries.equals(listFind.entries)) return false;
        if (!Intrinsics.areEqual(this.thumbnail, listFind.thumbnail)) return false;
        if (this.total != listFind.total) return false;
        return this.known == listFind.known;
    }

    @Override
    public final int hashCode() {
        // Folds url, source, title and author in the same order equals checks them, each step
        // scaled by 31.
        int hashCodeHashCombine = Easing.hashCombine(Easing.hashCombine(Easing.hashCombine(this.url.hashCode() * 31, 31, this.source), 31, this.title), 31, this.author);
        int i = 0;
        int iHashCombine = Oscillator.hashCombineObject(this.entries, hashCodeHashCombine, 31);
        String str = this.thumbnail;
        if (str != null) {
            i = str.hashCode();
        }
        // A null thumbnail adds 0. total is folded in next and the known count is added last.
        return java.lang.Integer.hashCode(this.known) + Oscillator.hashCombine(this.total, (iHashCombine + i) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListFind(url=");
        sb.append(this.url);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(", thumbnail=");
        sb.append(this.thumbnail);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", known=");
        return Strings.appendLast(sb, this.known, ")");
    }
}
