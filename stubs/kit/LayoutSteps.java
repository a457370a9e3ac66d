// Stands in for an R8-merged run of Compose calls under the name kit.LayoutSteps (CoreDossierSheet): the
// end of the layout node the caller left open, then foundation's Spacer of the given height under it.
package kit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutSteps {
    private LayoutSteps() {
    }

    /** Closes the open layout node, then emits Spacer(modifier.height(gap)) in the parent. */
    public static void endNodeWithSpacer(Composer composer, Modifier modifier, float gap, Composer spacerComposer, int changed) {
        composer.endNode();
        app.layout.ContentBox.Spacer(compat.compose.SizeKt.height(modifier, gap), spacerComposer, changed);
    }
}
