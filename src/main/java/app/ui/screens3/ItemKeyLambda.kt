package app.ui.screens3

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * A slide offset of the call screen's keypad panel (used by ScreenLambda3's call screen, kind 18): the
 * panel sits at the bottom centre and both its enter and exit slides take it one full height below its
 * place, so it rises in from the bottom edge and sinks out again.
 */
class ItemKeyLambda(@JvmField val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height)
}
