// Stands in for: androidx.compose.ui.geometry.CornerRadius's statics under the short name F0.a_2:
// a_3 is CornerRadius.Zero as the raw long it packs (x in the high 32 bits, y in the low) (the files read it as a long, e.g. the square
// corners of SessionTimelineCanvas's bar). CornerRadius has no other static: PermissiveStageKt's
// static initialiser, which only loads the class, reads a_3.
package F0

import androidx.compose.ui.geometry.CornerRadius

object a_2 {
    @JvmField
    val a_3: Long = CornerRadius.Zero.let { (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL) }
}
