package app.math2;

import com.google.common.base.Preconditions;

/**
 * Checks on double values.
 */
public abstract class DoubleChecks {
    private DoubleChecks() {
    }

    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    /** True for zero and for finite values that have no fractional part. */
    public static boolean isNormal(double x) {
        // getExponent returns 1024 for NaN and infinities, so they fail here; zero and subnormals
        // report -1023.
        if (Math.getExponent(x) <= 1023) {
            if (x != 0.0) {
                Preconditions.checkArgument(
                        Math.getExponent(x) <= 1023,
                        "not a normal value"
                );
                int biasedExp = Math.getExponent(x);
                // Example: 3.0 has exponent 1 and its lowest set significand bit is 51, so 52 - 51
                // = 1 is not above 1 and the result is true. For 1.5 the exponent is 0, so it is
                // false.
                long bits = Double.doubleToRawLongBits(x) & 0xFFFFFFFFFFFFFL;
                // The lowest set bit of the significand (with its leading bit) must not lie below the binary point.
                if (52 - Long.numberOfTrailingZeros(biasedExp == -1023 ? bits << 1 : (bits | (1L << 52))) > Math.getExponent(x)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
