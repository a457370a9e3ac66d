/*
 * Holds one parsed evolution sheet as an immutable value with structural equality.
 * parseEvolutionSheet is its producer. Equality, hashing and toString all cover the same ten
 * fields in the same order. activity and v2 may be null, while the other fields are dereferenced
 * directly and so must be non-null.
 */
package app.ui.evolution;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * All fields are final, but the list fields are mutable ArrayLists shared with whoever built the
 * sheet.
 */
public final class EvolutionSheet {
    public final HeroStats hero;
    public final ArrayList cores;
    public final CoreStat charisma;
    public final ArrayList history;
    public final ArrayList skills;
    public final ArrayList achievements;
    public final ArrayList codex;
    public final String credits;
    public final ActivityState activity;
    public final EvolutionV2 v2;

    /**
     * Stores every argument as given, without copying or null checks.
     */
    public EvolutionSheet(HeroStats hero, ArrayList cores, CoreStat charisma, ArrayList history, ArrayList skills, ArrayList achievements, ArrayList codex, String credits, ActivityState activity, EvolutionV2 v2) {
        this.hero = hero;
        this.cores = cores;
        this.charisma = charisma;
        this.history = history;
        this.skills = skills;
        this.achievements = achievements;
        this.codex = codex;
        this.credits = credits;
        this.activity = activity;
        this.v2 = v2;
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Null-tolerant
     * comparison is used only for activity and v2; a null in any other field of this instance
     * throws.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EvolutionSheet)) {
            return false;
        }
        EvolutionSheet other = (EvolutionSheet) o;
        HeroStats otherHero = other.hero;
        if (!this.hero.equals(otherHero)) {
            return false;
        }
        if (!this.cores.equals(other.cores)) {
            return false;
        }
        if (!this.charisma.equals(other.charisma)) {
            return false;
        }
        if (!this.history.equals(other.history)) {
            return false;
        }
        if (!this.skills.equals(other.skills)) {
            return false;
        }
        if (!this.achievements.equals(other.achievements)) {
            return false;
        }
        if (!this.codex.equals(other.codex)) {
            return false;
        }
        if (!this.credits.equals(other.credits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activity, other.activity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.v2, other.v2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying the running value by 31
        // between steps, so equal sheets always hash equally.
        int h0 = this.hero.hashCode() * 31;
        int h1 = L0.L_2.i(this.cores, h0, 31);
        int h2 = (this.charisma.hashCode() + h1) * 31;
        int h3 = L0.L_2.i(this.history, h2, 31);
        int h4 = L0.L_2.i(this.skills, h3, 31);
        int h5 = L0.L_2.i(this.achievements, h4, 31);
        int h6 = q0.i_2.e(L0.L_2.i(this.codex, h5, 31), 31, this.credits);
        
        ActivityState activityState = this.activity;
        // A null activity or v2 contributes 0 instead of throwing, matching the null-tolerant
        // checks in equals.
        int h7 = (h6 + (activityState == null ? 0 : activityState.hashCode())) * 31;
        EvolutionV2 v2State = this.v2;
        return h7 + (v2State != null ? v2State.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name; the lists print their elements through each element's own
        // toString.
        return "EvolutionSheet(hero=" + this.hero + ", cores=" + this.cores + ", charisma=" + this.charisma + ", history=" + this.history + ", skills=" + this.skills +
               ", achievements=" + this.achievements + ", codex=" + this.codex + ", credits=" + this.credits + ", activity=" + this.activity + ", v2=" + this.v2 + ")";
    }
}
