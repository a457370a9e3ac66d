/*
 * Immutable record of one schedule entry with nine string fields, plus value equality, a hash and
 * a readable toString. equals compares every field with the null-tolerant Intrinsics.areEqual.
 * hashCode folds the fields in declaration order with 31 as the multiplier.
 */
package app.dashboard;

import app.anim.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEvent {
    public final String id;
    public final String title;
    public final String startDate;
    public final String endDate;
    public final String description;
    public final String location;
    public final String type;
    public final String recurrence;
    public final String status;

    /**
     * Nothing is null-checked here. hashCode treats endDate, description and location as nullable,
     * but it dereferences id and status directly, so those two must be non-null before an event is
     * hashed.
     */
    public ScheduleEvent(String id, String title, String startDate, String endDate, String description, String location, String type, String recurrence, String status) {
        this.id = id;
        this.title = title;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
        this.location = location;
        this.type = type;
        this.recurrence = recurrence;
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScheduleEvent)) return false;
        ScheduleEvent other = (ScheduleEvent) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) return false;
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.location, other.location)) return false;
        if (!Intrinsics.areEqual(this.type, other.type)) return false;
        if (!Intrinsics.areEqual(this.recurrence, other.recurrence)) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int resultHash = id.hashCode() * 31;
        int partial = Easing.hashStep(Easing.hashStep(resultHash, 31, title), 31, startDate);
        String value = endDate;
        // Each of these three steps adds the field's hash, or 0 when the field is null, then
        // multiplies the sum by 31 for the next field. An event whose endDate, description and
        // location are all null therefore still hashes.
        resultHash = (partial + (value == null ? 0 : value.hashCode())) * 31;
        value = description;
        resultHash = (resultHash + (value == null ? 0 : value.hashCode())) * 31;
        value = location;
        int tail = Easing.hashStep(Easing.hashStep((resultHash + (value == null ? 0 : value.hashCode())) * 31, 31, type), 31, recurrence);
        // status is added last with no final multiply, and it throws NullPointerException if
        // status is null.
        return status.hashCode() + tail;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, e.g. "ScheduleEvent(id=1, title=Gym, ...,
        // status=...)". A null field appended here prints as "null".
        StringBuilder builder = new StringBuilder("ScheduleEvent(id=").append(id).append(", title=").append(title).append(", startDate=").append(startDate).append(", endDate=");
        builder.append(endDate).append(", description=").append(description).append(", location=").append(location).append(", type=").append(type).append(", recurrence=").append(recurrence);
        builder.append(", status=");
        return Strings.appendAndBuild(builder, status, ")");
    }
}
