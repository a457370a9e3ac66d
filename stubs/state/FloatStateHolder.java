// Stand-in for a merged holder of one compose MutableFloatState under the name state.FloatStateHolder: the float
// flow collected by app.ui.screens3.EventCollector (kind 2) writes each value into floatState.
package state;

import androidx.compose.runtime.MutableFloatState;

public final class FloatStateHolder {
    public final MutableFloatState floatState;

    public FloatStateHolder(MutableFloatState floatState) {
        this.floatState = floatState;
    }
}
