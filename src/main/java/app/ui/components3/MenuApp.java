/*
 * Pairs a navigation Category with an int icon and a text label as one menu entry with value
 * equality; equals, hashCode and toString all read the same three fields.
 */
package app.ui.components3;

import L0.L_2;
import Z.v0_2;
import app.navigation.Category;
import kotlin.jvm.internal.Intrinsics;

public final class MenuApp {
    public final Category screen;
    public final int icon;
    public final String label;

    public MenuApp(Category screen, int icon, String label) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        this.screen = screen;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuApp)) {
            return false;
        }
        MenuApp menuApp = (MenuApp) obj;
        // screen is compared by reference, so entries match only when they hold the same Category
        // instance.
        if (this.screen != menuApp.screen) {
            return false;
        }
        if (this.icon != menuApp.icon) {
            return false;
        }
        if (!this.label.equals(menuApp.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The screen hash times 31 is passed with icon to L_2.e, and the label hash is added last,
        // so changing only the label moves the hash by exactly the difference between the two
        // label hashes.
        return this.label.hashCode() + L_2.e(this.icon, this.screen.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MenuApp(screen=");
        builder.append(this.screen);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", label=");
        return v0_2.n(builder, this.label, ")");
    }
}
