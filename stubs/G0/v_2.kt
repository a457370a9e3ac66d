// Stands in for: androidx.compose.ui.graphics.Color's static members under the short name G0.v_2
// (a = box-impl, c = copy(alpha), d(a, b) = equals, e = alpha, j = toString; fields b = Black,
// d = White, g = Transparent, i = the class's stability flag). Colours come and go as the raw long
// the Java passes; the boxed type itself is the real Color; unbox(c) is
// the raw long of a boxed Color (what the files read as its field a; the files call G0.v_2.unbox(c)).
package G0

import androidx.compose.ui.graphics.Color

object v_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val d: Long = Color.White.value.toLong()

    @JvmField
    val g: Long = Color.Transparent.value.toLong()

    /** Stability flag ($stable) the compiler records for Color: stable. */
    @JvmField
    val i: Int = 0

    @JvmStatic
    @JvmName("a")
    fun a(value: Long): Color? = Color(value.toULong())

    @JvmStatic
    fun c(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun d(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun e(color: Long): Float = Color(color.toULong()).alpha

    @JvmStatic
    fun j(color: Long): String = Color(color.toULong()).toString()

    @JvmStatic
    fun unbox(boxed: Any): Long = (boxed as Color).value.toLong()
}
