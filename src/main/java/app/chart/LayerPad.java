/*
 * Immutable pair of top and bottom float values, compared and hashed by those two values.
 * LayerPadModifier reads it from a composition local to pad content vertically.
 */
package app.chart;

public final class LayerPad {
    public final float top;

    public final float bottom;

    public LayerPad(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayerPad)) {
            return false;
        }
        LayerPad value = (LayerPad) obj;
        if (!s1.e_2.b(this.top, value.top)) {
            return false;
        }
        return s1.e_2.b(this.bottom, value.bottom);
    }

    @Override
    public final int hashCode() {
        int topHash = Float.hashCode(this.top);
        return (topHash * 31) + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        return u.r_2.e("LayerPad(top=", s1.e_2.c(this.top), ", bottom=", s1.e_2.c(this.bottom), ")");
    }

    /**
     * The no-argument form sets both edges to 0, which means no vertical padding.
     */
    public LayerPad() {
        this(0.0F, 0.0F);
    }
}
