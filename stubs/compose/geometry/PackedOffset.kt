// Stands in for the boxed form of androidx.compose.ui.geometry.Offset under the invented name
// compose.geometry.PackedOffset: the box keeps the packed long (packedValue); x/y (getX/getY) read its coordinates, minus subtracts two.
package compose.geometry

import compat.compose.offset

class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun x(packed: Long): Float = offset(packed).x
        @JvmStatic fun y(packed: Long): Float = offset(packed).y
        @JvmStatic fun getX(packed: Long): Float = offset(packed).x
        @JvmStatic fun getY(packed: Long): Float = offset(packed).y
        /** [a] - [b], as the real Offset subtracts, packed again. */
        @JvmStatic fun minus(a: Long, b: Long): Long = geometry.Offset.minus(a, b)
    }
}
