/*
 * Immutable value for one quest button, holding a label, an icon, a primary flag and a click
 * callback, with equality over all four fields.
 */
package app.animation;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class QuestAction {
    public final String label;
    public final ImageVector icon;
    public final boolean primary;
    public final Function0 onClick;

    public QuestAction(String label, ImageVector icon, boolean primary, Function0 onClick) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.label = label;
        this.icon = icon;
        this.primary = primary;
        this.onClick = onClick;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // onClick takes part in equality, so two actions with the same label and icon differ
        // unless their callbacks are equal by their own equals.
        if (!(other instanceof QuestAction) || !Intrinsics.areEqual(this.label, ((QuestAction) other).label) || !Intrinsics.areEqual(this.icon, ((QuestAction) other).icon) || this.primary != ((QuestAction) other).primary || !Intrinsics.areEqual(this.onClick, ((QuestAction) other).onClick)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines label, icon and primary with factor 31 through Oscillator.combineHash and then
        // adds onClick's hash, so equal actions give equal hashes when each field's hashCode
        // agrees with its equals.
        return this.onClick.hashCode() + Oscillator.combineHash((this.icon.hashCode() + (this.label.hashCode() * 31)) * 31, 31, this.primary);
    }

    public final String toString() {
        return "QuestAction(label=" + this.label + ", icon=" + this.icon + ", primary=" + this.primary + ", onClick=" + this.onClick + ")";
    }
}
