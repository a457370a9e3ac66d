/*
 * Immutable holder for a string, two floats and a colour packed in a long, with field-by-field
 * equality, hashing and text output. The colour is compared and printed through Color2 helpers,
 * not as a raw number.
 */
package app.ui.screens3;

import app.text.Oscillator;
import compose.canvas.Color2;
import kotlin.jvm.internal.Intrinsics;

public final class Quad {

    public final String a;

    public final float b;

    public final float c;

    public final long d;

    public Quad(String str, float f, float f2, long j) {
        this.a = str;
        this.b = f;
        this.c = f2;
        this.d = j;
    }

    public final String component1() {
        return this.a;
    }

    public final float component2() {
        return this.b;
    }

    public final float component3() {
        return this.c;
    }

    public final long component4() {
        return this.d;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Quad)) {
            return false;
        }
        Quad quad = (Quad) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // areEqual also accepts a null a on both sides.
        if (!Intrinsics.areEqual(this.a, quad.a) || Float.compare(this.b, quad.b) != 0 || Float.compare(this.c, quad.c) != 0 || !Color2.equalsImpl(this.d, quad.d)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from a.hashCode() times 31 and folds in b, c and d. A null a throws
        // NullPointerException here, even though equals accepts it.
        return Long.hashCode(this.d) + Oscillator.hashFloat(this.c, Oscillator.hashFloat(this.b, this.a.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        // The packed long is formatted by Color2.toStringImpl, so the output shows the colour's
        // own text form.
        String colorText = Color2.toStringImpl(this.d);
        StringBuilder sb = new StringBuilder("Quad(a=");
        sb.append(this.a);
        sb.append(", b=");
        sb.append(this.b);
        sb.append(", c=");
        sb.append(this.c);
        sb.append(", d=");
        sb.append(colorText);
        sb.append(")");
        return sb.toString();
    }
}
