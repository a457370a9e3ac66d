// Stand-in for Glance's composition locals (androidx.glance.CompositionLocalsKt) under the short name
// c2.i_2: a = LocalSize (the widget's DpSize), b = LocalContext.
package c2;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.DpSize;
import androidx.glance.CompositionLocalsKt;

public final class i_2 {
    private i_2() {
    }

    public static final ProvidableCompositionLocal<DpSize> a = CompositionLocalsKt.getLocalSize();

    public static final ProvidableCompositionLocal<Context> b = CompositionLocalsKt.getLocalContext();
}
