// Stand-in for an R8-merged holder under the short name P0.c_2: F(seed) = kotlin.random.Random(seed)
// (kotlin.random.RandomKt), the repeatable generator of that seed, as an A7.e_2. Of its app members, t is the
// wellbeing screen's last-night row (used by its caller ScreenLambda4; composed by P0.NightRows).
package P0;

import kotlin.random.RandomKt;

public final class c_2 {
    private c_2() {
    }

    public static A7.e_2 F(int seed) {
        return new A7.e_2(RandomKt.Random(seed));
    }

    /** The row of the night entry, tapping to onOpen, with modifier, composed in composer (see NightRows.kt). */
    public static void t(app.dashboard.SleepEntry entry, kotlin.jvm.functions.Function0 onOpen,
            androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        NightRows.nightRow(entry, onOpen, modifier, composer);
    }
}
