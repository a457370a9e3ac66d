/*
 * Snapshot of the worry settings and progress: the at string, a minutes count, an enabled flag,
 * the parked and settled item lists, an optional session and whether today is done. The
 * constructor rejects a null at, parked or settled, while session may be null. equals and hashCode
 * cover all seven fields and use list equality for the two item lists, so snapshots built from the
 * same data compare equal.
 */
package app.worry;

import java.util.List;

import app.text.Oscillator;
import app.text2.Strings;
import app.anim.Lerp;
import kotlin.jvm.internal.Intrinsics;

public final class WorryState {
    public final String at;
    public final boolean doneToday;
    public final boolean enabled;
    public final int minutes;
    public final List<WorryItem> parked;
    public final List<WorryItem> settled;
    public final WorrySession session;

    public WorryState(String at, int minutes, boolean enabled, List<WorryItem> parked, List<WorryItem> settled, WorrySession session, boolean doneToday) {
        // Each check throws at once, naming the parameter, for example "at", when given null.
        Intrinsics.checkNotNullParameter(at, "at");
        Intrinsics.checkNotNullParameter(parked, "parked");
        Intrinsics.checkNotNullParameter(settled, "settled");
        this.at = at;
        this.minutes = minutes;
        this.enabled = enabled;
        // The lists are assigned as given, so a caller that later changes them also changes this
        // snapshot and its hash.
        this.parked = parked;
        this.settled = settled;
        this.session = session;
        this.doneToday = doneToday;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorryState)) {
            return false;
        }
        WorryState worryState = (WorryState) obj;
        return Intrinsics.areEqual(this.at, worryState.at) && this.minutes == worryState.minutes && this.enabled == worryState.enabled && Intrinsics.areEqual(this.parked, worryState.parked) && Intrinsics.areEqual(this.settled, worryState.settled) && Intrinsics.areEqual(this.session, worryState.session) && this.doneToday == worryState.doneToday;
    }

    @Override
    public final int hashCode() {
        int withMinutes = Oscillator.hashInt(this.minutes, this.at.hashCode() * 31, 31);
        int withEnabled = Oscillator.hashBoolean(withMinutes, 31, this.enabled);
        int withLists = Lerp.hashList(this.settled, Lerp.hashList(this.parked, withEnabled, 31), 31);
        WorrySession worrySession = this.session;
        // A null session adds 0, which matches equals treating two null sessions as equal.
        int withSession = (withLists + (worrySession == null ? 0 : worrySession.hashCode())) * 31;
        return Boolean.hashCode(this.doneToday) + withSession;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorryState(at=");
        sb.append(this.at);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", parked=");
        sb.append(this.parked);
        sb.append(", settled=");
        sb.append(this.settled);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(", doneToday=");
        return Strings.finishWithBoolean(sb, this.doneToday, ")");
    }
}
