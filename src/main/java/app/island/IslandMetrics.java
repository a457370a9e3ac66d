/*
 * Immutable value of screen width, top offset and height with structural equality. A fourth
 * constructor argument is accepted but never becomes part of the state.
 */
package app.island;

import app.text.Oscillator;

public final class IslandMetrics {
    public final float screenW;
    public final float top;
    public final float height;

    // The sensor value is not stored; it is always treated as 0.0.
    public IslandMetrics(float screenW, float top, float height, float sensor) {
        this.screenW = screenW;
        this.top = top;
        this.height = height;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IslandMetrics)) {
            return false;
        }
        IslandMetrics other = (IslandMetrics) obj;
        if (Float.compare(this.screenW, other.screenW) != 0) {
            return false;
        }
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        if (Float.compare(this.height, other.height) != 0) {
            return false;
        }
        // This compares the constant 0.0 with itself, which always gives 0, so equality depends
        // only on the three stored fields.
        return Float.compare(0.0F, 0.0F) == 0;
    }

    public final int hashCode() {
        int result = Float.hashCode(this.screenW) * 31;
        int result2 = Oscillator.combineHash(this.top, result, 31);
        int result3 = Oscillator.combineHash(this.height, result2, 31);
        // The hash of the constant 0.0 is added last, matching the four-field layout of equals and
        // toString.
        return Float.hashCode(0.0F) + result3;
    }

    public final String toString() {
        return "IslandMetrics(screenW=" + this.screenW + ", top=" + this.top + ", height=" + this.height + ", sensor=0.0)";
    }
}
