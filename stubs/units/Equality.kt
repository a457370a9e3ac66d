// Stands in for androidx.compose.ui.unit.IntOffset's box under the invented name units.Equality: box
// turns the packed long (x in the high 32 bits, y in the low) into the IntOffset object a
// Modifier.offset { } lambda returns (ClockDrawLambda kind 4).
package units

import androidx.compose.ui.unit.IntOffset

object Equality {
    @JvmStatic @JvmName("box")
    fun box(packed: Long): IntOffset? = IntOffset((packed shr 32).toInt(), packed.toInt())
}
