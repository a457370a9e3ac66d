/*
 * Holds one task record whose fields, from id to completion time, are all strings, and compares
 * and hashes instances field by field. Nothing here parses or checks the values, so deadline,
 * priority, status and the two timestamps keep whatever text the caller supplied.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;
import app.text2.Strings;
import app.anim.Easing;

public final class SageTask {
    public final String id;

    public final String title;

    public final String deadline;

    public final String priority;

    public final String status;

    public final String recurrence;

    public final String createdAt;

    public final String completedAt;

    /**
     * Stores the arguments without null checks. equals accepts nulls in any field, but hashCode
     * calls id.hashCode() directly, so id must be non-null before a task is hashed or put in a
     * hash-based collection.
     */
    public SageTask(String id, String title, String deadline, String priority, String status, String recurrence, String createdAt, String completedAt) {
        this.id = id;
        this.title = title;
        this.deadline = deadline;
        this.priority = priority;
        this.status = status;
        this.recurrence = recurrence;
        this.createdAt = createdAt;
        this.completedAt = completedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SageTask)) {
            return false;
        }
        SageTask sageTask = (SageTask) o;
        String otherId = sageTask.id;
        // areEqual is null-safe, so two tasks that both lack a deadline or a completion time match
        // on those fields.
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, sageTask.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(deadline, sageTask.deadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(priority, sageTask.priority)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, sageTask.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(recurrence, sageTask.recurrence)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, sageTask.createdAt)) {
            return false;
        }
        return Intrinsics.areEqual(completedAt, sageTask.completedAt);
    }

    @Override
    public final int hashCode() {
        // Seeds the chain with id's hash times 31, then passes the running value, 31 and each
        // string to Easing.combineString for title, priority, status, recurrence and createdAt.
        // deadline is null-guarded inline and contributes 0 when absent.
        int titleHash = Easing.combineString(this.id.hashCode() * 31, 31, this.title);
        String due = this.deadline;
        int createdHash = Easing.combineString(Easing.combineString(Easing.combineString(Easing.combineString((titleHash + (due == null ? 0 : due.hashCode())) * 31, 31, this.priority), 31, this.status), 31, this.recurrence), 31, this.createdAt);
        String completed = this.completedAt;
        // completedAt is added last without a further multiply and adds 0 when null.
        return createdHash + (completed != null ? completed.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints the fields in constructor order. Strings.finish appends completedAt and the
        // closing parenthesis.
        StringBuilder sb = new StringBuilder("SageTask(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", deadline=");
        sb.append(this.deadline);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", recurrence=");
        sb.append(this.recurrence);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", completedAt=");
        return Strings.finish(sb, this.completedAt, ")");
    }
}
