/*
 * Pairs a NotificationEvent with the reply suggested for it, plus an id, a creation time, an
 * importance label and a mutable status that starts as PENDING. IntegrationManager creates these
 * in addPendingResponse and removes them by id.
 */
package app.integration;

import L0.L_2;

import q0.i_2;

public final class PendingResponse {
    public final String id;
    public final NotificationEvent event;
    public final String suggestedResponse;
    /**
     * Epoch milliseconds from System.currentTimeMillis() when addPendingResponse builds the
     * record.
     */
    public final long timestamp;
    public final String importance;
    /**
     * The only mutable field, and it takes part in equals and hashCode. Changing it changes the
     * hash, so update it only while the object is not a key in a hash-based set or map.
     */
    public global.tar.greatsage.integration.ResponseStatus status;

    /**
     * Status is not a parameter, so every new response starts as PENDING. suggestedResponse and
     * importance are null-checked; id and event are not, though hashCode calls hashCode on both.
     */
    public PendingResponse(String id, NotificationEvent event, String suggestedResponse, long timestamp, String importance) {
        global.tar.greatsage.integration.ResponseStatus replyStatus = global.tar.greatsage.integration.ResponseStatus.PENDING;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suggestedResponse, "suggestedResponse");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importance, "importance");
        this.id = id;
        this.event = event;
        this.suggestedResponse = suggestedResponse;
        this.timestamp = timestamp;
        this.importance = importance;
        this.status = replyStatus;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingResponse)) {
            return false;
        }
        PendingResponse pendingResponse = (PendingResponse) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, pendingResponse.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.event, pendingResponse.event)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.suggestedResponse, pendingResponse.suggestedResponse)) {
            return false;
        }
        if (this.timestamp != pendingResponse.timestamp) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.importance, pendingResponse.importance) && this.status == pendingResponse.status;
    }

    public final int hashCode() {
        return this.status.hashCode() + i_2.e(L_2.h(this.timestamp, i_2.e((this.event.hashCode() + (this.id.hashCode() * 31)) * 31, 31, this.suggestedResponse), 31), 31, this.importance);
    }

    public final String toString() {
        String id = this.id;
        NotificationEvent event = this.event;
        String suggestedResponse = this.suggestedResponse;
        long timestamp = this.timestamp;
        String importance = this.importance;
        global.tar.greatsage.integration.ResponseStatus status = this.status;
        StringBuilder sb = new StringBuilder("PendingResponse(id=");
        sb.append(id);
        sb.append(", event=");
        sb.append(event);
        sb.append(", suggestedResponse=");
        sb.append(suggestedResponse);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", importance=");
        sb.append(importance);
        sb.append(", status=");
        sb.append(status);
        sb.append(")");
        return sb.toString();
    }
}
