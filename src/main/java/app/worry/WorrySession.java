/*
 * Immutable value for one worry session: its id, its startedAt and endsAt values and a minutes
 * count. equals compares all four fields and hashCode combines them in the same order, so sessions
 * built from the same data are equal and hash alike. toString names each field.
 */
package app.worry;

import app.text.Oscillator;
import app.anim.Lerp;

public final class WorrySession {
    /**
     * endsAt is stored as given, and nothing here checks it against startedAt or minutes.
     */
    public final long endsAt;
    public final long id;
    public final int minutes;
    public final long startedAt;

    public WorrySession(long id, long startedAt, long endsAt, int minutes) {
        this.id = id;
        this.startedAt = startedAt;
        this.endsAt = endsAt;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorrySession)) {
            return false;
        }
        WorrySession worrySession = (WorrySession) obj;
        return this.id == worrySession.id && this.startedAt == worrySession.startedAt && this.endsAt == worrySession.endsAt && this.minutes == worrySession.minutes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.minutes) + Oscillator.hashLong(this.endsAt, Oscillator.hashLong(this.startedAt, Long.hashCode(this.id) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WorrySession(id=");
        sb.append(this.id);
        sb.append(", startedAt=");
        sb.append(this.startedAt);
        sb.append(", endsAt=");
        sb.append(this.endsAt);
        sb.append(", minutes=");
        return Lerp.finishWithInt(sb, this.minutes, ")");
    }
}
