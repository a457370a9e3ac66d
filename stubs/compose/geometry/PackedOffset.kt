// Stands in for the boxed form of androidx.compose.ui.geometry.Offset under the invented name
// compose.geometry.PackedOffset: the box keeps the packed long (packedValue); x/y read its coordinates.
package compose.geometry

import compat.compose.offset

class PackedOffset(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun x(packed: Long): Float = offset(packed).x
        @JvmStatic fun y(packed: Long): Float = offset(packed).y
    }
}
