// Stands in for: androidx.compose.foundation.shape.RoundedCornerShapeKt under the short name m0.f_2
// (b(dp) = RoundedCornerShape(size),
// d(topStart, topEnd) = RoundedCornerShape with only the top corners rounded). Dp comes in as float.
package m0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object f_2 {
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    @JvmStatic
    fun d(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = Dp(topStart), topEnd = Dp(topEnd))
}
