/*
 * Immutable record of an away period tied to a quest id, made of start and end times, an activity,
 * a label and four flags. equals, hashCode and toString all cover the same nine fields, so two
 * instances built from equal values compare equal and hash alike.
 */
package app.mast;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;
import motion.Easing;
import app.text.Oscillator;

public final class AwayInfo {
    public final long questId;
    public final long startedAt;
    public final long until;
    public final String activity;
    public final boolean free;
    public final boolean dnd;
    public final boolean calls;
    public final boolean alarms;
    public final String label;

    /**
     * No checks are made. The two strings go through null-safe Intrinsics.areEqual in equals, and
     * a null label adds 0 to hashCode.
     */
    public AwayInfo(long questId, long startedAt, long until, String activity, boolean free, boolean dnd, boolean calls, boolean alarms, String label) {
        this.questId = questId;
        this.startedAt = startedAt;
        this.until = until;
        this.activity = activity;
        this.free = free;
        this.dnd = dnd;
        this.calls = calls;
        this.alarms = alarms;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AwayInfo)) {
            return false;
        }
        AwayInfo other = (AwayInfo) obj;
        // A mismatch in any one field returns false. Strings compare by content, and longs and
        // booleans compare by value.
        if (this.questId != other.questId || this.startedAt != other.startedAt || this.until != other.until || !Intrinsics.areEqual(this.activity, other.activity) || this.free != other.free || this.dnd != other.dnd || this.calls != other.calls || this.alarms != other.alarms || !Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folding starts from Long.hashCode(questId) * 31 and then takes in startedAt, until,
        // activity and the four flags in that order, each step with multiplier 31. Reordering the
        // steps changes the hash values but not equality.
        int h = Oscillator.hashLong(this.startedAt, Long.hashCode(this.questId) * 31, 31);
        int m = Oscillator.hashBoolean(Oscillator.hashBoolean(Oscillator.hashBoolean(Oscillator.hashBoolean(Easing.hashString(Oscillator.hashLong(this.until, h, 31), 31, this.activity), 31, this.free), 31, this.dnd), 31, this.calls), 31, this.alarms);
        String str = this.label;
        return m + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, and Strings.finish appends the label and the closing
        // parenthesis.
        return Strings.finish(new StringBuilder("AwayInfo(questId=").append(this.questId).append(", startedAt=").append(this.startedAt).append(", until=").append(this.until).append(", activity=").append(this.activity).append(", free=").append(this.free).append(", dnd=").append(this.dnd).append(", calls=").append(this.calls).append(", alarms=").append(this.alarms).append(", label="), this.label, ")");
    }
}
