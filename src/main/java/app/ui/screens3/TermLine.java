/*
 * Immutable value pairing a line's text with its LogLineKind, with equals, hashCode and toString
 * built over both fields.
 */
package app.ui.screens3;

/** One line in the terminal, with its text and kind. */
public final class TermLine {
    public final String text;
    public final LogLineKind kind;

    /**
     * text is checked for null here; kind is not, but hashCode dereferences it, so kind must be
     * non-null for hashing.
     */
    public TermLine(String text, LogLineKind kind) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermLine)) {
            return false;
        }
        TermLine termLine = (TermLine) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.text, termLine.text) && this.kind == termLine.kind;
    }

    @Override
    public final int hashCode() {
        // For example, a text hash of 10 and a kind hash of 5 give 5 + 310 = 315.
        return this.kind.hashCode() + (this.text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TermLine(text=" + this.text + ", kind=" + this.kind + ")";
    }
}
