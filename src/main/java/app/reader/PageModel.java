/*
 * Holds a page's blocks and its flat sentence list, gives value equality over both lists, and
 * turns a collection of sentence positions into one space-separated spoken string.
 */
package app.reader;

import java.util.ArrayList;
import java.util.Collection;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

/**
 * The structured form of one page: its blocks and the flat sentence list they reference.
 */
public final class PageModel {

    public final ArrayList blocks;
    public final ArrayList<PageSentence> sentences;

    public PageModel(ArrayList blocks, ArrayList sentences) {
        this.blocks = blocks;
        this.sentences = sentences;
    }

    /** Joins the spoken text of the given sentences, skipping any that lack it. */
    public String joinSentences(Collection indices) {
        var spoken = new ArrayList();
        // Indices are sorted first, so the text follows page order whatever order the collection
        // has; duplicate indices stay and repeat their text.
        for (var idx : (Iterable<Number>) CollectionsKt.sorted((Iterable) indices)) {
            // getOrNull drops positions outside the list: with two sentences, indices {3, 1} yield
            // only sentence 1's text, and an empty collection yields an empty string.
            var s = (PageSentence) CollectionsKt.getOrNull(this.sentences, idx.intValue());
            var text = s == null ? null : s.spoken;
            if (text != null) spoken.add(text);
        }
        return CollectionUtils.joinToString(spoken, " ", null, null, null, 62);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageModel)) return false;
        var p = (PageModel) o;
        if (!this.blocks.equals(p.blocks)) return false;
        if (!this.sentences.equals(p.sentences)) return false;
        return true;
    }

    @Override public int hashCode() {
        int h = this.blocks.hashCode();
        return (h * 31) + this.sentences.hashCode();
    }

    @Override public String toString() {
        return "PageModel(blocks=" + this.blocks + ", sentences=" + this.sentences + ")";
    }
}
