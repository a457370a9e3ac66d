/*
 * Places four measured placeables at the origin, each on its own graphics layer whose block is an
 * IndicatorPlacement. Every block shares the sheet state, the scale and a halfWidth taken as half
 * of s1.a_2.h of the constraints. The first three blocks use the constructor that takes an index
 * of 0, 1 or 2. The fourth uses a different constructor with the placeable and scale swapped and
 * no index.
 */
package app.island;

public final class PlaceholderLayout implements kotlin.jvm.functions.Function1 {
    /**
     * Read only to derive halfWidth for the layer blocks.
     */
    public final long constraints;
    public final androidx.compose.ui.layout.Placeable firstPlaceable;
    public final androidx.compose.ui.layout.Placeable secondPlaceable;
    public final androidx.compose.ui.layout.Placeable thirdPlaceable;
    public final androidx.compose.ui.layout.Placeable fourthPlaceable;
    public final SheetTransitionState state;
    public final float scale;

    public PlaceholderLayout(long constraints, androidx.compose.ui.layout.Placeable firstPlaceable, androidx.compose.ui.layout.Placeable secondPlaceable, androidx.compose.ui.layout.Placeable thirdPlaceable,
            androidx.compose.ui.layout.Placeable fourthPlaceable, SheetTransitionState state, float scale) {
        this.constraints = constraints;
        this.firstPlaceable = firstPlaceable;
        this.secondPlaceable = secondPlaceable;
        this.thirdPlaceable = thirdPlaceable;
        this.fourthPlaceable = fourthPlaceable;
        this.state = state;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        float halfWidth = s1.a_2.h(constraints) / 2.0F;
        androidx.compose.ui.layout.Placeable first = firstPlaceable;
        SheetTransitionState sheetState = state;
        float layerScale = scale;
        // Every placeable goes at (0, 0) with zIndex 0, so any visible movement comes from its
        // layer block.
        placementScope.placeRelativeWithLayer(first, 0, 0, 0.0f, new IndicatorPlacement(sheetState, halfWidth, layerScale, first, placementScope, 0));
        androidx.compose.ui.layout.Placeable second = secondPlaceable;
        placementScope.placeRelativeWithLayer(second, 0, 0, 0.0f, new IndicatorPlacement(sheetState, halfWidth, layerScale, second, placementScope, 1));
        androidx.compose.ui.layout.Placeable third = thirdPlaceable;
        placementScope.placeRelativeWithLayer(third, 0, 0, 0.0f, new IndicatorPlacement(sheetState, halfWidth, layerScale, third, placementScope, 2));
        androidx.compose.ui.layout.Placeable fourth = fourthPlaceable;
        // The fourth call passes fourth before layerScale, so it resolves to the other
        // IndicatorPlacement constructor.
        placementScope.placeRelativeWithLayer(fourth, 0, 0, 0.0f, new IndicatorPlacement(sheetState, halfWidth, fourth, layerScale, placementScope));
        return kotlin.Unit.INSTANCE;
    }

}
