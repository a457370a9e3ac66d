/*
 * Immutable value of seven figures: counts of clean, relapse and untracked days, longest and
 * current streaks, tracked days and a clean rate. Every field is final and set once in the
 * constructor. Equality, hashing and the string form all cover the same seven fields, so two
 * records are equal exactly when every figure matches.
 */
package app.ui.screens3;

public final class CurseRecord {
    public final int clean;
    public final int relapse;
    public final int untracked;
    public final int longestStreak;
    public final int currentStreak;
    public final int trackedDays;
    public final float cleanRate;

    public CurseRecord(int clean, int relapse, int untracked, int longestStreak, int currentStreak, int trackedDays, float cleanRate) {
        this.clean = clean;
        this.relapse = relapse;
        this.untracked = untracked;
        this.longestStreak = longestStreak;
        this.currentStreak = currentStreak;
        this.trackedDays = trackedDays;
        this.cleanRate = cleanRate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. Because the class is final, no subclass can make equality
        // lopsided.
        if (!(obj instanceof CurseRecord)) {
            return false;
        }
        CurseRecord that = (CurseRecord) obj;
        if (this.clean != that.clean) {
            return false;
        }
        if (this.relapse != that.relapse) {
            return false;
        }
        if (this.untracked != that.untracked) {
            return false;
        }
        if (this.longestStreak != that.longestStreak) {
            return false;
        }
        if (this.currentStreak != that.currentStreak) {
            return false;
        }
        if (this.trackedDays != that.trackedDays) {
            return false;
        }
        // Float.compare is used instead of != so a NaN rate equals another NaN rate, while 0.0f
        // and -0.0f count as different. This matches Float.hashCode below, so equal records always
        // hash alike.
        return Float.compare(this.cleanRate, that.cleanRate) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from clean times 31. Each later int field is then passed, in declaration
        // order, to an external helper together with the running value and 31.
        int hash = Integer.hashCode(this.clean) * 31;
        int hash2 = L0.L_2.e(this.relapse, hash, 31);
        int hash3 = L0.L_2.e(this.untracked, hash2, 31);
        int hash4 = L0.L_2.e(this.longestStreak, hash3, 31);
        int hash5 = L0.L_2.e(this.currentStreak, hash4, 31);
        int hash6 = L0.L_2.e(this.trackedDays, hash5, 31);
        // The hash of cleanRate is added to the last running value without a further multiplier.
        return Float.hashCode(this.cleanRate) + hash6;
    }

    @Override
    public final String toString() {
        return "CurseRecord(clean=" + this.clean + ", relapse=" + this.relapse + ", untracked=" + this.untracked + ", longestStreak=" + this.longestStreak + ", currentStreak=" + this.currentStreak + ", trackedDays=" + this.trackedDays + ", cleanRate=" + this.cleanRate + ")";
    }
}
