/*
 * Immutable value holding four float sizes, with structural equality, hashing and a readable
 * string form. Each field is compared with Float.compare. As a result, two NaN fields count as
 * equal, while 0.0 and -0.0 count as different.
 */
package app.island;

import app.text.Oscillator;

public final class IslandMeasure {
    public final float leading;
    public final float trailing;
    public final float bubble;
    public final float expanded;

    public IslandMeasure(float f, float f2, float f3, float f4) {
        this.leading = f;
        this.trailing = f2;
        this.bubble = f3;
        this.expanded = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandMeasure)) {
            return false;
        }
        IslandMeasure other = (IslandMeasure) obj;
        if (Float.compare(this.leading, other.leading) != 0) {
            return false;
        }
        if (Float.compare(this.trailing, other.trailing) != 0) {
            return false;
        }
        if (Float.compare(this.bubble, other.bubble) != 0) {
            return false;
        }
        return Float.compare(this.expanded, other.expanded) == 0;
    }

    public final int hashCode() {
        // The hash starts from leading's hash times 31 and folds in trailing and bubble through
        // combineHash in declaration order. Expanded's hash is added last, uncombined.
        int result = Float.hashCode(this.leading) * 31;
        int result2 = Oscillator.combineHash(this.trailing, result, 31);
        int result3 = Oscillator.combineHash(this.bubble, result2, 31);
        return Float.hashCode(this.expanded) + result3;
    }

    public final String toString() {
        return "IslandMeasure(leading=" + this.leading + ", trailing=" + this.trailing + ", bubble=" + this.bubble + ", expanded=" + this.expanded + ")";
    }
}
