/*
 * Immutable record of one step: a required tool and label, an optional status, an optional JSON
 * card, a start time and an optional completion time. Equality and hashing cover all six fields,
 * so two steps match only when every field does.
 */
package app.island;

public final class FlowItem {
    public final kotlinx.serialization.json.JsonObject card;
    public final long at;
    public final Long doneAt;
    public final String label;
    public final String status;
    public final String tool;

    public FlowItem(String tool, String label, String status, kotlinx.serialization.json.JsonObject card, long at, Long doneAt) {
        // Tool and label must be non-null or construction throws; status, card and doneAt may be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tool, "tool");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        this.tool = tool;
        this.label = label;
        this.status = status;
        this.card = card;
        this.at = at;
        this.doneAt = doneAt;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlowItem)) {
            return false;
        }
        FlowItem flowItem = (FlowItem) obj;
        // areEqual treats two nulls as equal, so missing status, card or doneAt values still
        // match.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.tool, flowItem.tool) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, flowItem.label) && kotlin.jvm.internal.Intrinsics.areEqual(this.status, flowItem.status) && kotlin.jvm.internal.Intrinsics.areEqual(this.card, flowItem.card) && this.at == flowItem.at && kotlin.jvm.internal.Intrinsics.areEqual(this.doneAt, flowItem.doneAt);
    }

    @Override
    public final int hashCode() {
        int hash = q0.i_2.e(q0.i_2.e(this.tool.hashCode() * 31, 31, this.label), 31, this.status);
        kotlinx.serialization.json.JsonObject card = this.card;
        // A null card or a null doneAt contributes 0 to the hash.
        int result = L0.L_2.h(this.at, (hash + (card == null ? 0 : card.hashCode())) * 31, 31);
        Long doneAt = this.doneAt;
        return result + (doneAt != null ? doneAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form names the type IslandStep and lists all six fields.
        return "IslandStep(tool=" + this.tool + ", label=" + this.label + ", status=" + this.status + ", card=" + this.card + ", at=" + this.at + ", doneAt=" + this.doneAt + ")";
    }
}
