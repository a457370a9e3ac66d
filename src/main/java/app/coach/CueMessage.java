/*
 * Session thread entry carrying one cue. Because equals checks for CueMessage, a CueMessage and a
 * CoachMessage holding the same cue are never equal.
 */
package app.coach;

import global.tar.greatsage.data.PermissiveCue;
import kotlin.jvm.internal.Intrinsics;


public final class CueMessage implements SessionHolder {
    public final PermissiveCue cue;

    public CueMessage(PermissiveCue permissiveCue) {
        this.cue = permissiveCue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CueMessage)) {
            return false;
        }
        CueMessage cueMessage = (CueMessage) obj;
        return Intrinsics.areEqual(this.cue, cueMessage.cue);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null cue, since the hash is taken straight from it.
        return this.cue.hashCode();
    }

    @Override
    public final String toString() {
        return "Cue(cue=" + this.cue + ")";
    }
}
