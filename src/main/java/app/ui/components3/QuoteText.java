/*
 * Holds the text of a quote block as a MarkdownBlock value whose equality and hash depend on the
 * text alone.
 */
package app.ui.components3;

import kotlin.jvm.internal.Intrinsics;


public final class QuoteText extends MarkdownBlock {

    public final String text;

    public QuoteText(String text) {
        super();
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuoteText)) {
            return false;
        }
        QuoteText other = (QuoteText) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        return Intrinsics.areEqual(this.text, other.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        // A text of hello gives Quote(text=hello).
        return new StringBuilder("Quote(text=").append(this.text).append(')').toString();
    }
}
