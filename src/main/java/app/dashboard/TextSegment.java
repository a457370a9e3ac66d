/*
 * Turn segment that carries one non-null piece of text and is compared and hashed only by that
 * text.
 */
package app.dashboard;

import app.text2.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Segment holding a piece of text.
 */
public final class TextSegment extends TurnSegment {
    public final String text;

    public TextSegment(String text) {
        // Rejects null with a NullPointerException, which lets hashCode call text.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextSegment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((TextSegment) other).text)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.text.hashCode();
    }

    public final String toString() {
        // The printed label is TextSeg, not the class name.
        return Strings.appendTail(new StringBuilder("TextSeg(text="), this.text, ")");
    }
}
