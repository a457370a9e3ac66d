/*
 * Immutable value for one sleep record: an id, a date, bedtime and wake time strings, an optional
 * duration in minutes and a quality label. equals compares all six fields in a null-safe way, and
 * hashCode and toString use the same fields.
 */
package app.dashboard;

import app.anim.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SleepEntry {

    public final String bedtime;

    /**
     * Boxed so that an unknown duration can be null; it then adds 0 to the hash.
     */
    public final Integer durationMin;

    public final String id;

    public final String date;

    public final String wakeTime;

    public final String quality;

    /**
     * No argument is null-checked here, yet hashCode calls id.hashCode() and quality.hashCode()
     * directly, so both must be non-null for an entry that gets hashed.
     */
    public SleepEntry(String id, String date, String bedtime, String wakeTime, Integer durationMin, String quality) {
        this.id = id;
        this.date = date;
        this.bedtime = bedtime;
        this.wakeTime = wakeTime;
        this.durationMin = durationMin;
        this.quality = quality;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepEntry)) {
            return false;
        }
        SleepEntry sleepEntry = (SleepEntry) obj;
        // areEqual tolerates nulls on either side, so two entries with a null wakeTime still
        // compare equal.
        if (!Intrinsics.areEqual(this.id, sleepEntry.id) || !Intrinsics.areEqual(this.date, sleepEntry.date) || !Intrinsics.areEqual(this.bedtime, sleepEntry.bedtime) || !Intrinsics.areEqual(this.wakeTime, sleepEntry.wakeTime) || !Intrinsics.areEqual(this.durationMin, sleepEntry.durationMin) || !Intrinsics.areEqual(this.quality, sleepEntry.quality)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, date and bedtime with the factor 31, then adds wakeTime and durationMin, which
        // each count as 0 when null.
        int hash = Easing.mixString(Easing.mixString(this.id.hashCode() * 31, 31, this.date), 31, this.bedtime);
        String str = this.wakeTime;
        int withWakeTime = (hash + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.durationMin;
        // quality is added last without a further multiplication.
        return this.quality.hashCode() + ((withWakeTime + (num != null ? num.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SleepEntry(id=");
        sb.append(this.id);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", bedtime=");
        sb.append(this.bedtime);
        sb.append(", wakeTime=");
        sb.append(this.wakeTime);
        sb.append(", durationMin=");
        sb.append(this.durationMin);
        sb.append(", quality=");
        return Strings.finish(sb, this.quality, ")");
    }
}
