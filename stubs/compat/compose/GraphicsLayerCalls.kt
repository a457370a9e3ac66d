// Stand-in for the compiled short name GraphicsLayerScope.g(int) (the compositingStrategy setter,
// whose JVM name is mangled because CompositingStrategy is a value class): the rewrite turns
// `scope.g(n)` into `GraphicsLayerCalls.g(scope, n)`; n is the strategy's int (0 Auto, 1 Offscreen,
// 2 ModulateAlpha). Also size(scope): GraphicsLayerScope.size as a packed Size long.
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
