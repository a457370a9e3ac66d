/*
 * Describes a titled list of MenuApp entries and compares groups by value: two groups are equal
 * when their titles match and their lists are equal element by element, in order, through
 * MenuApp.equals.
 */
package app.ui.components3;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MenuGroup {
    public final String title;
    public final List<MenuApp> apps;

    public MenuGroup(String title, List<MenuApp> apps) {
        this.title = title;
        this.apps = apps;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuGroup)) {
            return false;
        }
        MenuGroup menuGroup = (MenuGroup) obj;
        if (!Intrinsics.areEqual(this.title, menuGroup.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apps, menuGroup.apps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a title hash of 2 and a list hash of 5 give 5 + 2 × 31 = 67.
        return this.apps.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "MenuGroup(title=" + this.title + ", apps=" + this.apps + ")";
    }
}
