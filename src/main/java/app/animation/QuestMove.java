/*
 * Immutable value pairing a non-null label with a hold flag. Two moves are equal only when both
 * fields match, and the hash agrees with that equality.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class QuestMove {
    public final String label;
    public final boolean hold;

    public QuestMove(String label, boolean hold) {
        // Rejects a null label here, which keeps hashCode and equals from failing on it later.
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.hold = hold;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuestMove)) {
            return false;
        }
        QuestMove questMove = (QuestMove) obj;
        if (!Intrinsics.areEqual(this.label, questMove.label) || this.hold != questMove.hold) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Label hash times 31, plus the hash of the flag.
        return Boolean.hashCode(this.hold) + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "QuestMove(label=" + this.label + ", hold=" + this.hold + ")";
    }
}
