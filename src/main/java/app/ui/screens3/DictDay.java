/*
 * Immutable snapshot of dictation figures: word and dictation counts, minutes, a words-per-minute
 * figure, week and all-time word totals, an hours list and an items list. Equality and hashing
 * cover every field. The two collections are compared and hashed through their own equals and
 * hashCode, so both must be non-null.
 */
package app.ui.screens3;

import java.util.ArrayList;
import java.util.List;

public final class DictDay {
    public final int words;
    public final int dictations;
    public final double minutes;
    public final int wpm;
    public final int weekWords;
    public final int allWords;
    /**
     * Raw ArrayList, so equality is element by element in list order.
     */
    public final ArrayList hours;
    /**
     * Held as Object, although the constructor only accepts a List. getItems casts it back, and
     * that cast cannot fail for values set through the constructor.
     */
    public final Object items;

    public DictDay(int words, int dictations, double minutes, int wpm, int weekWords, int allWords, ArrayList hours, List items) {
        this.words = words;
        this.dictations = dictations;
        this.minutes = minutes;
        this.wpm = wpm;
        this.weekWords = weekWords;
        this.allWords = allWords;
        this.hours = hours;
        this.items = items;
    }

    public final List getItems() {
        return (List) this.items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DictDay)) {
            return false;
        }
        DictDay that = (DictDay) obj;
        if (this.words != that.words) {
            return false;
        }
        if (this.dictations != that.dictations) {
            return false;
        }
        // Double.compare treats NaN minutes as equal to NaN and keeps 0.0 apart from -0.0,
        // consistent with how minutes are folded into the hash.
        if (Double.compare(this.minutes, that.minutes) != 0) {
            return false;
        }
        if (this.wpm != that.wpm) {
            return false;
        }
        if (this.weekWords != that.weekWords) {
            return false;
        }
        if (this.allWords != that.allWords) {
            return false;
        }
        // A null hours or items field makes this throw NullPointerException rather than return
        // false.
        if (!this.hours.equals(that.hours)) {
            return false;
        }
        return this.items.equals(that.items);
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.words) * 31;
        int hash2 = L0.L_2.e(this.dictations, hash, 31);
        // Minutes go through a separate helper meant for a double. The ints and the hours list
        // then continue the same chain with 31, and the items hash is added last without a
        // multiplier.
        double d = this.minutes;
        int hash3 = A4.c_2.d(d, hash2, 31);
        int hash4 = L0.L_2.e(this.wpm, hash3, 31);
        int hash5 = L0.L_2.e(this.weekWords, hash4, 31);
        int hash6 = L0.L_2.e(this.allWords, hash5, 31);
        int hash7 = L0.L_2.i(this.hours, hash6, 31);
        return this.items.hashCode() + hash7;
    }

    @Override
    public final String toString() {
        // The items field and the closing parenthesis are handed, with the builder, to an external
        // helper whose result is returned as the final string.
        StringBuilder builder = new StringBuilder("DictDay(words=");
        builder.append(this.words);
        builder.append(", dictations=");
        builder.append(this.dictations);
        builder.append(", minutes=");
        builder.append(this.minutes);
        builder.append(", wpm=");
        builder.append(this.wpm);
        builder.append(", weekWords=");
        builder.append(this.weekWords);
        builder.append(", allWords=");
        builder.append(this.allWords);
        builder.append(", hours=");
        builder.append(this.hours);
        builder.append(", items=");
        return A4.c_2.p(builder, this.items, ")");
    }
}
