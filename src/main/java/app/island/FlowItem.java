package app.island;

/**
 * Value type: equals and hashCode cover all six fields. A new field belongs in both and in
 * toString.
 */
public final class FlowItem {
    public final kotlinx.serialization.json.JsonObject card;
    public final long at;
    public final Long doneAt;
    public final String label;
    public final String status;
    public final String tool;

    /**
     * tool and label are checked as required. card and doneAt may be null, and a null one adds 0
     * to the hash.
     */
    public FlowItem(String tool, String label, String status, kotlinx.serialization.json.JsonObject card, long at, Long doneAt) {
        app.collections.Intrinsics.f(tool, "tool");
        app.collections.Intrinsics.f(label, "label");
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
        return app.collections.Intrinsics.b(this.tool, flowItem.tool) && app.collections.Intrinsics.b(this.label, flowItem.label) && app.collections.Intrinsics.b(this.status, flowItem.status) && app.collections.Intrinsics.b(this.card, flowItem.card) && this.at == flowItem.at && app.collections.Intrinsics.b(this.doneAt, flowItem.doneAt);
    }

    @Override
    public final int hashCode() {
        int hash = q0.i_2.e(q0.i_2.e(this.tool.hashCode() * 31, 31, this.label), 31, this.status);
        kotlinx.serialization.json.JsonObject card = this.card;
        int result = L0.L_2.h(this.at, (hash + (card == null ? 0 : card.hashCode())) * 31, 31);
        Long doneAt = this.doneAt;
        return result + (doneAt != null ? doneAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IslandStep(tool=" + this.tool + ", label=" + this.label + ", status=" + this.status + ", card=" + this.card + ", at=" + this.at + ", doneAt=" + this.doneAt + ")";
    }
}
