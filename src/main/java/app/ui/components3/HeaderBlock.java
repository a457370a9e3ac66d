/*
 * Value holder for a header's text and level, compared by both fields. equals, hashCode and
 * toString take the Kotlin data-class form, so two headers with the same text and level are equal
 * and hash alike.
 */
package app.ui.components3;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderBlock extends MarkdownBlock {
    public final String text;
    public final int level;

    public HeaderBlock(String text, int level) {
        // A null text throws here, so hashCode and equals can use text without a null check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.level = level;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderBlock)) {
            return false;
        }
        HeaderBlock headerBlock = (HeaderBlock) other;
        return Intrinsics.areEqual(this.text, headerBlock.text) && this.level == headerBlock.level;
    }

    @Override
    public final int hashCode() {
        return (this.text.hashCode() * 31) + Integer.hashCode(this.level);
    }

    @Override
    public final String toString() {
        return "Header(text=" + this.text + ", level=" + this.level + ")";
    }
}
