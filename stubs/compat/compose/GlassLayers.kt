// Stands in for the Compose calls the glass draw modifier (app/scene3/GlassDrawModifier.java) makes in
// their compiled form and that Java cannot spell (name-mangled, value-class typed): Shape.createOutline
// with the size as the packed long, the smallest corner radius of a rounded Outline, GraphicsLayer's
// topLeft / size (IntOffset / IntSize as the packed long), a State's boxed Offset as the packed long, DrawScope.record into a layer,
// BlurEffect (Clamp) and DrawScope.drawOutline with a brush (the compiled default mask: bit 2 alpha).
@file:JvmName("GlassLayers")

package compat.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toIntSize

fun createOutline(shape: Shape, packedSize: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    shape.createOutline(size(packedSize), layoutDirection, density)

/** The smallest corner radius (x) of a rounded outline, in px. */
fun minCornerRadius(outline: Outline.Rounded): Float {
    val r = outline.roundRect
    return minOf(
        minOf(r.topLeftCornerRadius.x, r.topRightCornerRadius.x),
        minOf(r.bottomLeftCornerRadius.x, r.bottomRightCornerRadius.x),
    )
}

/** The packed long of a boxed Offset read from a State. */
fun packedOffset(boxed: Any): Long = rawOffset(boxed as Offset)

fun getTopLeft(layer: GraphicsLayer): Long = packInts(layer.topLeft.x, layer.topLeft.y)

fun setTopLeft(layer: GraphicsLayer, topLeft: Long) {
    layer.topLeft = IntOffset((topLeft shr 32).toInt(), topLeft.toInt())
}

fun getSize(layer: GraphicsLayer): Long = packInts(layer.size.width, layer.size.height)

/** DrawScope.record(layer, size, block): records block into the layer at the packed IntSize given. */
fun record(scope: DrawScope, layer: GraphicsLayer, packedSize: Long, block: (DrawScope) -> Unit) {
    with(scope) { layer.record(IntSize((packedSize shr 32).toInt(), packedSize.toInt())) { block(this) } }
}

/** DrawScope.record(layer, block) at the scope's own size. */
fun record(scope: DrawScope, layer: GraphicsLayer, block: (DrawScope) -> Unit) {
    with(scope) { layer.record(scope.size.toIntSize()) { block(this) } }
}

/** A Clamp blur of the given radii in px. */
fun blurEffect(radiusX: Float, radiusY: Float): RenderEffect = BlurEffect(radiusX, radiusY, TileMode.Clamp)

fun drawOutline(scope: DrawScope, outline: Outline, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawOutline(outline, brush, if (mask and 4 != 0) 1f else alpha, style ?: Fill)
}

private fun packInts(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
