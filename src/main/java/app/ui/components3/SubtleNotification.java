/*
 * A value object for a notification with text, a color packed in a long and a creation time in
 * epoch milliseconds taken at construction. equals and hashCode both include createdAt, so two
 * instances with equal text and color are equal only when built in the same millisecond.
 */
package app.ui.components3;

import kotlin.jvm.internal.Intrinsics;

public final class SubtleNotification {
    public final String text;
    public final long color;
    public final long createdAt;

    /**
     * Takes color before text, unlike the field order; the clock is read once, before any field is
     * set.
     */
    public SubtleNotification(long color, String text) {
        long now = System.currentTimeMillis();
        this.text = text;
        this.color = color;
        this.createdAt = now;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubtleNotification)) {
            return false;
        } else {
            SubtleNotification notification = (SubtleNotification) other;
            if (!Intrinsics.areEqual(this.text, notification.text)) {
                return false;
            } else if (!G0.v_2.d(this.color, notification.color)) {
                return false;
            } else {
                return this.createdAt == notification.createdAt;
            }
        }
    }

    @Override
    public final int hashCode() {
        // text must be non-null, or hashCode throws a NullPointerException here.
        int textHash = this.text.hashCode() * 31;
        int ignored = G0.v_2.i;
        int combined = L0.L_2.h(this.color, textHash, 31);
        return Long.hashCode(this.createdAt) + combined;
    }

    @Override
    public final String toString() {
        String colorText = G0.v_2.j(this.color);
        StringBuilder builder = new StringBuilder("SubtleNotification(text=");
        com.google.mediapipe.tasks.components.containers.a_2.w(builder, this.text, ", color=", colorText, ", id=");
        // createdAt is printed under the label "id", for example "SubtleNotification(text=Hi,
        // color=..., id=42)".
        return Z.v0_2.g(this.createdAt, ")", builder);
    }
}
