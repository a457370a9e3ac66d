/*
 * Pairs a fixed CallControlAction with layout coordinates that start null and can be assigned
 * later.
 */
package app.island;

public final class ModifierHolder {
    public androidx.compose.ui.layout.LayoutCoordinates cachedPlaceable = null;
    public final CallControlAction layoutNode;

    public ModifierHolder(CallControlAction layoutNode) {
        this.layoutNode = layoutNode;
    }
}
