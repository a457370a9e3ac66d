// Stands in for an R8-merged run of Compose calls under the name groups.GroupSteps (CoreDossierSheet):
// foundation's Spacer of the given height, then a replace group the caller closes.
package groups;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class GroupSteps {
    private GroupSteps() {
    }

    /** Emits Spacer(modifier.height(gap)), then opens the replace group [key]; the caller ends it. */
    public static void spacerThenGroup(Modifier modifier, float gap, Composer composer, int changed, int key) {
        app.layout.ContentBox.Spacer(compat.compose.SizeKt.height(modifier, gap), composer, changed);
        composer.startReplaceGroup(key);
    }
}
