/*
 * Immutable record for one escalated message: the response id, the sender, the message text, a
 * suggested reply and a timestamp. The constructor rejects null for any of the four strings.
 * equals, hashCode and toString all read the same five fields, so two records with equal values
 * act as the same key in hashed collections.
 */
package app.overlay;

import app.motion.Easing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class Escalation {
    public final String message;
    public final String responseId;
    public final String sender;
    public final String suggestedResponse;
    public final long timestamp;

    /**
     * Each checkNotNullParameter throws before any field is assigned, so no partly built instance
     * escapes.
     */
    public Escalation(String responseId, String sender, String message, String suggestedResponse, long timestamp) {
        Intrinsics.checkNotNullParameter(responseId, "responseId");
        Intrinsics.checkNotNullParameter(sender, "sender");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(suggestedResponse, "suggestedResponse");
        this.responseId = responseId;
        this.sender = sender;
        this.message = message;
        this.suggestedResponse = suggestedResponse;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Escalation)) {
            return false;
        }
        Escalation escalation = (Escalation) other;
        return Intrinsics.areEqual(this.responseId, escalation.responseId) && Intrinsics.areEqual(this.sender, escalation.sender) && Intrinsics.areEqual(this.message, escalation.message) && Intrinsics.areEqual(this.suggestedResponse, escalation.suggestedResponse) && this.timestamp == escalation.timestamp;
    }

    public final int hashCode() {
        // Starts from responseId's hash times 31 and folds in sender, message and
        // suggestedResponse with multiplier 31 through Easing.combineHash; the timestamp's
        // Long.hashCode is then added, not multiplied.
        int combineHash = Easing.combineHash(Easing.combineHash(Easing.combineHash(this.responseId.hashCode() * 31, 31, this.sender), 31, this.message), 31, this.suggestedResponse);
        return Long.hashCode(this.timestamp) + combineHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Escalation(responseId=");
        sb.append(this.responseId);
        sb.append(", sender=");
        sb.append(this.sender);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", suggestedResponse=");
        sb.append(this.suggestedResponse);
        sb.append(", timestamp=");
        return Strings.appendAndBuild(this.timestamp, ")", sb);
    }
}
