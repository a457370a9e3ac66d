// Stands in for the accessors of compose-ui-unit's Velocity (androidx.compose.ui.unit.Velocity.x / .y, whose
// value-class getters Java cannot name) under the short name s1.o_2, on the packed long that
// compat.compose.VelocityTrackers.b returns (x in the high 32 bits): b(velocity) is x (the flashcard's
// sideways fling), c(velocity) is y (the glass camera's and the sheets' vertical flings).
package s1

import androidx.compose.ui.unit.Velocity

object o_2 {
    @JvmStatic
    fun b(raw: Long): Float = unpack(raw).x

    @JvmStatic
    fun c(raw: Long): Float = unpack(raw).y

    private fun unpack(raw: Long): Velocity =
        Velocity(Float.fromBits((raw ushr 32).toInt()), Float.fromBits(raw.toInt()))
}
