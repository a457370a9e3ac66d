// Stands in for the compiled end of two nested inline layouts (Composer.endNode twice, then
// ComposerKt.isTraceInProgress) under the name app.compose.NodeHelpers; and for the end of a layout
// whose last child sits in a replace group (Composer.endReplaceGroup, then endNode, then the trace
// check: endGroupAndNode).
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Closes the inner and then the outer open layout node; tells whether a trace is running. */
    public static boolean endNodesTraced(Composer composer) {
        composer.endNode();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /** Closes the open replace group, then the layout node around it; tells whether a trace is running. */
    public static boolean endGroupAndNode(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
