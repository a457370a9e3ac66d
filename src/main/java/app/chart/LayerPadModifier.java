/*
 * Composed modifier function that reads the current LayerPad from LocalLayerPad and pads its
 * receiver by that pad's top and bottom values. It holds no state, so one INSTANCE is shared by
 * every use.
 */
package app.chart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class LayerPadModifier implements kotlin.jvm.functions.Function3 {
    public static final LayerPadModifier INSTANCE = new LayerPadModifier();

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        // The group key must stay the same across compositions, and this start must be matched by
        // the endReplaceGroup below on every path, or the composer's group structure breaks.
        composer.startReplaceGroup(1643944097);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1643944097, changed, -1, "global.tar.greatsage.ui.foundation.layerPad.<anonymous> (Layer.kt:41)");
        }
        LayerPad layerPad = (LayerPad) composer.consume(LayerPaddingKt.getLocalLayerPad());
        // Pads only the top and bottom edges
        androidx.compose.ui.Modifier result = androidx.compose.foundation.layout.a_2.p(modifier, 0F, layerPad.top, 0F, layerPad.bottom, 5);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
