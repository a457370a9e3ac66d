/*
 * Maps skill category names to colours, with one table per scheme. getSkillColor picks a table
 * from the active scheme's dark flag, lowercases the name, and falls back to a fixed colour when
 * the name is absent. Each category's colour sits at the same AccentPalettes index in both tables;
 * for example, "coding" uses index 7 in each.
 */
package app.theme;

import G0.v_2;


import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.MapsKt;

public final class SkillCategories {

    public static final SkillCategories INSTANCE = new SkillCategories();
    /**
     * Typed Object and cast to Map on lookup. Both maps hold the same 13 lowercase keys, so
     * lookups must use lowercase too.
     */
    public static final Object lightCategories;
    public static final Object darkCategories;

    public static long getSkillColor(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        ThemeColors.INSTANCE.getClass();
        // A true dark flag selects lightCategories, the same pairing GreatSageTheme uses between
        // darkMode and lightScheme.
        Object candidate = ThemeColors.activeScheme.dark ? lightCategories : darkCategories;
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Coding" always
        // becomes "coding". An empty name matches no key and takes the fallback.
        String key = (String)name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(key, "toLowerCase(...)");
        androidx.compose.ui.graphics.Color color = (androidx.compose.ui.graphics.Color) ((Map) candidate).get(key);
        // The fallback literals equal the chosen table's "physical" colour. For example, "Cooking"
        // with the flag true misses the map and returns the same colour as light "physical".
        return color != null ? G0.v_2.unbox(color) :
                ColorKt.Color(ThemeColors.activeScheme.dark ? 4279599165L : 4279657780L);
    }

    static {
        Pair[] lightPairs = new Pair[13];
        // Some keys share a colour: speaking and nutrition, coding and productivity, people and
        // social, intellectual and mental, discipline and adaptability.
        lightPairs[0] = new Pair("discipline", v_2.a(ColorKt.Color(4291463684L)));
        lightPairs[1] = new Pair("physical", v_2.a(ColorKt.Color(4279599165L)));
        lightPairs[2] = new Pair("intellectual", v_2.a(ColorKt.Color(4279137424L)));
        lightPairs[3] = new Pair("coding", v_2.a(ColorKt.Color(4283385573L)));
        lightPairs[4] = new Pair("speaking", v_2.a(ColorKt.Color(4290920716L)));
        lightPairs[5] = new Pair("people", v_2.a(ColorKt.Color(4279203438L)));
        lightPairs[6] = new Pair("languages", v_2.a(ColorKt.Color(4290646588L)));
        lightPairs[7] = new Pair("financial", v_2.a(ColorKt.Color(4286331629L)));
        lightPairs[8] = new Pair("nutrition", v_2.a(ColorKt.Color(4290920716L)));
        lightPairs[9] = new Pair("productivity", v_2.a(ColorKt.Color(4283385573L)));
        lightPairs[10] = new Pair("social", v_2.a(ColorKt.Color(4279203438L)));
        lightPairs[11] = new Pair("mental", v_2.a(ColorKt.Color(4279137424L)));
        lightPairs[12] = new Pair("adaptability", v_2.a(ColorKt.Color(4291463684L)));
        // mapOf keeps the last value for a repeated key; all 13 keys here are distinct, so none is
        // lost.
        lightCategories = MapsKt.mapOf(lightPairs);
        Pair[] darkPairs = new Pair[13];
        darkPairs[0] = new Pair("discipline", v_2.a(ColorKt.Color(4286926094L)));
        darkPairs[1] = new Pair("physical", v_2.a(ColorKt.Color(4279657780L)));
        darkPairs[2] = new Pair("intellectual", v_2.a(ColorKt.Color(4279590517L)));
        darkPairs[3] = new Pair("coding", v_2.a(ColorKt.Color(4281807011L)));
        darkPairs[4] = new Pair("speaking", v_2.a(ColorKt.Color(4288295954L)));
        darkPairs[5] = new Pair("people", v_2.a(ColorKt.Color(4279328345L)));
        darkPairs[6] = new Pair("languages", v_2.a(ColorKt.Color(4288614969L)));
        darkPairs[7] = new Pair("financial", v_2.a(ColorKt.Color(4284162486L)));
        darkPairs[8] = new Pair("nutrition", v_2.a(ColorKt.Color(4288295954L)));
        darkPairs[9] = new Pair("productivity", v_2.a(ColorKt.Color(4281807011L)));
        darkPairs[10] = new Pair("social", v_2.a(ColorKt.Color(4279328345L)));
        darkPairs[11] = new Pair("mental", v_2.a(ColorKt.Color(4279590517L)));
        darkPairs[12] = new Pair("adaptability", v_2.a(ColorKt.Color(4286926094L)));
        darkCategories = MapsKt.mapOf(darkPairs);
    }
}
