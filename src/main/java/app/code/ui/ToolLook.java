/*
 * Value object that pairs an int icon, a non-null verb and a long color. equals, hashCode and
 * toString cover all three fields.
 */
package app.code.ui;

import motion.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class ToolLook {

    public final int icon;

    public final String verb;

    public final long color;

    public ToolLook(long color, int icon, String verb) {
        Intrinsics.checkNotNullParameter(verb, "verb");
        this.icon = icon;
        this.verb = verb;
        this.color = color;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ToolLook)) {
                return false;
            }
            ToolLook toolLook = (ToolLook) obj;
            // Colors are compared through G0.v_2.d rather than by ==.
            if (this.icon != toolLook.icon || !Intrinsics.areEqual(this.verb, toolLook.verb) || !G0.v_2.d(this.color, toolLook.color)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int e = Easing.hashString(Integer.hashCode(this.icon) * 31, 31, this.verb);
        int i = G0.v_2.i;
        // The icon hash times 31 is folded with the verb, then Long.hashCode(color) is added.
        return Long.hashCode(this.color) + e;
    }

    public final String toString() {
        // The color is rendered as text by G0.v_2.j before the builder is made.
        String j = G0.v_2.j(this.color);
        StringBuilder sb = new StringBuilder("ToolLook(icon=");
        sb.append(this.icon);
        sb.append(", verb=");
        return com.google.mediapipe.tasks.components.containers.a_2.p(sb, this.verb, ", color=", j, ")");
    }
}
