/*
 * Gives timestamped items a natural order with the newest first, plus equality and hashing that
 * agree with that order.
 */
package app.ui.overlay;

public abstract class TimestampedItem implements Comparable {
    public long timestamp;

    @Override
    public final int compareTo(Object other) {
        TimestampedItem o = (TimestampedItem) other;
        // Larger timestamps sort first: comparing 200 with 100 returns -1, so a sort yields
        // descending time.
        return timestamp < o.timestamp ? 1
                : (timestamp > o.timestamp ? -1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Any two items with equal timestamps are equal, even across subclasses, which matches
        // compareTo returning 0.
        if (other == null || !(other instanceof TimestampedItem)) {
            return false;
        } else {
            TimestampedItem o = (TimestampedItem) other;
            return timestamp == o.timestamp;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit timestamp into 32 bits in the same way as Long.hashCode.
        return (int) (timestamp ^ (timestamp >>> 32));
    }
}
