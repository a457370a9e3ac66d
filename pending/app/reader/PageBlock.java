package app.reader;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * One block on a page: its index, type, displayed text, the range of sentence indices it covers,
 * and optional media. Equality and hash cover all five fields.
 */
public final class PageBlock {
    public final int index;
    public final BlockType kind;
    public final AnnotatedString shown;
    /**
     * Can be empty; BlockLocator never picks a block whose range is empty.
     */
    public final IntRange sentences;
    public final PageMedia media;

    public PageBlock(int index, BlockType kind, AnnotatedString shown, IntRange sentences, PageMedia media) {
        Intrinsics.checkNotNullParameter(sentences, "sentences");
        this.index = index;
        this.kind = kind;
        this.shown = shown;
        this.sentences = sentences;
        this.media = media;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageBlock)) {
            return false;
        }
        PageBlock pageBlock = (PageBlock) obj;
        if (this.index != pageBlock.index) {
            return false;
        }
        if (this.kind != pageBlock.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shown, pageBlock.shown)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sentences, pageBlock.sentences)) {
            return false;
        }
        return Intrinsics.areEqual(this.media, pageBlock.media);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over index, kind, shown and sentences, then adds the
        // media hash, or 0 when media is null.
        int hash = (this.sentences.hashCode() + ((this.shown.hashCode() + ((this.kind.hashCode() + (Integer.hashCode(this.index) * 31)) * 31)) * 31)) * 31;
        PageMedia media = this.media;
        return hash + (media == null ? 0 : media.hashCode());
    }

    @Override
    public final String toString() {
        return "PageBlock(index=" + this.index + ", kind=" + this.kind + ", shown=" + this.shown + ", sentences=" + this.sentences + ", media=" + this.media + ")";
    }
}
