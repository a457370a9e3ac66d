/*
 * An immutable value made of two colour longs and two strings, with equality, hash and text built
 * from all four fields through Color2 and shared string helpers.
 */
package app.animation;

import compose.canvas.Color2;

import app.easing.Easing;
import app.format.StringFormat;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class LookData {

    public final long color;

    public final String japanese;

    public final long hot;

    public final String word;

    /**
     * The constructor takes color, hot, word, japanese in that order, which is not the order the
     * fields are declared in.
     */
    public LookData(long j, long j2, String str, String str2) {
        this.color = j;
        this.hot = j2;
        this.word = str;
        this.japanese = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LookData)) {
            return false;
        }
        LookData other2 = (LookData) other;
        // All four fields must match: the two colours are compared through Color2.equalsValue and
        // the two strings through areEqual.
        return Color2.equalsValue(this.color, other2.color) && Color2.equalsValue(this.hot, other2.hot) && Intrinsics.areEqual(this.word, other2.word) && Intrinsics.areEqual(this.japanese, other2.japanese);
    }

    @Override
    public final int hashCode() {
        int i = Color2.stable;
        // The hash chains color, then hot, then word, passing 31 to each helper call, and adds the
        // japanese hash last, so it covers the same four fields that equals compares.
        return this.japanese.hashCode() + Easing.hashString(Oscillator.hashLong(this.hot, Long.hashCode(this.color) * 31, 31), 31, this.word);
    }

    @Override
    public final String toString() {
        String colorText = Color2.describe(this.color);
        String hotText = Color2.describe(this.hot);
        // The text labels japanese as ja, so the result reads Look(color=…, hot=…, word=…, ja=…).
        StringBuilder builder = StringFormat.concat("Look(color=", colorText, ", hot=", hotText, ", word=");
        builder.append(this.word).append(", ja=");
        return Strings.finish(builder, this.japanese, ")");
    }
}
