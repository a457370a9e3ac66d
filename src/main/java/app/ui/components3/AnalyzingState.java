/*
 * Represents the analyzing event, whose only field is fixed to "ANALYZING" by the no-argument
 * constructor, so every instance equals every other and they all share one hash code.
 */
package app.ui.components3;

import kotlin.jvm.internal.Intrinsics;


public final class AnalyzingState extends GameEvent {
    public final String message;

    public AnalyzingState() {
        this.message = "ANALYZING";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyzingState)) {
            return false;
        }
        if (Intrinsics.areEqual(this.message, ((AnalyzingState) obj).message)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // The printed prefix is Analyzing, not the class name, so output reads
        // Analyzing(message=ANALYZING).
        StringBuilder builder = new StringBuilder("Analyzing(message=");
        builder.append(this.message);
        builder.append(")");
        return builder.toString();
    }
}
