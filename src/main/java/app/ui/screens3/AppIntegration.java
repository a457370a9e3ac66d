/*
 * Immutable value holder for one integration entry: a key, a display name, a required icon, a
 * packed color and an optional brand number. Equality, hashing and text output are written out
 * over all five fields.
 */
package app.ui.screens3;

import compose.canvas.Color2;
import app.motion.Easing;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.Oscillator;
import kotlin.jvm.internal.Intrinsics;

public final class AppIntegration {
    public final String key;
    public final String name;
    public final ImageVector icon;
    public final long color;
    public final Integer brand;

    public AppIntegration(String key, String name, ImageVector icon, long color, Integer brand) {
        // Icon is the only argument checked for null, which is why hashCode can call
        // icon.hashCode() directly; key, name and brand are stored unchecked.
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.key = key;
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.brand = brand;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppIntegration)) {
            return false;
        }
        AppIntegration appIntegration = (AppIntegration) obj;
        // Color is compared through Color2.equalsColor rather than as a plain number. The other
        // four fields use null-tolerant areEqual, so two entries with a null brand match on that
        // field.
        return Intrinsics.areEqual(this.key, appIntegration.key) && Intrinsics.areEqual(this.name, appIntegration.name) && Intrinsics.areEqual(this.icon, appIntegration.icon) && Color2.equalsColor(this.color, appIntegration.color) && Intrinsics.areEqual(this.brand, appIntegration.brand);
    }

    public final int hashCode() {
        // The fields are folded into one running value with a multiplier of 31, in the order key,
        // name, icon, color, brand, matching the fields equals compares.
        int result = (this.icon.hashCode() + Easing.hashWith(this.key.hashCode() * 31, 31, this.name)) * 31;
        int stable = Color2.stable;
        int withColor = Oscillator.hashLong(this.color, result, 31);
        Integer num = this.brand;
        // A null brand adds 0 to the hash.
        return withColor + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        // Color is rendered through Color2 rather than printed as the raw long.
        String colorText = Color2.colorToString(this.color);
        StringBuilder sb = new StringBuilder("AppIntegration(key=");
        sb.append(this.key);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", color=");
        sb.append(colorText);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(")");
        return sb.toString();
    }
}
