package app.coach

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * The initial offset of a slide-in, from the full size of what slides. Used by the permissive session's
 * cue card (kind 0), which slides in at the bottom of the stage, so it starts its own height below
 * where it rests.
 */
class OffsetLambda(private val kind: Int) : (IntSize) -> IntOffset {
    override fun invoke(size: IntSize): IntOffset = IntOffset(0, size.height)
}
