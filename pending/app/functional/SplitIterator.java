/*
 * Lazily splits a character sequence into strings at each occurrence of one matched character, and
 * computes a piece only when hasNext asks for it. hasNext runs a small state machine over the int
 * state field. A state can be a computed piece waiting in nextValue, no piece computed yet,
 * exhausted, or in the middle of a computation. next hands out the waiting piece and resets the
 * state, so the following hasNext computes again. offset marks where the next piece starts and
 * becomes -1 once the end has been passed, while limit caps how many pieces are cut before the
 * rest is returned whole.
 */
package app.functional;

import app.base.Buffers;

import support.SessionHolder;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.StringFormat;

import app.ui.components.DictateScreenKt;

/**
 * Iterator over the pieces of a sequence split at a single character.
 */
public final class SplitIterator implements Iterator {
    /**
     * The matcher is read from the strategy's target, and the trimmer and piece limit from the
     * splitter. The state starts at 2, the same value next leaves behind, so the first hasNext
     * computes a piece.
     */
    public SplitIterator(SessionHolder strategy, Buffers splitter, CharSequence charSequence) {
        this.strategy = strategy;
        this.state = 2;
        this.offset = 0;
        this.trimmer = ((NoneMatcher) splitter.trimmer);
        this.limit = splitter.limit;
        this.sequence = charSequence;
    }

    @Override
    public boolean hasNext() {
        // State 4 is held only while a piece is being computed, so finding it here means an
        // earlier computation threw; in that case the check receives false.
        DictateScreenKt.requireStateSimple(this.state != 4);
        switch (StringFormat.ordinal(this.state)) {
            case 0:
                return true;
            case 2:
                return false;
            default:
                this.state = 4;
                int start = this.offset;
                String str;
                // For "a,b" with ',' as the match and a large limit, the first call starts at 0,
                // finds the comma at 1, sets offset to 2 and yields "a". The second finds no
                // comma, yields "b" and sets offset to -1. The third sees -1, moves to state 3 and
                // reports no more pieces. Adjacent separators give empty pieces, so ",a" yields ""
                // and then "a".
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = 3;
                        str = null;
                        break;
                    }
                    CharIsMatcher matcher = (CharIsMatcher) this.strategy.target;
                    CharSequence charSequence = this.sequence;
                    int length = charSequence.length();
                    DictateScreenKt.checkIndexBounds(end, length);
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (matcher.matches(charSequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // With no further match, this piece runs to the end of the sequence and no
                    // piece follows; otherwise the next piece starts just past the matched
                    // character.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    if (this.offset == start) {
                        this.offset++;
                        if (this.offset > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    // Trimming with a matcher that matches nothing leaves the bounds unchanged.
                    NoneMatcher trimmer = this.trimmer;
                    if (start < end) {
                        charSequence.charAt(start);
                        trimmer.getClass();
                    }
                    if (end > start) {
                        charSequence.charAt(end - 1);
                        trimmer.getClass();
                    }
                    // At limit 1 the current piece is stretched to the end of the sequence,
                    // separators included; for "a,b,c" with limit 2 the pieces are "a" and then
                    // "b,c".
                    if (this.limit == 1) {
                        end = charSequence.length();
                        this.offset = -1;
                        if (end > start) {
                            charSequence.charAt(end - 1);
                            trimmer.getClass();
                        }
                    } else {
                        this.limit--;
                    }
                    str = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = str;
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to the not-yet-computed state makes the next hasNext cut a fresh piece, and
        // clearing nextValue means the iterator no longer holds the returned string.
        this.state = 2;
        String str = this.nextValue;
        this.nextValue = null;
        return str;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Pieces still allowed before the remainder is returned whole, counted down once for each
     * piece cut.
     */
    public int limit;

    public int offset;
    public final NoneMatcher trimmer;
    public String nextValue;
    public final SessionHolder strategy;
    public final CharSequence sequence;
    public int state;
}
