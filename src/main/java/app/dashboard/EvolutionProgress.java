/*
 * Immutable value holding total XP, level and title, with field-by-field equals, a hash built from
 * all three values, and a readable toString. No range check is made on XP or level, and
 * currentTitle is not null-checked at construction.
 */
package app.dashboard;

import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Current XP / level / title.
 */
public final class EvolutionProgress {

    public final int totalXp;
    public final int currentLevel;
    public final String currentTitle;

    public EvolutionProgress(int totalXp, int currentLevel, String currentTitle) {
        this.totalXp = totalXp;
        this.currentLevel = currentLevel;
        this.currentTitle = currentTitle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvolutionProgress)) {
            return false;
        }
        EvolutionProgress evolutionProgress = (EvolutionProgress) other;
        if (this.totalXp != evolutionProgress.totalXp) {
            return false;
        }
        if (this.currentLevel != evolutionProgress.currentLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentTitle, evolutionProgress.currentTitle)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds totalXp and then currentLevel with factor 31 and adds currentTitle's hash, so
        // records that are equal under equals hash alike.
        return this.currentTitle.hashCode() + Oscillator.mixInt(this.currentLevel, Integer.hashCode(this.totalXp) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EvolutionProgress(totalXp=");
        sb.append(this.totalXp);
        sb.append(", currentLevel=");
        sb.append(this.currentLevel);
        sb.append(", currentTitle=");
        return Strings.appendTail(sb, this.currentTitle, ")");
    }
}
