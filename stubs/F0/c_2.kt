// Stands in for: androidx.compose.ui.geometry.Offset's members under the short name F0.c_2, on the
// raw long an Offset wraps (d = distance, e = x, f = y, h = minus, i = plus, j = times); box(raw) is the boxed Offset of a raw
// long (Offset.box-impl), unbox(o) the raw long of a boxed Offset (what the files read as its field a_3; the files call F0.c_2.unbox(o)).
package F0

import compat.compose.offset
import compat.compose.rawOffset

object c_2 {
    @JvmStatic
    fun d(offset: Long): Float = offset(offset).getDistance()

    @JvmStatic
    fun e(offset: Long): Float = offset(offset).x

    @JvmStatic
    fun f(offset: Long): Float = offset(offset).y

    @JvmStatic
    fun h(offset: Long, other: Long): Long = rawOffset(offset(offset) - offset(other))

    @JvmStatic
    fun i(offset: Long, other: Long): Long = rawOffset(offset(offset) + offset(other))

    @JvmStatic
    fun j(offset: Long, factor: Float): Long = rawOffset(offset(offset) * factor)

    /** The boxed Offset of a raw long (Offset.box-impl). */
    @JvmStatic
    @JvmName("box")
    fun box(raw: Long): androidx.compose.ui.geometry.Offset? = offset(raw)

    @JvmStatic
    fun unbox(boxed: Any): Long = rawOffset(boxed as androidx.compose.ui.geometry.Offset)
}
