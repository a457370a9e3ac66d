/*
 * Defines two twelve-entry accent colour lists, one per scheme, filled once when the class loads.
 * The lists are index-aligned: SkillCategories gives each category the colour at the same index in
 * both lists. Several entries also reappear as named accents in GreatSageTheme's two schemes.
 */
package app.theme;

import G0.v_2;

import java.util.List;
import androidx.compose.ui.graphics.ColorKt;

public final class AccentPalettes {
    public static final AccentPalettes INSTANCE = new AccentPalettes();
    /**
     * Raw List typed. Its entries are the Color objects stored in the array below, in index order.
     */
    public static final List lightPalette;
    public static final List darkPalette;

    static {
        // Index i here pairs with index i in darkColors. For example, index 4 matches the light
        // "physical" colour and darkColors[4] the dark one.
        androidx.compose.ui.graphics.Color[] lightColors = new androidx.compose.ui.graphics.Color[12];
        lightColors[0] = v_2.a(ColorKt.Color(4290920716L));
        lightColors[1] = v_2.a(ColorKt.Color(4280110808L));
        lightColors[2] = v_2.a(ColorKt.Color(4286331629L));
        lightColors[3] = v_2.a(ColorKt.Color(4290646588L));
        lightColors[4] = v_2.a(ColorKt.Color(4279599165L));
        lightColors[5] = v_2.a(ColorKt.Color(4291463684L));
        lightColors[6] = v_2.a(ColorKt.Color(4279203438L));
        lightColors[7] = v_2.a(ColorKt.Color(4283385573L));
        lightColors[8] = v_2.a(ColorKt.Color(4279137424L));
        lightColors[9] = v_2.a(ColorKt.Color(4292617766L));
        lightColors[10] = v_2.a(ColorKt.Color(4283268111L));
        lightColors[11] = v_2.a(ColorKt.Color(4285756275L));
        // listOf over the filled array keeps the twelve entries in the order they were assigned.
        lightPalette = kotlin.collections.CollectionsKt.listOf(lightColors);
        // Same length and order as lightColors, so one index can be used against either list.
        androidx.compose.ui.graphics.Color[] darkColors = new androidx.compose.ui.graphics.Color[12];
        darkColors[0] = v_2.a(ColorKt.Color(4288295954L));
        darkColors[1] = v_2.a(ColorKt.Color(4280171146L));
        darkColors[2] = v_2.a(ColorKt.Color(4284162486L));
        darkColors[3] = v_2.a(ColorKt.Color(4288614969L));
        darkColors[4] = v_2.a(ColorKt.Color(4279657780L));
        darkColors[5] = v_2.a(ColorKt.Color(4286926094L));
        darkColors[6] = v_2.a(ColorKt.Color(4279328345L));
        darkColors[7] = v_2.a(ColorKt.Color(4281807011L));
        darkColors[8] = v_2.a(ColorKt.Color(4279590517L));
        darkColors[9] = v_2.a(ColorKt.Color(4288224027L));
        darkColors[10] = v_2.a(ColorKt.Color(4282343954L));
        darkColors[11] = v_2.a(ColorKt.Color(4283585106L));
        darkPalette = kotlin.collections.CollectionsKt.listOf(darkColors);
    }
}
