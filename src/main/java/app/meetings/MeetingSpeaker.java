/*
 * Immutable participant record with an id, a display name, a me flag for the local user, a face
 * value and an int talk. Equality, hashing and the debug string cover all five fields.
 */
package app.meetings;

import app.compose.ComposeOutlines;
import app.text.Oscillator;
import app.text.Outlines;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingSpeaker {
    public final String id;
    public final String name;
    public final boolean me;
    public final String face;
    public final int talk;

    /**
     * The parameter order starts with talk and ends with me, unlike the field order. A null id
     * throws, while name and face are stored without checks.
     */
    public MeetingSpeaker(int talk, String id, String name, String face, boolean me) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.name = name;
        this.me = me;
        this.face = face;
        this.talk = talk;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MeetingSpeaker)) {
            return false;
        }
        MeetingSpeaker meetingSpeaker = (MeetingSpeaker) other;
        // Equal only when all five fields match, including talk, so the same id with a different
        // talk value is a different value.
        if (!Intrinsics.areEqual(this.id, meetingSpeaker.id) || !Intrinsics.areEqual(this.name, meetingSpeaker.name) || this.me != meetingSpeaker.me || !Intrinsics.areEqual(this.face, meetingSpeaker.face) || this.talk != meetingSpeaker.talk) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Outlines.hashWithBoolean(ComposeOutlines.hashWithString(this.id.hashCode() * 31, 31, this.name), 31, this.me);
        String str = this.face;
        // A null face contributes 0 before talk is added last.
        int $dirty = (result + (str == null ? 0 : str.hashCode())) * 31;
        return Integer.hashCode(this.talk) + $dirty;
    }

    @Override
    public final String toString() {
        // The output is labelled MSpeaker, with talk appended as a number before the closing
        // parenthesis.
        return Oscillator.appendTail(new StringBuilder("MSpeaker(id=").append(this.id).append(", name=").append(this.name).append(", me=").append(this.me).append(", face=").append(this.face).append(", talk="), this.talk, ")");
    }
}
