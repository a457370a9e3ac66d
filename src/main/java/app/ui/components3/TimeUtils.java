/*
 * Helpers for turning timestamp strings into elapsed-time values, for building a clickable
 * modifier with default handling, and for a 32-bit string hash. parseInstant is shared by
 * daysSince and timeAgo. Both return null whenever it does. Otherwise they measure the Duration
 * from the parsed instant to Instant.now().
 */
package app.ui.components3;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TimeUtils {

    static {
        TextUnitKt.getEm(-0.03);
    }

    /**
     * Counts whole days only: toDays truncates, so 47 hours gives 1. A timestamp in the future
     * gives zero or a negative count.
     */
    public static Long daysSince(String isoString) {
        Instant now = Instant.now();
        Instant parsed = parseInstant(isoString);
        Long result;

        if (parsed != null) {
            result = ((Duration) Duration.between(parsed, now)).toDays();
        } else {
            result = null;
        }

        return result;
    }

    // Each bit of defaults marks a parameter that was left at its default value.
    public static androidx.compose.ui.Modifier clickableModifier(androidx.compose.ui.Modifier modifier, boolean enabled, float pressedScale, kotlin.jvm.functions.Function0 onClick, int defaults) {
        // For example, defaults 3 forces enabled true and pressedScale 0.965, whatever the caller
        // passed.
        if ((defaults & 1) != 0) {
            enabled = true;
        }

        if ((defaults & 2) != 0) {
            pressedScale = 0.965F;
        }

        boolean thirdDefaulted = (defaults & 4) != 0;

        // Bit 4 is not resolved here. Its state goes to PressableModifier, which composed runs as
        // the factory when the modifier is materialized.
        return androidx.compose.ui.ComposedModifierKt.composed(modifier, androidx.compose.ui.platform.InspectableValueKt.getNoInspectorInfo(), new PressableModifier(enabled, pressedScale, thirdDefaulted, onClick));
    }

    // 32-bit FNV-1a hash of the key.
    public static final int fnvHash(String key) {
        int length = key.length();
        // The FNV 32-bit offset basis written as a signed int. An empty key returns it unchanged,
        // and a null key throws NullPointerException at key.length().
        int hash = -2128831035;

        for (int i = 0; i < length; ++i) {
            char ch = key.charAt(i);
            // Int multiplication wraps modulo 2^32, which is the arithmetic the hash needs. Each
            // UTF-16 code unit is one step, so a character outside the BMP counts twice.
            hash = (hash ^ ch) * 16777619;
        }

        return hash;
    }

    /**
     * A future timestamp gives a negative minute count and therefore "now".
     */
    public static String timeAgo(String isoString) {
        Instant now = Instant.now();
        Instant parsed = parseInstant(isoString);
        String result;

        if (parsed == null) {
            result = null;
        } else {
            long amount = ((Duration) Duration.between(parsed, now)).toMinutes();
            if (amount < 1L) {
                result = "now";
            } else if (amount < 60L) {
                result = u.r_2.d(amount, "m");
            } else {
                String unit;
                // Each bucket divides and truncates. For example, 3000 minutes is under 10080, so
                // 3000 / 1440 = 2 with unit "d".
                if (amount < 1_440L) {
                    amount /= (long) 60;
                    unit = "h";
                } else if (amount < 10_080L) {
                    amount /= (long) 1_440;
                    unit = "d";
                } else if (amount < 86_400L) {
                    amount /= (long) 10_080;
                    unit = "w";
                } else if (amount < 525_600L) {
                    amount /= (long) 43_200;
                    unit = "mo";
                } else {
                    amount /= (long) 525_600;
                    unit = "y";
                }

                result = u.r_2.d(amount, unit);
            }
        }

        return result;
    }

    /**
     * Tries three parses, each only after the previous one throws: a strict instant, an offset
     * date-time, then a space-separated form treated as UTC. Null, empty or blank input, and input
     * that all three reject, return null.
     */
    public static final Instant parseInstant(String isoString) {
        if (isoString != null && !kotlin.text.StringsKt.isBlank(isoString)) {
            try {
                Instant result = Instant.parse(isoString);
                return result;
            } catch (Exception e) {
                try {
                    Instant result = OffsetDateTime.parse(isoString).toInstant();
                    return result;
                } catch (Exception e1) {
                    try {
                        // Accept "yyyy-MM-dd HH:mm:ss" without zone by treating it as UTC
                        String normalized = kotlin.text.StringsKt.replace(isoString, ' ', 'T', false);
                        // Only Z or '+' count as an existing zone. A string with a '-' offset
                        // still gets Z appended.
                        if (!kotlin.text.StringsKt.endsWith(normalized, "Z", false) && !kotlin.text.StringsKt.contains(normalized, '+', false)) {
                            normalized = normalized.concat("Z");
                        }

                        Instant result = Instant.parse(normalized);
                        return result;
                    } catch (Exception e2) {
                        return null;
                    }
                }
            }
        } else {
            return null;
        }
    }
}
