// The shrinker-merged holder o5.c_2, under the short name its callers use. Of the app's members only e is here, a
// figure in large type (used by its callers in ScreenLambda4: the engine room's uptime, the expense month's total),
// composed by o5.Figures.
package o5;

import androidx.compose.runtime.Composer;

public final class c_2 {
    private c_2() {
    }

    /**
     * A figure in large type: text at size sp, semi-bold, in color (a packed colour; 0 takes the content colour),
     * with modifier (null: none), composed in composer (see Figures.kt).
     */
    public static void e(int size, int changed, long color, Composer composer, String text, androidx.compose.ui.Modifier modifier) {
        Figures.figure(size, color, composer, text, modifier);
    }
}
