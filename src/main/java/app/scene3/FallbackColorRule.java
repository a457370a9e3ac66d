/*
 * Produces a color for a Double x and an Integer y. It first asks the ColorPicker with a default
 * color, then tries two SpriteDraw stripe calls built from base, offset and threshold, and returns
 * null when none of these yields a color. Variant 0 uses one stripe color; any other variant uses
 * a darker stripe color and adds a sparse fixed-color speck before giving up.
 */
package app.scene3;

import kotlin.jvm.functions.Function2;

public final class FallbackColorRule implements Function2 {
    public final int variant;
    public final ColorPicker picker;
    public final int base;
    public final double offset;
    public final int threshold;

    public FallbackColorRule(ColorPicker picker, int base, double offset, int threshold, int variant) {
        this.variant = variant;
        this.picker = picker;
        this.base = base;
        this.offset = offset;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The picker decides first; stripe colors are only used when it yields nothing.
        switch (variant) {
            case 0:
                {
                    Double xObj = (Double) o;
                    double x = xObj;
                    Integer yObj = (Integer) o1;
                    int y = yObj;
                    Integer color = 0x5a8a5a;
                    Integer result = (Integer) picker.invoke(xObj, yObj, color);
                    if (result == null) {
                        double off = offset;
                        int b = base;
                        int th = threshold;
                        // The two stripe calls differ only in the pair of bounds passed: 1.5 and
                        // offset−2.5, then offset+2.5 and base−1. With offset 8 and base 12, that
                        // is 1.5 and 5.5, then 10.5 and 11.0.
                        result = SpriteDraw.pickStripeColor(y, x, 3, 6,
                                b, 3.0, 1.5, off - 2.5, 0x5a4636, th);
                        if (result == null) {
                            result = SpriteDraw.pickStripeColor(y, x, 3, 6,
                                    b, 3.0, off + 2.5, b - 1.0, 0x5a4636, th);
                        }
                    }
                    return result;
                }
            // Any variant other than 0 lands here.
            default:
                {
                    Double xObj = (Double) o;
                    double x = xObj;
                    Integer yObj = (Integer) o1;
                    int y = yObj;
                    Integer color = 0x4a3020;
                    Integer result = (Integer) picker.invoke(xObj, yObj, color);
                    if (result == null) {
                        double off = offset;
                        int b = base;
                        int th = threshold;
                        result = SpriteDraw.pickStripeColor(y, x, 3, 6,
                                b, 3.0, 1.5, off - 2.5, 0x3a3428, th);
                        if (result == null) {
                            result = SpriteDraw.pickStripeColor(y, x, 3, 6,
                                    b, 3.0, off + 2.5, b - 1.0, 0x3a3428, th);
                            if (result == null) {
                                // Speck rule: rows divisible by 3 whose truncated x plus y is a
                                // multiple of 5 get 0x8a8474; for example, y 3 and x 2.4 give
                                // 2+3=5.
                                if (y % 3 == 0 && ((int) x + y) % 5 == 0) {
                                    result = 0x8a8474;
                                } else {
                                    result = null;
                                }
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
