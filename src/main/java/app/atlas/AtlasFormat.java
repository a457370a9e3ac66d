/*
 * Turns numbers into short display strings for the atlas chart and lists the tracked assets with
 * their code, title and unit. formatValue picks a precision from the size of the value and then
 * adds a dollar or naira prefix for those units, putting any minus sign in front of the currency
 * symbol. formatSigned passes the magnitude to formatValue and adds its own sign.
 */
package app.atlas;

import app.text2.Strings;

import java.util.Arrays;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class AtlasFormat {
    /**
     * Each ticker's last argument is a unit string that formatValue can receive; only "USD" and
     * "NGN" get a currency prefix there.
     */
    public static final List<AtlasTicker> assets = CollectionsKt.listOf(new AtlasTicker[]{new AtlasTicker(2131231232, "SYS", "System", "XP"), new AtlasTicker(2131231004, "OVR", "System OVR", "OVR"), new AtlasTicker(2131231213, "CURSE", "Curse clean days", "%"), new AtlasTicker(2131231229, "EVO", "Evolution", "OVR"), new AtlasTicker(2131231002, "DEBT", "Debt", "USD"), new AtlasTicker(2131231216, "EXP", "Expenses", "NGN"), new AtlasTicker(2131231220, "PNL", "Trading P&L", "USD"), new AtlasTicker(2131231226, "REV", "Revenue", "USD")});

    public static final String formatValue(double v, String unit) {
        String formatted;
        // The tier is chosen from the magnitude, so negatives get the same precision as positives:
        // 1234567 gives "1.23M", 250000 gives "250.0K", 12345 gives "12,345" and 5.678 gives
        // "5.68".
        double dAbs = Math.abs(v);
        if (dAbs >= 1000000.0d) {
            // String.format uses the default locale here, so decimal and grouping separators
            // follow the device settings.
            formatted = String.format("%.2fM", Arrays.copyOf(new Object[]{Double.valueOf(v / 1000000)}, 1));
        } else if (dAbs >= 100000.0d) {
            formatted = String.format("%.1fK", Arrays.copyOf(new Object[]{Double.valueOf(v / 1000)}, 1));
        } else if (dAbs >= 1000.0d) {
            formatted = String.format("%,.0f", Arrays.copyOf(new Object[]{Double.valueOf(v)}, 1));
        } else if (dAbs >= 100.0d) {
            formatted = String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(v)}, 1));
        } else if (dAbs >= 10.0d) {
            formatted = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(v)}, 1));
        } else {
            formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(v)}, 1));
        }
        if (unit.equals("USD")) {
            // The minus sign moves before the symbol, so -1500 in USD is first "-1,500" and then
            // "-$1,500".
            return v < 0.0d ? "-$".concat(StringsKt.removePrefix(formatted, "-")) : "$".concat(formatted);
        }
        if (unit.equals("NGN")) {
            return v < 0.0d ? "-₦".concat(StringsKt.removePrefix(formatted, "-")) : "₦".concat(formatted);
        }
        return formatted;
    }

    static public String formatPlain(double v) {
        return AtlasFormat.formatValue(v, "");
    }

    public static final String formatSigned(double v, String unit) {
        // The value is passed as its absolute value, so the sign here is the only one shown: "+"
        // for positive, the "−" character for negative and "±" for zero. For example, -2.5 in USD
        // gives "−$2.50".
        return Strings.concat(v > 0.0d ? "+" : v < 0.0d ? "−" : "±", AtlasFormat.formatValue(Math.abs(v), unit));
    }
}
