/*
 * Immutable record of one handled message for the activity log: the app and sender it came from,
 * the original text, the action taken, the suggested reply, an importance label and a timestamp.
 * IntegrationManager.addActivityEntry puts these at the front of its activity list and logs the
 * action, sender and importance of each. equals compares all eight fields by value, and toString
 * prints them in declaration order.
 */
package app.integration;


import q0.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityEntry {
    public final String id;
    public final String app;
    public final String sender;
    public final String originalMessage;
    public final String action;
    public final String suggestedResponse;
    public final String importance;
    public final long timestamp;

    /**
     * No argument is null-checked. hashCode calls id.hashCode() directly, so an entry with a null
     * id cannot be hashed. equals compares the strings through Intrinsics.areEqual, which accepts
     * null.
     */
    public ActivityEntry(String id, String app, String sender, String originalMessage, String action, String suggestedResponse, String importance, long timestamp) {
        this.id = id;
        this.app = app;
        this.sender = sender;
        this.originalMessage = originalMessage;
        this.action = action;
        this.suggestedResponse = suggestedResponse;
        this.importance = importance;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityEntry)) {
            return false;
        }
        ActivityEntry activityEntry = (ActivityEntry) o;
        if (!Intrinsics.areEqual(this.id, activityEntry.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.app, activityEntry.app)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sender, activityEntry.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalMessage, activityEntry.originalMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, activityEntry.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedResponse, activityEntry.suggestedResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.importance, activityEntry.importance)) {
            return false;
        }
        // The long timestamp is compared last, with ==, and only after every string field has
        // matched.
        return this.timestamp == activityEntry.timestamp;
    }

    public final int hashCode() {
        // Uses the same eight fields as equals. It starts from id's hash times 31 and adds the
        // timestamp's hash last.
        return Long.hashCode(this.timestamp) + i_2.e(i_2.e(i_2.e(i_2.e(i_2.e(i_2.e(this.id.hashCode() * 31, 31, this.app), 31, this.sender), 31, this.originalMessage), 31, this.action), 31, this.suggestedResponse), 31, this.importance);
    }

    public final String toString() {
        String id = this.id;
        String app = this.app;
        String sender = this.sender;
        String originalMessage = this.originalMessage;
        String action = this.action;
        String suggestedResponse = this.suggestedResponse;
        String importance = this.importance;
        long timestamp = this.timestamp;
        StringBuilder sb = new StringBuilder("ActivityEntry(id=");
        sb.append(id);
        sb.append(", app=");
        sb.append(app);
        sb.append(", sender=");
        sb.append(sender);
        sb.append(", originalMessage=");
        sb.append(originalMessage);
        sb.append(", action=");
        sb.append(action);
        sb.append(", suggestedResponse=");
        sb.append(suggestedResponse);
        sb.append(", importance=");
        sb.append(importance);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(")");
        return sb.toString();
    }
}
