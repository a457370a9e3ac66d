/*
 * Session thread entry carrying one coach cue. Two entries are equal when their cues are equal,
 * and toString prints the entry as Coach(cue=...).
 */
package app.coach;

import global.tar.greatsage.data.PermissiveCue;
import kotlin.jvm.internal.Intrinsics;


public final class CoachMessage implements SessionHolder {
    public final PermissiveCue cue;

    public CoachMessage(PermissiveCue permissiveCue) {
        this.cue = permissiveCue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoachMessage)) {
            return false;
        }
        CoachMessage coachMessage = (CoachMessage) obj;
        return Intrinsics.areEqual(this.cue, coachMessage.cue);
    }

    @Override
    public final int hashCode() {
        // The hash is the cue's own hash, so the cue must be non-null here, while equals compares
        // null-safely.
        return this.cue.hashCode();
    }

    @Override
    public final String toString() {
        return "Coach(cue=" + this.cue + ")";
    }
}
