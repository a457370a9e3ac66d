/*
 * Maps free product text to a numeric category by testing keyword groups in a fixed order, and
 * maps a price to one of three tiers by fixed thresholds.
 */
package app.scene2;

import app.anim.Easing;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClassifier {

    // The first matching keyword group wins; 6 when none match
    public static int categorize(String words) {
        Intrinsics.checkNotNullParameter(words, "words");
        // All patterns are lower case, so the input is lowered with Locale.ROOT to make matching
        // independent of the default locale.
        String lower = words.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lower, "toLowerCase(...)");
        // Matches are substring finds checked in order, so "Pixel Watch" returns 1, because the
        // phone group is tested before the watch group.
        return Pattern.compile("laptop|macbook|notebook|blade").matcher(lower).find() ? 0 : Easing.containsMatch("phone|fold|ultra|pixel|iphone|galaxy|mate|tablet|ipad", "compile(...)", lower) ? 1 : Easing.containsMatch("camera|ricoh|fuji|sony a|leica|gopro|lens", "compile(...)", lower) ? 2 : Easing.containsMatch("robot|duck|biped|drone|beni", "compile(...)", lower) ? 3 : Easing.containsMatch("pc|workstation|tower|desktop|gpu|rtx", "compile(...)", lower) ? 4 : Easing.containsMatch("watch|ring|band", "compile(...)", lower) ? 5 : 6;
    }

    public static int priceTier(double price) {
        // Below 1000 gives 1, 1000 up to just under 3000 gives 2, and 3000 or more gives 3; NaN
        // fails both comparisons and also gives 3.
        return price < 1000.0d ? 1 : price < 3000.0d ? 2 : 3;
    }
}
