/*
 * Places three measured children in one row whose height is $currentLine. The first sits at the
 * start and the second follows it after $horizontalSpacingPx. The third is pushed to the end of
 * the width taken from the constraints. Each child is centred vertically, and the second gets a
 * small extra downward offset.
 */
package app.ui.screens3;

import constraints.ConstraintsUtils;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RowLayoutPlacer implements Function1 {
    public final Placeable $firstChild;
    public final int $currentLine;
    public final Placeable $secondChild;
    public final int $horizontalSpacingPx;
    public final Density $density;
    public final Placeable $thirdChild;
    public final long $constraints;

    public RowLayoutPlacer(Placeable $firstChild, int $currentLine, Placeable $secondChild, int $horizontalSpacingPx, Density $density, Placeable $thirdChild, long $constraints) {

        this.$firstChild = $firstChild;
        this.$currentLine = $currentLine;
        this.$secondChild = $secondChild;
        this.$horizontalSpacingPx = $horizontalSpacingPx;
        this.$density = $density;
        this.$thirdChild = $thirdChild;
        this.$constraints = $constraints;
    }

    @Override
    public final Object invoke(Object receiver) {
        Placeable.PlacementScope $this$layout = (Placeable.PlacementScope) receiver;
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");

        // Integer division centres the child: with a line of 49 and a height of 20, y is 14. A
        // child taller than the line gets a negative y.
        $this$layout.placeRelative($firstChild, 0, (this.$currentLine - this.$firstChild.getHeight()) / 2, 0.0f);
        int firstChildWidth = $firstChild.getWidth();
        int totalPadding = this.$horizontalSpacingPx;
        // The extra vertical offset is 2 converted to whole pixels through the density, so it
        // grows on denser screens.
        $this$layout.placeRelative($secondChild, firstChildWidth + totalPadding, ($currentLine - $secondChild.getHeight()) / 2 + compat.compose.DrawScopeCalls.roundToPx(this.$density, 2), 0.0f);
        int layoutWidth = ConstraintsUtils.widthOf($constraints);
        // Right-aligns the child: with a width of 360 and a child width of 24, x is 336.
        // placeRelative mirrors x in right-to-left layouts.
        $this$layout.placeRelative($thirdChild, layoutWidth - $thirdChild.getWidth(), ($currentLine - $thirdChild.getHeight()) / 2, 0.0f);
        return Unit.INSTANCE;
    }
}
