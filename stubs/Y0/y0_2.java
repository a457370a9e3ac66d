// Stand-in for compose-ui's LocalInspectionMode (androidx.compose.ui.platform.InspectionModeKt) under the
// short name Y0.y0_2 (field a): true while composed for a preview/inspection, where animations hold still.
package Y0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.InspectionModeKt;

public final class y0_2 {
    private y0_2() {
    }

    public static final ProvidableCompositionLocal<Boolean> a = InspectionModeKt.getLocalInspectionMode();
}
