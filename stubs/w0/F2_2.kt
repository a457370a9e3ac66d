// Stands in for: androidx.compose.material3.Shapes under its short name (w0.F2_2, written
// app.ui5.F2_2): built from the five corner shapes (extraSmall, small, medium, large, extraLarge);
// the real Shapes is [shapes].
package w0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

class F2_2(
    extraSmall: CornerBasedShape,
    small: CornerBasedShape,
    medium: CornerBasedShape,
    large: CornerBasedShape,
    extraLarge: CornerBasedShape,
) {
    @JvmField
    val shapes: Shapes = Shapes(extraSmall, small, medium, large, extraLarge)
}
