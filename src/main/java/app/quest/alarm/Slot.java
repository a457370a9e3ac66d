/*
 * Immutable hour-and-minute value with field-by-field equals and hashCode. It does not check
 * ranges itself; ScheduleFetcher checks hours 0 to 23 and minutes 0 to 59 before building one.
 */
package app.quest.alarm;

public final class Slot {
    public final int hour;
    public final int minute;

    public Slot(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Slot)) return false;
        Slot that = (Slot) other;
        if (this.hour != that.hour) return false;
        if (this.minute != that.minute) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: Slot(9, 30) hashes to 9 * 31 + 30 = 309.
        return (Integer.hashCode(this.hour) * 31) + Integer.hashCode(this.minute);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Slot(hour=");
        sb.append(this.hour);
        sb.append(", minute=");
        sb.append(this.minute);
        sb.append(")");
        return sb.toString();
    }
}
