/*
 * Keeps one line of text with its refs and splits the text into words once, at construction;
 * equality, hashing and printing use only text and refs, since words follow from text.
 */
package app.reader;

import app.anim.Lerp;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import java.util.List;
import kotlin.text.Regex;

public final class Line {

    public final String text;

    public final Object refs;

    public final List words;

    public Line(String text, List refs) {
        this.text = text;
        this.refs = refs;
        // \S+ takes each run of non-whitespace, so "  a  bc " gives [a, bc] and blank text gives
        // an empty list.
        kotlin.sequences.Sequence seq = new Regex("\\S+").findAll(text, 0);
        kotlin.jvm.functions.Function1<kotlin.text.MatchResult, String> tr = kotlin.text.MatchResult::getValue;
        kotlin.sequences.TransformingSequence mapped = new kotlin.sequences.TransformingSequence(seq, tr);
        this.words = kotlin.sequences.SequencesKt.toList(mapped);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Line)) return false;
        Line p = (Line) other;
        if (!this.text.equals(p.text)) return false;
        // refs must be non-null, because equals is called on it directly.
        if (!this.refs.equals(p.refs)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.refs.hashCode() + this.text.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Line(text=").append(this.text).append(", refs=");
        return Lerp.closeWith(sb, this.refs, ")");
    }
}
