// Stands in for GraphicsLayerScope's corner radius setter (no such member in Compose's GraphicsLayerScope): the
// radius in px rounds the layer's outline as a RoundedCornerShape of that radius; a shape the caller sets after it wins.
@file:JvmName("LayerCorners")

package compat.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope

/** scope.cornerRadius = [radiusPx]: the layer's shape becomes a rounded rectangle of that radius. */
fun setCornerRadius(scope: GraphicsLayerScope, radiusPx: Float) {
    scope.shape = RoundedCornerShape(radiusPx)
}
