// Stands in for androidx.compose.foundation.layout.SpacerKt under the invented name app.layout.Spacers
// (layout.Spacers and the other invented Spacers names are pointed here).
package app.layout;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacers {
    private Spacers() {
    }

    /**
     * Ends the layout node the composer has open (ComposeLambda kind 6: the code badge's box) and
     * places a Spacer of the given width (dp) after it.
     */
    public static void closeWithSpacer(Composer node, Modifier modifier, float widthDp, Composer composer, int changed) {
        node.endNode();
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.s(modifier, widthDp), composer, changed);
    }
    /**
     * Places a Spacer of the given height (dp) under what came before (the sleep night row) and tells whether
     * tracing is on, so the caller can end its trace.
     */
    public static boolean heightSpacerTracing(Modifier modifier, int heightDp, Composer composer, int changed) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, (float) heightDp), composer, changed);
        return androidx.compose.runtime.ComposerKt.isTraceInProgress();
    }
}
