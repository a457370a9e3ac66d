/*
 * Value holder for one stat entry: key, label, integer score, grade, optional delta7, a feeds
 * object, raise text and a paths list. Equality, hashing and toString cover every field.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;
import motion.Easing;
import app.text.Oscillator;

import java.util.List;

import app.anim.Lerp;

public final class CoreStat {
    public final Object feeds;
    public final String grade;
    public final String key;
    public final String label;
    public final List paths;
    public final String raise;
    public final Integer delta7;
    public final int score;

    /**
     * Only paths is null-checked here, and checkNotNullParameter throws at once on null; the feeds
     * argument is declared as a List but is kept in an Object field.
     */
    public CoreStat(String str, String str2, int i, String str3, Integer num, List list, String str4, List paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        this.key = str;
        this.label = str2;
        this.score = i;
        this.grade = str3;
        this.delta7 = num;
        this.feeds = list;
        this.raise = str4;
        this.paths = paths;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoreStat)) {
            return false;
        }
        CoreStat coreStat = (CoreStat) obj;
        // key, label, grade, feeds and raise are called directly on this object, so they must be
        // non-null; delta7 and paths go through the null-safe Intrinsics.areEqual.
        return this.key.equals(coreStat.key) && this.label.equals(coreStat.label) && this.score == coreStat.score && this.grade.equals(coreStat.grade) && Intrinsics.areEqual(this.delta7, coreStat.delta7) && this.feeds.equals(coreStat.feeds) && this.raise.equals(coreStat.raise) && Intrinsics.areEqual(this.paths, coreStat.paths);
    }

    @Override
    public final int hashCode() {
        int hashString = Easing.hashString(this.key.hashCode() * 31, 31, this.label);
        // The hash is folded in the order key, label, score, grade, then delta7 (0 when null),
        // feeds and raise, and paths' hash is added at the end; reordering these steps changes
        // every stored hash value.
        int hashString2 = Easing.hashString(Oscillator.hashInt(this.score, hashString, 31), 31, this.grade);
        Integer num = this.delta7;
        return this.paths.hashCode() + Easing.hashString(Oscillator.hashObject((hashString2 + (num == null ? 0 : num.hashCode())) * 31, 31, this.feeds), 31, this.raise);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoreStat(key=");
        sb.append(this.key);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", score=");
        sb.append(this.score);
        sb.append(", grade=");
        sb.append(this.grade);
        sb.append(", delta7=");
        sb.append(this.delta7);
        sb.append(", feeds=");
        sb.append(this.feeds);
        sb.append(", raise=");
        sb.append(this.raise);
        sb.append(", paths=");
        // Lerp.appendList writes the paths list and the closing parenthesis, and its result is the
        // returned string.
        return Lerp.appendList(sb, this.paths, ")");
    }
}
