package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import global.tar.greatsage.data.FamiliarState;

/**
 * Used by the familiar modal of the reliquary, ComposeContentLambda kind 0. The familiar's pieces:
 * her picture, her words, a labelled fact, the note on what comes next and the switches for where
 * she lives. The composables are in FamiliarViews.kt.
 */
public final class FamiliarComponents {
    public static final FamiliarComponents INSTANCE = new FamiliarComponents();

    private FamiliarComponents() {
    }

    /** Her picture, size dp across. */
    public static void FamiliarArt(FamiliarState state, Modifier modifier, int size, Composer composer, int changed) {
        FamiliarViewsKt.FamiliarFigure(state, modifier, size, composer, changed);
    }

    /** Her words (called with the composer first). */
    public static void Words(Composer composer, int changed, String words) {
        ReliquaryScreenKt.Words(words, composer, changed);
    }

    /** A labelled fact; color 0 (or bit 4 of defaults) is the theme's text colour. */
    public static void Fact(String title, String body, long color, Composer composer, int changed, int defaults) {
        ReliquaryScreenKt.Fact(title, body, color, composer, changed, defaults);
    }

    /** The switches for showing her on every page and outside the app. */
    public static void KitsuneSwitches(Composer composer, int changed) {
        FamiliarViewsKt.KitsuneSwitchRows(composer, changed);
    }

    /** What comes next: the run that grows her into the next form, or that she is fully grown. */
    public static String familiarNote(FamiliarState state) {
        Integer nextAt = state.getNextAt();
        String nextName = state.getNextName();
        if (nextAt == null || nextName == null) {
            return "She has grown as far as she can.";
        }
        String tails = state.getNextTails() == 1 ? "1 tail" : state.getNextTails() + " tails";
        String days = state.getNextDays() == 1 ? "1 more day" : state.getNextDays() + " more days";
        return "At a run of " + nextAt + " she becomes " + nextName + ", with " + tails + ": " + days + ".";
    }
}
