package app.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Used by the world board's column, WorldBoardContent: the gap that leaves the day's scene showing above the
 * board, and the replace group that follows it.
 */
public final class LayoutOutlines {
    private LayoutOutlines() {
    }

    /**
     * A spacer [heightDp] tall on [modifier], then opens the replace group [key], which the caller closes after
     * the pieces it holds (the effect strip).
     */
    public static void spacerAndStartGroup(Modifier modifier, float heightDp, Composer composer, int changed, int key) {
        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, heightDp), composer, changed);
        composer.startReplaceGroup(key);
    }
}
