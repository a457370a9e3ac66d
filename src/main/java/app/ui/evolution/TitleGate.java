/*
 * Value holder pairing a gate string, which may be null, with a met flag; both fields take part in
 * equality and hashing.
 */
package app.ui.evolution;

import kotlin.jvm.internal.Intrinsics;

public final class TitleGate {
    public final String gate;
    public final boolean met;

    public TitleGate(String str, boolean z) {
        this.gate = str;
        this.met = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleGate)) {
            return false;
        }
        TitleGate titleGate = (TitleGate) obj;
        // gate is compared null-safely, and met must match exactly.
        return Intrinsics.areEqual(this.gate, titleGate.gate) && this.met == titleGate.met;
    }

    @Override
    public final int hashCode() {
        String str = this.gate;
        // The result is gate's hash (0 when null) times 31 plus met's Boolean hash; a null gate
        // with met true gives 1231.
        return Boolean.hashCode(this.met) + ((str == null ? 0 : str.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TitleGate(gate=" + this.gate + ", met=" + this.met + ")";
    }
}
