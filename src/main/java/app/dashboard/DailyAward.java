/*
 * Immutable result of a daily award: XP granted, the clean-day count, whether a level was gained
 * and the level reached, compared and hashed by value across all four fields.
 */
package app.dashboard;

import app.compose.util.Lerp;
import app.text.Oscillator;

public final class DailyAward {
    public final int cleanDay;
    public final boolean leveledUp;
    public final int newLevel;
    public final int xp;

    public DailyAward(int xp, int cleanDay, boolean leveledUp, int newLevel) {
        this.xp = xp;
        this.cleanDay = cleanDay;
        this.leveledUp = leveledUp;
        this.newLevel = newLevel;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DailyAward)) {
            return false;
        }
        DailyAward dailyAward = (DailyAward) other;
        return this.xp == dailyAward.xp && this.cleanDay == dailyAward.cleanDay && this.leveledUp == dailyAward.leveledUp && this.newLevel == dailyAward.newLevel;
    }

    @Override
    public final int hashCode() {
        // xp's hash is multiplied by 31 and mixed with cleanDay, then leveledUp, and newLevel's
        // hash is added last; the same four fields feed equals, so equal awards hash alike.
        return Integer.hashCode(this.newLevel) + Oscillator.mixBoolean(Oscillator.mixInt(this.cleanDay, Integer.hashCode(this.xp) * 31, 31), 31, this.leveledUp);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DailyAward(xp=");
        sb.append(this.xp);
        sb.append(", cleanDay=");
        sb.append(this.cleanDay);
        sb.append(", leveledUp=");
        sb.append(this.leveledUp);
        sb.append(", newLevel=");
        return Lerp.appendEnd(sb, this.newLevel, ")");
    }
}
