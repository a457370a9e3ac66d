/*
 * Immutable value holding a goal's id, label, blurb and icon. Equality, hashing and a readable
 * string are all built from these four fields.
 */
package app.ui.screens3;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.motion.Easing;

import kotlin.jvm.internal.Intrinsics;

public final class GoalCard {
    public final String blurb;
    public final String id;
    public final ImageVector icon;
    public final String label;

    /**
     * Only the icon is null-checked here. The three strings are stored as given.
     */
    public GoalCard(String str, String str2, String str3, ImageVector contentLambda) {
        Intrinsics.checkNotNullParameter(contentLambda, "icon");
        this.id = str;
        this.label = str2;
        this.blurb = str3;
        this.icon = contentLambda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GoalCard)) {
            return false;
        }
        GoalCard goalCard = (GoalCard) obj;
        // Two cards are equal only when all four fields match, each compared with the null-aware
        // Intrinsics.areEqual.
        return Intrinsics.areEqual(this.id, goalCard.id) && Intrinsics.areEqual(this.label, goalCard.label) && Intrinsics.areEqual(this.blurb, goalCard.blurb) && Intrinsics.areEqual(this.icon, goalCard.icon);
    }

    @Override
    public final int hashCode() {
        // Combines id, label and blurb with multiplier 31 through Easing.mix, then adds the icon's
        // hash. It uses the same four fields as equals, so equal cards give equal hashes.
        return this.icon.hashCode() + Easing.mix(Easing.mix(this.id.hashCode() * 31, 31, this.label), 31, this.blurb);
    }

    @Override
    public final String toString() {
        return "GoalCard(id=" + this.id + ", label=" + this.label + ", blurb=" + this.blurb + ", icon=" + this.icon + ")";
    }
}
