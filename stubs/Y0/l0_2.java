// Stand-in for compose-ui's LocalDensity (androidx.compose.ui.platform.CompositionLocalsKt) under the short
// name Y0.l0_2 (field f).
package Y0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

public final class l0_2 {
    private l0_2() {
    }

    public static final ProvidableCompositionLocal<Density> f = CompositionLocalsKt.getLocalDensity();
}
