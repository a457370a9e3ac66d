/*
 * Markdown block holding one non-null text string. Equality and hashing use only that text, and
 * toString wraps it as "TextBlock(text=...)".
 */
package app.ui.components3;

import Z.v0_2;
import kotlin.jvm.internal.Intrinsics;


public final class TextBlock extends MarkdownBlock {
    public final String text;

    public TextBlock(String text) {
        super();
        // A null text throws here, so text can be used without further null checks.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextBlock)) {
            return false;
        }
        return Intrinsics.areEqual(this.text, ((TextBlock) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return v0_2.n(new StringBuilder("TextBlock(text="), this.text, ")");
    }
}
