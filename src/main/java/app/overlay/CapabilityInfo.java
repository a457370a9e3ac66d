/*
 * Holds a value record of a package name, label, minimum size and an optional pending minimum with
 * its source, with equality over all five fields, a matching hash and a readable toString. The two
 * pending fields are nullable: equality compares them with null-safe areEqual, and the hash counts
 * null as 0. hashCode calls packageName.hashCode() directly, so a null package name throws there.
 */
package app.overlay;

import app.motion.Easing;
import util.Hashing;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class CapabilityInfo {
    public final String packageName;
    public final String label;
    public final int minSize;
    public final Integer pendingMin;
    public final String pendingFrom;

    public CapabilityInfo(String packageName, String label, int minSize, Integer pendingMin, String pendingFrom) {
        this.packageName = packageName;
        this.label = label;
        this.minSize = minSize;
        this.pendingMin = pendingMin;
        this.pendingFrom = pendingFrom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapabilityInfo)) {
            return false;
        }
        CapabilityInfo capabilityInfo = (CapabilityInfo) obj;
        String otherPackageName = capabilityInfo.packageName;
        return Intrinsics.areEqual(this.packageName, otherPackageName) && Intrinsics.areEqual(this.label, capabilityInfo.label) && this.minSize == capabilityInfo.minSize && Intrinsics.areEqual(this.pendingMin, capabilityInfo.pendingMin) && Intrinsics.areEqual(this.pendingFrom, capabilityInfo.pendingFrom);
    }

    @Override
    public final int hashCode() {
        // Package name, label and minimum size are mixed with a multiplier of 31 through helper
        // calls, and the two nullable fields are then folded in the same way, so records that are
        // equal by equals produce the same hash.
        int hash = Hashing.combine(this.minSize, Easing.combineHash(this.packageName.hashCode() * 31, 31, this.label), 31);
        Integer pending = this.pendingMin;
        return ((hash + (pending == null ? 0 : pending.hashCode())) * 31) + (this.pendingFrom != null ? this.pendingFrom.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String pkg = this.packageName;
        String labelText = this.label;
        int min = this.minSize;
        Integer pending = this.pendingMin;
        String from = this.pendingFrom;
        StringBuilder sb = new StringBuilder("Cap(pkg=");
        sb.append(pkg);
        sb.append(", label=");
        sb.append(labelText);
        sb.append(", min=");
        sb.append(min);
        sb.append(", pendingMin=");
        sb.append(pending);
        sb.append(", pendingFrom=");
        return Strings.appendClosing(sb, from, ")");
    }
}
