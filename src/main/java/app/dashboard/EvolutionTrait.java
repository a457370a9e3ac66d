/*
 * Immutable value holder for a trait's name, display name, integer value, color and icon, compared
 * by value. equals checks all five fields and compares the long color through Color2.equalsImpl
 * rather than ==. hashCode folds the same fields with multiplier 31 through the Easing and
 * Oscillator helpers, so equal traits hash alike. toString renders the color with
 * Color2.colorToString.
 */
package app.dashboard;

import compose.canvas.Color2;
import app.text.Oscillator;
import app.text2.Strings;
import easing.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class EvolutionTrait {
    public final String name;
    public final String displayName;
    public final int value;
    public final long color;
    public final String icon;

    public EvolutionTrait(String name, String displayName, int value, long color, String icon) {
        this.name = name;
        this.displayName = displayName;
        this.value = value;
        this.color = color;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EvolutionTrait)) {
            return false;
        }
        EvolutionTrait evolutionTrait = (EvolutionTrait) other;
        // String fields go through Intrinsics.areEqual, which accepts null on either side.
        if (!Intrinsics.areEqual(this.name, evolutionTrait.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, evolutionTrait.displayName)) {
            return false;
        }
        if (this.value != evolutionTrait.value) {
            return false;
        }
        if (!Color2.equalsImpl(this.color, evolutionTrait.color)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, evolutionTrait.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name.hashCode() is called directly, so name must be non-null for hashing; icon is
        // dereferenced the same way below.
        int iMixString = Easing.mixString(this.name.hashCode() * 31, 31, this.displayName);
        int iMixInt = Oscillator.mixInt(this.value, iMixString, 31);
        int i = Color2.stable;
        // icon's hash is added after color is mixed in, so icon gets no multiplier.
        return this.icon.hashCode() + Oscillator.mixLong(this.color, iMixInt, 31);
    }

    @Override
    public final String toString() {
        String strColorToString = Color2.colorToString(this.color);
        StringBuilder sb = new StringBuilder("EvolutionTrait(name=");
        sb.append(this.name);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", value=");
        Strings.appendAll(this.value, ", color=", strColorToString, ", icon=", sb);
        return Strings.appendAndClose(sb, this.icon, ")");
    }
}
