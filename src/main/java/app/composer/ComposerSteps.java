package app.composer;

import androidx.compose.runtime.Composer;

/**
 * Used by the evolution road card: the closing steps of one compiled row, as the caller leaves them
 * open.
 */
public final class ComposerSteps {
    private ComposerSteps() {
    }

    /** Ends the open replace group, then the label column node and the row node around it. */
    public static void closeGroupAndNode(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
    }
}
