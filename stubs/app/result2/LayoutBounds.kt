// Stands in for androidx.compose.ui.layout's root-bounds calls under the invented name
// app.result2.LayoutBounds: findRoot = LayoutCoordinates.findRootCoordinates, boundsOf =
// localBoundingBoxOf (the child's bounds in the root, clipped or not), topLeft = the Rect's top-left
// Offset as its packed long.
package app.result2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

class LayoutBounds private constructor(private val root: LayoutCoordinates) {
    fun boundsOf(child: LayoutCoordinates, clipBounds: Boolean): Bounds = Bounds(root.localBoundingBoxOf(child, clipBounds))

    class Bounds(private val rect: Rect) {
        fun topLeft(): Long =
            (rect.left.toRawBits().toLong() shl 32) or (rect.top.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    companion object {
        @JvmStatic fun findRoot(coordinates: LayoutCoordinates): LayoutBounds = LayoutBounds(coordinates.findRootCoordinates())
    }
}
