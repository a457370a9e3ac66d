/*
 * Immutable record of a named phase with optional detail, stamped with the wall-clock time at
 * construction. Because the timestamp takes part in equals and hashCode, two phases with the same
 * label and detail are equal only if they were created in the same millisecond.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class MinionPhase {
    public final long atMs;
    public final String detail;
    public final String label;

    public MinionPhase(String label, String detail) {
        // The time is read before the null check, so the stamp reflects the moment the constructor
        // was entered.
        long atMs = System.currentTimeMillis();
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.detail = detail;
        this.atMs = atMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MinionPhase)) {
            return false;
        }
        MinionPhase minionPhase = (MinionPhase) obj;
        if (!Intrinsics.areEqual(this.label, minionPhase.label) || !Intrinsics.areEqual(this.detail, minionPhase.detail) || this.atMs != minionPhase.atMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.label.hashCode() * 31;
        String str = this.detail;
        // Built as ((label * 31 + detail) * 31) + the timestamp's hash, with a null detail
        // contributing 0.
        return Long.hashCode(this.atMs) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MinionPhase(label=");
        sb.append(this.label);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", atMs=");
        return Strings.appendAndFinish(this.atMs, ")", sb);
    }
}
