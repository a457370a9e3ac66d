/*
 * Immutable value for one worry entry: an id, a topic, a status, an action, a person to ask and a
 * carried count. equals compares all six fields, hashCode folds them in the same order, and
 * toString lists each one by name. Items built from the same data are therefore interchangeable in
 * sets, maps and list comparisons.
 */
package app.worry;

import easing.Easing;
import app.anim.Lerp;
import kotlin.jvm.internal.Intrinsics;

public final class WorryItem {
    public final String action;
    public final String askWho;
    public final int carried;
    public final long id;
    public final String status;
    public final String topic;

    public WorryItem(long id, String topic, String status, String action, String askWho, int carried) {
        this.id = id;
        this.topic = topic;
        this.status = status;
        this.action = action;
        this.askWho = askWho;
        this.carried = carried;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorryItem)) {
            return false;
        }
        WorryItem worryItem = (WorryItem) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two items that both have a null action
        // or askWho can still match.
        return this.id == worryItem.id && Intrinsics.areEqual(this.topic, worryItem.topic) && Intrinsics.areEqual(this.status, worryItem.status) && Intrinsics.areEqual(this.action, worryItem.action) && Intrinsics.areEqual(this.askWho, worryItem.askWho) && this.carried == worryItem.carried;
    }

    @Override
    public final int hashCode() {
        int hash = Easing.hashString(Easing.hashString(Long.hashCode(this.id) * 31, 31, this.topic), 31, this.status);
        String action = this.action;
        // A null action or askWho adds 0 before the multiply by 31, which keeps the hash
        // consistent with equals for null fields.
        int withAction = (hash + (action == null ? 0 : action.hashCode())) * 31;
        String askWho = this.askWho;
        return Integer.hashCode(this.carried) + ((withAction + (askWho != null ? askWho.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorryItem(id=");
        sb.append(this.id);
        sb.append(", topic=");
        sb.append(this.topic);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", askWho=");
        sb.append(this.askWho);
        sb.append(", carried=");
        return Lerp.finishWithInt(sb, this.carried, ")");
    }
}
