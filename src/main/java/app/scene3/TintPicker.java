/*
 * Wraps a SkyColorPicker with extra per-cell rules chosen by kind. The int argument is split into
 * its tens and units digits. Some ranges return fixed colours, some delegate to the wrapped picker
 * with the same or a shifted first argument, and anything unmatched returns null.
 */
package app.scene3;

import kotlin.jvm.functions.Function2;

public final class TintPicker implements Function2 {
    public final SkyColorPicker picker;
    public final int kind;

    public TintPicker(SkyColorPicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final Object invoke(Object obj, Object p1) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                double hour = ((Double) obj).doubleValue();
                int h = ((Integer) p1).intValue();
                int floor = h;
                // For example, 34 gives tens 3 and units 4; negative ints give negative digits
                // that fail every digit test.
                int month = floor / 10;
                int day = floor % 10;
                // This is checked before the digit rules. Ints 1–7 with x in 11–15 return one
                // colour inside 11.5–14.5 (except int 7) and another at the edges.
                if (h <= 9 && 11.0 <= hour && hour <= 15.0 && 1 <= h && h < 8) {
                    return (h != 7 && (hour >= 11.5) && (hour <= 14.5)) ? 9067066 : 5913130;
                }
                if (3 <= day && day < 8 && 1.5 < hour && hour < 24.5) {
                    // (x − 2) mod 6 within 0–3.5 repeats every 6. x 9.0 gives 1.0 and delegates,
                    // while 13.0 gives 5.0 and falls through. The wrapped answer is unboxed, so it
                    // must not be null here, and units 3 and 7 take a fixed colour instead.
                    double floorMod = (hour - 2) % 6;
                    if ((0.0 <= floorMod && floorMod <= 3.5)) {
                        return day != 3 && day != 7 ? ((Number) picker.invoke(Double.valueOf(hour), Integer.valueOf(h))).intValue() : 5917242;
                    }
                }
                // This fallback applies only to ints of 10 and up. Units 1 gives one colour, and
                // units 2 gives another on every other half step.
                return month > 0 && day == 1 ? Integer.valueOf(11051152) : month > 0 && day == 2 && (int) (hour * 2) % 2 == 0 ? Integer.valueOf(6971472) : null;
            }
            default: {
                double hour2 = ((Double) obj).doubleValue();
                Integer calendar = (Integer) p1;
                int day2 = calendar.intValue() % 10;
                // The wrapped picker is called with x + 40, so 6.0 becomes 46.0; its answer must
                // not be null here.
                return 3 <= day2 && day2 < 8 && 5.0 <= hour2 && hour2 <= 11.0 ? day2 != 3 && day2 != 7 ? Integer.valueOf(((Number) picker.invoke(Double.valueOf(hour2 + 40), Integer.valueOf(calendar.intValue()))).intValue()) : 5917242 : null;
            }
        }
    }
}
