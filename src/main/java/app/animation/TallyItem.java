/*
 * Immutable value for one parsed tally, holding a label plus have and need counts, compared field
 * by field.
 */
package app.animation;

public final class TallyItem {
    public final String label;
    public final int have;
    public final int need;

    public TallyItem(String label, int have, int need) {
        this.label = label;
        this.have = have;
        this.need = need;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TallyItem)) {
            return false;
        }
        TallyItem tallyItem = (TallyItem) obj;
        String otherLabel = tallyItem.label;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, otherLabel)) {
            return false;
        }
        if (this.have != tallyItem.have) {
            return false;
        }
        return this.need == tallyItem.need;
    }

    /**
     * equals treats a null label as equal only to another null label through Intrinsics.areEqual,
     * but this method calls label.hashCode() directly and so needs a non-null label. Items that
     * are equal share all three fields, which keeps their hashes equal.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.label.hashCode() * 31;
        int combined = L0.L_2.e(this.have, hashCode, 31);
        return Integer.hashCode(this.need) + combined;
    }

    @Override
    public final String toString() {
        return "Tally(label=" + this.label + ", have=" + this.have + ", need=" + this.need + ")";
    }
}
