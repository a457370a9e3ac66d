/*
 * Value pair of a recap line and a list of missed items, with equality and hashing over both.
 */
package app.dashboard;

import java.util.List;

public final class JaRecap {
    public final String line;
    public final List missed;

    public JaRecap(final String line, final List missed) {
        this.line = line;
        this.missed = missed;
    }

    public final String getLine() {
        return this.line;
    }

    public final List getMissed() {
        return this.missed;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JaRecap)) {
            return false;
        }
        final JaRecap jaRecap = (JaRecap)other;
        // Both fields are dereferenced directly, so equals and hashCode expect a non-null line and
        // list. List equality compares elements in order, so the same items in a different order
        // are not equal.
        return this.line.equals(jaRecap.line) && this.missed.equals(jaRecap.missed);
    }

    @Override
    public final int hashCode() {
        // Yields line.hashCode() * 31 + missed.hashCode().
        return this.line.hashCode() * 31 + this.missed.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("JaRecap(line=");
        sb.append(this.line);
        sb.append(", missed=");
        sb.append(this.missed);
        sb.append(")");
        return sb.toString();
    }
}
