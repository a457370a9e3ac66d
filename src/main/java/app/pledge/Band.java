/*
 * Immutable value object holding a band's name, range text, double opening value, long color and
 * an int n, all fixed in the constructor. equals, hashCode and toString each use all five fields,
 * so Bands built from equal values are interchangeable.
 */
package app.pledge;

public final class Band {
    public final long color;
    public final int n;
    public final String name;
    public final double opens;
    public final String range;

    public Band(String name, String range, double opens, long color, int n) {
        this.n = n;
        this.name = name;
        this.opens = opens;
        this.range = range;
        this.color = color;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Band)) {
                return false;
            }
            Band band = (Band) obj;
            // opens is compared with Double.compare, so two NaN openings count as equal while 0.0
            // and -0.0 do not; color equality goes through a helper call instead of ==.
            if (this.n != band.n || !this.name.equals(band.name) || Double.compare(this.opens, band.opens) != 0 || !this.range.equals(band.range) || !G0.v_2.d(this.color, band.color)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1 = q0.i_2.e(Integer.hashCode(this.n) * 31, 31, this.name);
        int hash2 = q0.i_2.e(A4.c_2.d(this.opens, hash1, 31), 31, this.range);
        int i = G0.v_2.i;
        return Long.hashCode(this.color) + hash2;
    }

    @Override
    public final String toString() {
        String colorText = G0.v_2.j(this.color);
        return com.google.mediapipe.tasks.components.containers.a_2.p(new StringBuilder("Band(n=").append(this.n)
                .append(", name=").append(this.name).append(", opens=").append(this.opens).append(", range="), this.range, ", color=", colorText, ")");
    }
}
