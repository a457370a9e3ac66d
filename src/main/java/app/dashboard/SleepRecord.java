/*
 * Value object for one night's sleep: a date, a duration in minutes, a quality label, and optional
 * bedtime and wake time strings. Equality and hashing cover all five fields.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class SleepRecord {
    public final String bedtime;
    public final String date;
    public final int durationMin;
    public final String quality;
    public final String wakeTime;

    /**
     * Arguments come in a different order from the field declarations: date, quality, bedtime,
     * durationMin, then wakeTime.
     */
    public SleepRecord(String date, String quality, String bedtime, int durationMin, String wakeTime) {
        this.date = date;
        this.durationMin = durationMin;
        this.quality = quality;
        this.bedtime = bedtime;
        this.wakeTime = wakeTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SleepRecord)) {
            return false;
        }
        SleepRecord sleepRecord = (SleepRecord) obj;
        if (!Intrinsics.areEqual(this.date, sleepRecord.date)) {
            return false;
        }
        if (this.durationMin != sleepRecord.durationMin) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quality, sleepRecord.quality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bedtime, sleepRecord.bedtime)) {
            return false;
        }
        return Intrinsics.areEqual(this.wakeTime, sleepRecord.wakeTime);
    }

    public final int hashCode() {
        // date and quality are dereferenced directly, so both must be non-null or hashCode throws.
        // bedtime and wakeTime may be null, and a null one adds 0.
        int dateHash = this.date.hashCode();
        int combined = (this.quality.hashCode() + ((Integer.hashCode(this.durationMin) + (dateHash * 31)) * 31)) * 31;
        String bedtime = this.bedtime;
        int withBedtime = (combined + (bedtime == null ? 0 : bedtime.hashCode())) * 31;
        String wakeTime = this.wakeTime;
        return withBedtime + (wakeTime != null ? wakeTime.hashCode() : 0);
    }

    public final String toString() {
        // The printed text opens with "DashboardSleep(" rather than the class name, so anything
        // matching on this output must use that prefix.
        StringBuilder sb = new StringBuilder("DashboardSleep(date=");
        sb.append(this.date);
        sb.append(", durationMin=");
        sb.append(this.durationMin);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", bedtime=");
        sb.append(this.bedtime);
        sb.append(", wakeTime=");
        return Strings.finish(sb, this.wakeTime, ")");
    }
}
