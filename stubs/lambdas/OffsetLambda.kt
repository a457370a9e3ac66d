// Stands in for animation's slideInHorizontally/slideOutHorizontally offset lambda (the full size to the
// offset on the x axis that the given function computes from the width), handing on to IntOffset.
package lambdas

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** The callers use kind 5 (slide in) and kind 7 (slide out); both slide horizontally. */
class OffsetLambda(private val kind: Int, private val offsetX: (Int) -> Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(offsetX(size.width), 0)
}
