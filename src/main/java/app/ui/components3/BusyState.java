/*
 * Immutable busy status with a required label, an optional tool name and an OrbState, giving value
 * equality, hashing and a readable form over all three fields.
 */
package app.ui.components3;

import kotlin.jvm.internal.Intrinsics;


public final class BusyState implements Status {
    public final String label;
    public final String tool;
    public final OrbState state;

    public BusyState(final String label, final String tool, final OrbState state) {
        // Only label and state are null-checked; tool may be null, and equals, hashCode and
        // toString all accept that.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(state, "state");
        this.label = label;
        this.tool = tool;
        this.state = state;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BusyState)) {
            return false;
        }
        final BusyState busyState = (BusyState)o;
        if (!Intrinsics.areEqual(this.label, busyState.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tool, busyState.tool)) {
            return false;
        }
        // state is compared by identity, not equals, so two states match only when they are the
        // same instance.
        if (this.state != busyState.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final String label = this.label;
        final int n = label.hashCode() * 31;
        final String tool = this.tool;
        int hashCode = 0;
        if (tool != null) {
            hashCode = tool.hashCode();
        }
        // Computes (label hash * 31 + tool hash) * 31 + state hash, with a null tool counting as
        // 0, so equal values hash alike.
        return (n + hashCode) * 31 + this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "Busy(label=" + this.label + ", tool=" + this.tool + ", state=" + this.state + ")";
    }
}
