/*
 * Snapshot of a hero's level state: level number and title, XP with the bounds of the current
 * level, the next title and the level that unlocks it (both nullable), an overall rating and a
 * grade. progress() turns the XP bounds into a fill fraction, while equals, hashCode and toString
 * each cover all nine fields.
 */
package app.ui.evolution;

import app.math.UiUtilsKt;
import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class HeroStats {
    public final int level;
    public final String title;
    public final int xp;
    public final int levelStartXp;
    public final int nextLevelXp;
    public final String nextTitle;
    public final Integer nextTitleLevel;
    public final int ovr;
    public final String grade;

    public HeroStats(int level, String title, int xp, int levelStartXp, int nextLevelXp, String nextTitle, Integer nextTitleLevel, int ovr, String grade) {
        this.level = level;
        this.title = title;
        this.xp = xp;
        this.levelStartXp = levelStartXp;
        this.nextLevelXp = nextLevelXp;
        this.nextTitle = nextTitle;
        this.nextTitleLevel = nextTitleLevel;
        this.ovr = ovr;
        this.grade = grade;
    }

    // Share of the way from this level's start XP to the next level, clamped to 0..1
    public final float progress() {
        // The cast applies to the numerator before dividing, so this is float division: start 100,
        // next 200 and xp 150 give 50 / 100 = 0.5, while xp 260 gives 1.6 before clamping. When
        // next is not above start the method returns 0 instead of dividing by zero or by a
        // negative span.
        int nextXp = this.nextLevelXp;
        int startXp = this.levelStartXp;
        return nextXp > startXp ? UiUtilsKt.coerceInFloat((float) (this.xp - startXp) / (nextXp - startXp), 0.0F, 1.0F) : 0.0F;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeroStats)) {
            return false;
        }
        HeroStats other = (HeroStats) o;
        // Checks fields in declaration order and stops at the first mismatch; nullable nextTitle
        // and nextTitleLevel compare through areEqual, so two nulls count as equal.
        int otherLevel = other.level;
        if (this.level != otherLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.xp != other.xp) {
            return false;
        }
        if (this.levelStartXp != other.levelStartXp) {
            return false;
        }
        if (this.nextLevelXp != other.nextLevelXp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextTitle, other.nextTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextTitleLevel, other.nextTitleLevel)) {
            return false;
        }
        if (this.ovr != other.ovr) {
            return false;
        }
        if (!Intrinsics.areEqual(this.grade, other.grade)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Easing.mixHash(Integer.hashCode(this.level) * 31, 31, this.title);
        int hash1 = Oscillator.hashStep(this.xp, hash, 31);
        int hash2 = Oscillator.hashStep(this.levelStartXp, hash1, 31);
        int hash3 = Oscillator.hashStep(this.nextLevelXp, hash2, 31);
        String nextTitle = this.nextTitle;
        // A null nextTitle or nextTitleLevel contributes 0; each sum is multiplied by 31 before
        // the next field joins.
        int hash4 = (hash3 + (nextTitle == null ? 0 : nextTitle.hashCode())) * 31;
        Integer nextTitleLevel = this.nextTitleLevel;
        int hash5 = (hash4 + (nextTitleLevel != null ? nextTitleLevel.hashCode() : 0)) * 31;
        int hash6 = Oscillator.hashStep(this.ovr, hash5, 31);
        // grade is added last, with no multiply after it.
        return this.grade.hashCode() + hash6;
    }

    @Override
    public final String toString() {
        return Strings.finishToString(new StringBuilder("Hero(level=").append(this.level).append(", title=").append(this.title).append(", xp=").append(this.xp).append(", levelStartXp=").append(this.levelStartXp).append(", nextLevelXp=").append(this.nextLevelXp).append(", nextTitle=").append(this.nextTitle).append(", nextTitleLevel=").append(this.nextTitleLevel).append(", ovr=").append(this.ovr).append(", grade="), this.grade, ")");
    }
}
