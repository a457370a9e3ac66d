/*
 * An Icon2 variant that identifies a drawable by its integer resource id and compares by value on
 * that id.
 */
package app.ui.components3;

import app.text.Oscillator;

public final class DrawableRes extends Icon2 {
    public final int resId;

    public DrawableRes(int resId) {
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawableRes)) {
            return false;
        }
        DrawableRes other = (DrawableRes) o;
        // Equality and the hash depend on resId alone, so two instances built with 7 are equal and
        // hash alike.
        return resId == other.resId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public final String toString() {
        return Oscillator.appendAndClose(new StringBuilder("Drawable(res="), resId, ")");
    }
}
