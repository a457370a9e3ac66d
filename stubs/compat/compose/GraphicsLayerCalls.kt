// Stand-in for the compiled short name GraphicsLayerScope.g(int) (the compositingStrategy setter,
// whose JVM name is mangled because CompositingStrategy is a value class): the files call
// `scope.g(n)` as `GraphicsLayerCalls.g(scope, n)`; n is the strategy's int (0 Auto, 1 Offscreen,
// 2 ModulateAlpha). Also size(scope): GraphicsLayerScope.size as a packed Size long; and blur(scope, x, y,
// tileMode): the layer's renderEffect set to a BlurEffect (G0.q_2.blur: its edge treatment a TileMode, a value class).
@file:JvmName("GraphicsLayerCalls")

package compat.compose

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope.compositingStrategy from the int a CompositingStrategy wraps. */
fun g(scope: GraphicsLayerScope, strategy: Int) {
    scope.compositingStrategy = when (strategy) {
        1 -> CompositingStrategy.Offscreen
        2 -> CompositingStrategy.ModulateAlpha
        else -> CompositingStrategy.Auto
    }
}

/** GraphicsLayerScope.size (a Size, mangled getter) as the packed long Java passes on. */
fun size(scope: GraphicsLayerScope): Long = (scope.size.width.toRawBits().toLong() shl 32) or
    (scope.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * GraphicsLayerScope.renderEffect = BlurEffect(radiusX, radiusY, edgeTreatment), the edge treatment
 * from the int a TileMode wraps (0 Clamp, 1 Repeated, 2 Mirror, 3 Decal).
 */
fun blur(scope: GraphicsLayerScope, radiusX: Float, radiusY: Float, tileMode: Int) {
    scope.renderEffect = G0.q_2.blur(radiusX, radiusY, tileMode)
}

