/*
 * Holds one language entry: a name, an int logo id and a colour packed in a long, with equals,
 * hashCode and toString built from those fields.
 */
package app.ui.components3;

import G0.v_2;

import L0.L_2;

public final class LanguageInfo {
    public final String name;
    public final int logo;
    public final long color;

    /**
     * Arguments come in the order colour, logo, name, unlike the fields, and
     * LanguageRegistry.createLanguage calls it in that order.
     */
    public LanguageInfo(long color, int logo, String name) {
        this.name = name;
        this.logo = logo;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo other = (LanguageInfo) obj;
        if (!this.name.equals(other.name)) return false;
        if (this.logo != other.logo) return false;
        // Colour equality goes through v_2.d rather than a plain == on the longs.
        return v_2.d(this.color, other.color);
    }

    public final int hashCode() {
        int result = this.name.hashCode() * 31;
        int mixed = L_2.e(this.logo, result, 31);
        int stable = v_2.i;
        return Long.hashCode(this.color) + mixed;
    }

    public final String toString() {
        String colorStr = v_2.j(this.color);
        return "CodeLang(name=" + this.name + ", logo=" + this.logo + ", color=" + colorStr + ")";
    }
}
