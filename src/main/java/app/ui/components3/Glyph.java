/*
 * An Icon2 that wraps an integer resource id, with value equality, so two Glyphs holding the same
 * res compare equal and hash alike.
 */
package app.ui.components3;

import app.util.Lerp;

public final class Glyph extends Icon2 {
    public final int res;

    public Glyph(final int res) {
        this.res = res;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Glyph)) {
            return false;
        }
        final Glyph glyph = (Glyph) other;
        return res == glyph.res;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on res.
        return Integer.hashCode(this.res);
    }

    @Override
    public String toString() {
        return Lerp.buildString(new StringBuilder("Glyph(res="), res, ")");
    }
}
