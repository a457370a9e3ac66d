/*
 * Holds one activity snapshot as a list and four ints, and gives it value semantics. equals
 * compares all five fields, hashCode folds the same five through Oscillator.mix, and toString
 * prints them in declaration order.
 */
package app.ui.evolution;

import java.util.ArrayList;

import app.math.Lerp;
import app.text.Oscillator;

public final class ActivityState {
    /**
     * equals compares this list with the list's own equals, so two states holding different list
     * instances with equal contents count as equal.
     */
    public final ArrayList levels;
    public final int showed;
    public final int of;
    public final int longest;
    public final int current;

    public ActivityState(ArrayList levels, int showed, int of, int longest, int current) {
        this.levels = levels;
        this.showed = showed;
        this.of = of;
        this.longest = longest;
        this.current = current;
    }

    /**
     * The instanceof check also returns false for a null argument, before any field is read.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityState)) {
            return false;
        }
        ActivityState activityState = (ActivityState) obj;
        return this.levels.equals(activityState.levels) &&
                this.showed == activityState.showed &&
                this.of == activityState.of &&
                this.longest == activityState.longest &&
                this.current == activityState.current;
    }

    /**
     * Starts from the levels hash times 31, nests one Oscillator.mix call each for showed, of and
     * longest, then adds the hash of current.
     */
    public final int hashCode() {
        return Integer.hashCode(this.current)
                + Oscillator.mix(this.longest,
                Oscillator.mix(this.of,
                        Oscillator.mix(this.showed, this.levels.hashCode() * 31, 31), 31), 31);
    }

    /**
     * Builds the text Activity(levels=..., showed=..., of=..., longest=..., current=...), passing
     * the last value and the closing parenthesis to Lerp.closeWith.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Activity(levels=");
        sb.append(this.levels);
        sb.append(", showed=");
        sb.append(this.showed);
        sb.append(", of=");
        sb.append(this.of);
        sb.append(", longest=");
        sb.append(this.longest);
        sb.append(", current=");
        return Lerp.closeWith(sb, this.current, ")");
    }
}
