/*
 * Holds one immutable row for an app: package, label, minutes used, an optional limit, an icon,
 * lock days left and an optional pending limit. Equality, hashing and toString all cover the same
 * seven fields.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import app.text.Oscillator;
import easing.Easing;
import kotlin.jvm.internal.Intrinsics;

public final class FocusAppRow {
    public final String appLabel;
    public final Drawable icon;
    /**
     * limitMin and pendingMin are boxed, so null means "no value". This is kept distinct from 0 in
     * equals and hashCode.
     */
    public final Integer limitMin;
    public final int lockDaysLeft;
    public final int minutes;
    public final String packageName;
    public final Integer pendingMin;

    public FocusAppRow(String packageName, String appLabel, int minutes, Integer limitMin, Drawable icon, int lockDaysLeft, Integer pendingMin) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(appLabel, "appLabel");
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.minutes = minutes;
        this.limitMin = limitMin;
        this.icon = icon;
        this.lockDaysLeft = lockDaysLeft;
        this.pendingMin = pendingMin;
    }

    /**
     * In the mask constructor, bits 8, 16, 32 and 64 replace limitMin, icon, lockDaysLeft and
     * pendingMin with null, null, 0 and null. For example, mask 72 (8|64) drops the limit and the
     * pending limit but keeps the icon and lock days. No bit touches packageName, appLabel or
     * minutes, so those are taken as passed.
     */
    public FocusAppRow(String packageName, String appLabel, int minutes, Integer limitMin, Drawable icon, int lockDaysLeft, Integer pendingMin, int mask) {
        this(packageName, appLabel, minutes, (mask & 8) != 0 ? null : limitMin, (mask & 16) != 0 ? null : icon, (mask & 32) != 0 ? 0 : lockDaysLeft, (mask & 64) != 0 ? null : pendingMin);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusAppRow)) {
            return false;
        }
        FocusAppRow focusAppRow = (FocusAppRow) obj;
        // Every field takes part in the comparison. The icon is compared through its own equals,
        // so two rows with equal data but different Drawable objects can compare unequal.
        if (!Intrinsics.areEqual(this.packageName, focusAppRow.packageName) || !Intrinsics.areEqual(this.appLabel, focusAppRow.appLabel) || this.minutes != focusAppRow.minutes || !Intrinsics.areEqual(this.limitMin, focusAppRow.limitMin) || !Intrinsics.areEqual(this.icon, focusAppRow.icon) || this.lockDaysLeft != focusAppRow.lockDaysLeft || !Intrinsics.areEqual(this.pendingMin, focusAppRow.pendingMin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is folded in field order with multiplier 31, starting from packageName's hash
        // times 31, then appLabel, then minutes, through the shared helpers.
        int hash = Oscillator.hashInt(this.minutes, Easing.hashString(this.packageName.hashCode() * 31, 31, this.appLabel), 31);
        Integer num = this.limitMin;
        // A null limit, icon or pending value adds 0 before the next multiply by 31, which keeps
        // hashCode consistent with equals, where two nulls are equal.
        int withLimit = (hash + (num == null ? 0 : num.hashCode())) * 31;
        Drawable drawable = this.icon;
        int withLockDays = Oscillator.hashInt(this.lockDaysLeft, (withLimit + (drawable == null ? 0 : drawable.hashCode())) * 31, 31);
        Integer pending = this.pendingMin;
        return withLockDays + (pending != null ? pending.hashCode() : 0);
    }

    public final String toString() {
        return "FocusAppRow(packageName=" + this.packageName + ", appLabel=" + this.appLabel + ", minutes=" + this.minutes + ", limitMin=" + this.limitMin + ", icon=" + this.icon + ", lockDaysLeft=" + this.lockDaysLeft + ", pendingMin=" + this.pendingMin + ")";
    }
}
