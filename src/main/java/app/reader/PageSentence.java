/*
 * Value type for one split sentence. SentenceSplitter sets index to the sentence's position in the
 * shared sentence list and block to its block's position. start and end are trimmed page offsets,
 * and spoken is the tokens joined by single spaces. equals and hashCode cover all six fields.
 */
package app.reader;

import java.util.List;

import app.text.Oscillator;
import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

/**
 * One sentence of a page. {@code start}/{@code end} are the sentence's char range within
 * the full page text (whitespace-trimmed); {@code spoken} is the joined token text;
 * {@code tokens} are the sentence's tokens in order.
 */
public final class PageSentence {

    public final int index;
    public final int block;
    public final int start;
    public final int end;
    public final String spoken;
    public final List tokens;

    public PageSentence(int index, int block, int start, int end, String spoken, List tokens) {
        // spoken must be non-null; a null here throws at construction rather than later in
        // hashCode or PageModel.joinSentences.
        Intrinsics.checkNotNullParameter(spoken, "spoken");
        this.index = index;
        this.block = block;
        this.start = start;
        this.end = end;
        this.spoken = spoken;
        this.tokens = tokens;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageSentence)) return false;
        var s = (PageSentence) o;
        if (this.index != s.index) return false;
        if (this.block != s.block) return false;
        if (this.start != s.start) return false;
        if (this.end != s.end) return false;
        if (!Intrinsics.areEqual(this.spoken, s.spoken)) return false;
        if (!Intrinsics.areEqual(this.tokens, s.tokens)) return false;
        return true;
    }

    @Override public int hashCode() {
        // Folds index, block, start and end, then spoken, through the combine helpers with
        // multiplier 31, and adds the hash of the tokens list last instead of multiplying it in.
        int h = Integer.hashCode(this.index) * 31;
        h = Oscillator.combine(this.block, h, 31);
        h = Oscillator.combine(this.start, h, 31);
        h = Easing.combineString(Oscillator.combine(this.end, h, 31), 31, this.spoken);
        return this.tokens.hashCode() + h;
    }

    @Override public String toString() {
        var sb = new StringBuilder("PageSentence(index=").append(this.index).append(", block=");
        sb.append(this.block).append(", start=").append(this.start).append(", end=");
        sb.append(this.end).append(", spoken=").append(this.spoken).append(", tokens=");
        sb.append(this.tokens).append(")");
        return sb.toString();
    }
}
