// Stand-in for Glance's composition locals (androidx.glance.CompositionLocalsKt) under the name
// app.ui.locals.AppLocals: the widget's Context and its size (a DpSize) as fields.
package app.ui.locals;

import android.content.Context;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;

public final class AppLocals {
    private AppLocals() {
    }

    public static final ProvidableCompositionLocal<Context> LocalContext = CompositionLocalsKt.getLocalContext();
    public static final ProvidableCompositionLocal<DpSize> LocalSize = CompositionLocalsKt.getLocalSize();
}
