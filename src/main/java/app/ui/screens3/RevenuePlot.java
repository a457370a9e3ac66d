/*
 * Holds one named series of values with a color and a primary flag, and defines value equality
 * over all four fields. equals and hashCode read the same fields, so a field added to one must be
 * added to the other to keep equal plots hashing alike.
 */
package app.ui.screens3;

import app.math.Lerp;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// A named series of values drawn on a revenue chart
public final class RevenuePlot {

    public final String name;
    public final List values;
    public final long color;
    public final boolean primary;

    public RevenuePlot(String name, List values, long color, boolean primary) {
        // Only values is null-checked here.
        Intrinsics.checkNotNullParameter(values, "values");
        this.name = name;
        this.values = values;
        this.color = color;
        this.primary = primary;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RevenuePlot)) {
            return false;
        }
        RevenuePlot revenuePlot = (RevenuePlot) obj;
        if (!this.name.equals(revenuePlot.name)) {
            return false;
        }
        // The lists are compared with Intrinsics.areEqual, and the colors through G0.v_2.d rather
        // than a plain long comparison.
        return Intrinsics.areEqual(this.values, revenuePlot.values) && G0.v_2.d(this.color, revenuePlot.color) && this.primary == revenuePlot.primary;
    }

    public final int hashCode() {
        // Starts from the name's hash times 31, folds in values and then color, and adds the hash
        // of primary last.
        return Boolean.hashCode(this.primary) + Oscillator.mixHash(this.color, Lerp.mixHash(this.values, this.name.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        // The color is turned into text through G0.v_2.j before it is appended, not printed as a
        // raw long.
        String colorText = G0.v_2.j(this.color);
        StringBuilder sb = new StringBuilder("RevenuePlot(name=");
        sb.append(this.name);
        sb.append(", values=");
        sb.append(this.values);
        sb.append(", color=");
        sb.append(colorText);
        sb.append(", primary=");
        return Strings.appendClosing(sb, this.primary, ")");
    }
}
