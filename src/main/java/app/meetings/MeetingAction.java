/*
 * Immutable value for one meeting action item: its text, assignee, due label, done flag and task
 * id. Equality, hashing and the debug string cover all five fields.
 */
package app.meetings;

import app.text.Outlines;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingAction {
    public final String text;
    public final String who;
    public final String due;
    public final boolean done;
    public final String taskId;

    /**
     * Nothing is checked here, but hashCode calls text.hashCode() directly, so text must be
     * non-null. The other three strings may be null.
     */
    public MeetingAction(String text, String who, String due, boolean done, String taskId) {
        this.text = text;
        this.who = who;
        this.due = due;
        this.done = done;
        this.taskId = taskId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingAction)) {
            return false;
        }
        MeetingAction meetingAction = (MeetingAction) other;
        // Two actions are equal only when every field matches. areEqual treats two nulls as equal,
        // so actions without a task id can still match.
        if (!Intrinsics.areEqual(this.text, meetingAction.text) || !Intrinsics.areEqual(this.who, meetingAction.who) || !Intrinsics.areEqual(this.due, meetingAction.due) || this.done != meetingAction.done || !Intrinsics.areEqual(this.taskId, meetingAction.taskId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int $dirty = this.text.hashCode() * 31;
        String str = this.who;
        int result = ($dirty + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.due;
        int $dirty3 = Outlines.hashWithBoolean((result + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.done);
        String str3 = this.taskId;
        return $dirty3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled MAction rather than the class name, with taskId appended last
        // before the closing parenthesis.
        return Strings.appendTail(new StringBuilder("MAction(text=").append(this.text).append(", who=").append(this.who).append(", due=").append(this.due).append(", done=").append(this.done).append(", taskId="), this.taskId, ")");
    }
}
