/*
 * Immutable value for one call: its key, number, optional name and photo, phase, direction,
 * connect time, and hold and conference flags. displayName chooses the text to show. equals,
 * hashCode and toString compare, hash and print all nine fields in declaration order.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SageCall {
    public final String key;
    public final String number;
    public final String name;
    public final String photo;
    public final CallState phase;
    public final boolean incoming;
    public final long connectedAt;
    public final boolean canHold;
    public final boolean conference;

    public SageCall(String key, String number, String str, String str2,
                    CallState phase, boolean incoming, long connectedAt, boolean canHold, boolean conference) {
        // key and number must be non-null or these checks throw; name and photo may be null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.photo = str2;
        this.phase = phase;
        this.incoming = incoming;
        this.key = key;
        this.name = str;
        this.connectedAt = connectedAt;
        this.canHold = canHold;
        this.conference = conference;
    }

    /**
     * Returns name when it is non-null and not blank, else number when it is not blank, else
     * "Unknown". For name "  " and number "555" the result is "555"; for a null name with number
     * "" it is "Unknown".
     */
    public final String displayName() {
        String str = this.name;
        if (str != null) {
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                return str;
            }
        }
        boolean isBlank = StringsKt.isBlank(this.number);
        String stringBuilder = this.number;
        if (isBlank) {
            stringBuilder = "Unknown";
        }
        return stringBuilder;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SageCall)) {
            return false;
        }
        SageCall other = (SageCall) obj;
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(photo, other.photo)) {
            return false;
        }
        if (phase != other.phase) {
            return false;
        }
        if (incoming != other.incoming) {
            return false;
        }
        if (connectedAt != other.connectedAt) {
            return false;
        }
        if (canHold != other.canHold) {
            return false;
        }
        if (conference != other.conference) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the fields in declaration order. A null name or photo adds 0,
        // which matches equals treating two nulls as equal.
        int result = ((((key.hashCode() * 31) + number.hashCode()) * 31) + (name == null ? 0 : name.hashCode())) * 31;
        String str = photo;
        int result2 = ((((((((result + (str == null ? 0 : str.hashCode())) * 31) + phase.hashCode()) * 31) + Boolean.hashCode(incoming)) * 31) + Long.hashCode(connectedAt)) * 31) + Boolean.hashCode(canHold);
        return (result2 * 31) + Boolean.hashCode(conference);
    }

    @Override
    public final String toString() {
        // Produces the form SageCall(key=..., number=..., ...), with null fields printed as null.
        StringBuilder stringBuilder = (new StringBuilder("SageCall(key=")).append(this.key).append(", number=").append(this.number).append(", name=").append(this.name).append(", photo=").append(this.photo).append(", phase=").append(this.phase).append(", incoming=").append(this.incoming).append(", connectedAt=").append(this.connectedAt).append(", canHold=").append(this.canHold).append(", conference=").append(this.conference).append(')');
        return stringBuilder.toString();
    }
}
