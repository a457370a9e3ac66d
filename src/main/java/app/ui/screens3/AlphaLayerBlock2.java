/*
 * Picks one alpha value from four flags and writes it to the graphics layer each time the layer
 * block runs.
 */
package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the layer alpha from the active, selected, loading and enabled flags.
 */
public final class AlphaLayerBlock2 implements Function1 {
    public final boolean isActive;
    public final boolean isSelected;
    public final boolean isLoading;
    public final boolean isEnabled;

    public AlphaLayerBlock2(boolean isActive, boolean isSelected, boolean isLoading, boolean isEnabled) {
        this.isActive = isActive;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj) {
        float alpha;
        androidx.compose.ui.graphics.GraphicsLayerScope graphicsLayer = (androidx.compose.ui.graphics.GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        // The checks run in order and the first match wins: active and unselected gives 0.3
        // whatever the other flags are, while active, selected, not loading and not enabled fails
        // this test and gets 0.4 below.
        if (this.isActive && !this.isSelected) {
            alpha = 0.3f;
        } else if (this.isSelected && !this.isLoading && !this.isEnabled) {
            alpha = 0.4f;
        } else {
            // Any other combination, such as an inactive and unselected item, stays fully opaque.
            alpha = 1.0f;
        }
        graphicsLayer.setAlpha(alpha);
        return Unit.INSTANCE;
    }
}
