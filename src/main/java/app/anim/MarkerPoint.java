/*
 * Immutable point holding x, y and visibility floats, compared and hashed by value.
 */
package app.anim;

import L0.L_2;

public final class MarkerPoint {
    public final float x;
    public final float y;
    public final float visibility;

    public MarkerPoint(float x, float y, float visibility) {
        this.x = x;
        this.y = y;
        this.visibility = visibility;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkerPoint)) {
            return false;
        }
        MarkerPoint other = (MarkerPoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with the Float.hashCode-based hash.
        if (Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0 && Float.compare(this.visibility, other.visibility) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Float.hashCode(this.visibility) + L_2.d(this.y, Float.hashCode(this.x) * 31, 31);
    }

    public String toString() {
        return "Lm(x=" + this.x + ", y=" + this.y + ", visibility=" + this.visibility + ")";
    }
}
