package util;

/**
 * The folding step of a generated hashCode (result = (result + field.hashCode()) * 31), shared by
 * the value classes: each overload adds one field's hash to the running result and multiplies.
 */
public final class Hashing {
    private Hashing() {
    }

    /** (acc + text.hashCode()) * mult, as RoomLook folds its pack name. */
    public static int combine(int acc, int mult, String text) {
        return (acc + text.hashCode()) * mult;
    }

    /** (acc + Integer.hashCode(value)) * mult, as CapabilityInfo folds its daily minutes. */
    public static int combine(int value, int acc, int mult) {
        return (acc + Integer.hashCode(value)) * mult;
    }

    /** (acc + Long.hashCode(value)) * mult, as InkSet folds a packed colour. */
    public static int combine(long value, int acc, int mult) {
        return (acc + Long.hashCode(value)) * mult;
    }
}
