/*
 * Zero-argument callback that clears the chart selection by passing a null index to
 * AtlasChartBody.updateSelection, along with the captured orientation flag, view and index state.
 * The variant comes from the constructor, but both branches make the same call.
 */
package app.atlas;

import android.view.View;

import androidx.compose.runtime.MutableState;

public final class ResetAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState $indexState$1;
    public final boolean $isVertical$1;
    public final View $view$1;

    /**
     * The int sets only variant; whatever its value, invoke leads to the same clearing call.
     */
    public ResetAction(boolean z, View view, MutableState mutableState, int i) {
        this.variant = i;
        this.$isVertical$1 = z;
        this.$view$1 = view;
        this.$indexState$1 = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AtlasChartBody.updateSelection(this.$isVertical$1, this.$view$1, this.$indexState$1, null);
                return kotlin.Unit.INSTANCE;
            default:
                AtlasChartBody.updateSelection(this.$isVertical$1, this.$view$1, this.$indexState$1, null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
