// Stand-in for compose-ui's LocalInspectionMode (androidx.compose.ui.platform.InspectionModeKt) under the
// name app.platform.AccessibilityLocals (field inspectionMode): true while composed for a preview or
// inspection, where the walk island's and the duo call's tickers hold still.
package app.platform;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

public final class AccessibilityLocals {
    private AccessibilityLocals() {
    }

    public static final ProvidableCompositionLocal<Boolean> inspectionMode = InspectionModeKt.getLocalInspectionMode();
}
