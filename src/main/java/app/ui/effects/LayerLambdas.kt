package app.ui.effects

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Layer and draw blocks of the forge room's message list, picked by [kind]. Used by ForgeRoomContent,
 * which sets kind 9 as the list's graphics layer and kind 10 as its draw-with-content block: the list
 * fades out at its top and bottom edges. Kind 9 draws the list into its own offscreen layer, so kind
 * 10's mask (the content drawn, then a transparent-to-opaque-to-transparent band laid over it with
 * DstIn) cuts only the list.
 */
class LayerLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        when (kind) {
            9 -> (scope as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
            10 -> {
                val draw = scope as ContentDrawScope
                draw.drawContent()
                // The fade takes 24 px at each edge, or a tenth of a short list.
                val edge = minOf(24f * draw.density, draw.size.height / 10f)
                if (edge <= 0f || draw.size.height <= 0f) return
                val f = edge / draw.size.height
                draw.drawRect(
                    brush = Brush.verticalGradient(
                        0f to Color.Transparent, f to Color.Black, 1f - f to Color.Black, 1f to Color.Transparent,
                    ),
                    blendMode = BlendMode.DstIn,
                )
            }
            else -> throw IllegalArgumentException("LayerLambdas kind $kind")
        }
    }
}
