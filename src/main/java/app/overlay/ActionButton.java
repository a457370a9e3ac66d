/*
 * Value type for an action button that holds an id, a command code, an icon id and a label.
 * Equality, hashing and the text form are all built from those four fields.
 */
package app.overlay;

import app.util.Lerp;
import app.text2.Strings;

public final class ActionButton {
    public final int buttonId;
    public final int command;
    public final int icon;
    public final String label;

    public ActionButton(int i, int i2, int i3, String str) {
        this.buttonId = i;
        this.command = i2;
        this.icon = i3;
        this.label = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionButton)) {
            return false;
        }
        ActionButton actionButton = (ActionButton) obj;
        if (this.buttonId != actionButton.buttonId) {
            return false;
        }
        if (this.command != actionButton.command) {
            return false;
        }
        return this.icon == actionButton.icon && this.label.equals(actionButton.label);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order id, command, icon, then label, passing each step through
        // Lerp.mixHash with 31. Because this uses the same four fields that equals compares, equal
        // buttons produce equal hashes.
        return this.label.hashCode() + Lerp.mixHash(this.icon, Lerp.mixHash(this.command, Integer.hashCode(this.buttonId) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // For id 3, command 7 and icon 12 the text begins Btn(id=3, command=7, icon=12, label=.
        // The label and the closing text are then handed to Strings.appendAndClose.
        StringBuilder sb = new StringBuilder("Btn(id=");
        sb.append(this.buttonId);
        sb.append(", command=");
        sb.append(this.command);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", label=");
        return Strings.appendAndClose(sb, this.label, ")");
    }
}
