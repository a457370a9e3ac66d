// Adapter standing in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy under the
// name app.layout.BoxPolicies: boxPolicy(alignment, propagateMinConstraints).
package app.layout;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxPolicies {
    private BoxPolicies() {
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
