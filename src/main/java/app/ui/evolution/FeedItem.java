/*
 * Immutable value holder for one feed entry: a key, a label, an int value and its display text,
 * with equality, hashing and a "Feed(...)" text form all built from those four fields.
 */
package app.ui.evolution;

import app.motion.Easing;
import app.text.Oscillator;
import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

public final class FeedItem {
    public final String key;
    public final String label;
    public final int value;
    public final String display;

    public FeedItem(int value, String key, String label, String display) {
        this.key = key;
        this.label = label;
        this.value = value;
        this.display = display;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the three strings with null-tolerant areEqual and the int directly, returning
        // false at the first differing field; the instanceof test also rejects null.
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedItem)) {
            return false;
        }
        FeedItem other = (FeedItem) o;
        String otherKey = other.key;
        if (!Intrinsics.areEqual(this.key, otherKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (this.value != other.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, other.display)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Feeds key, label, value and display into the hash in that order through the mixHash and
        // hashStep helpers, passing 31 as the multiplier; key and display are dereferenced
        // directly.
        int hash = Easing.mixHash(this.key.hashCode() * 31, 31, this.label);
        int hash1 = Oscillator.hashStep(this.value, hash, 31);
        return this.display.hashCode() + hash1;
    }

    @Override
    public final String toString() {
        return Strings.finishToString(new StringBuilder("Feed(key=").append(this.key).append(", label=").append(this.label).append(", value=").append(this.value).append(", display="), this.display, ")");
    }
}
