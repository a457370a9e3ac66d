package app.lambdas

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Used by the music marquee (MarqueeContent), which builds kind 4 with the text's current pixel
 * shift: a merged lambda holding one int, [kind] choosing the body. Kind 4 is the marquee's offset,
 * [value] px across and none down. No other kind is built in the tree.
 */
class IntCapturingLambda(private val value: Int, private val kind: Int) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = when (kind) {
        4 -> IntOffset(value, 0)
        else -> throw IllegalStateException("IntCapturingLambda kind $kind is not built anywhere")
    }
}
