// Stands in for the empty WindowInsets (androidx.compose.foundation.layout's WindowInsets(0, 0, 0, 0)) under the name
// insets.EmptyInsets: no inset on any side, whatever the density and layout direction.
package insets;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class EmptyInsets implements WindowInsets {
    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public int getTop(Density density) {
        return 0;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public int getBottom(Density density) {
        return 0;
    }
}
