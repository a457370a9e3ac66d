package app.ui.components3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import app.text.ImageVectorBuilder

/**
 * Iconoir line icons: each SVG path string goes on the 24x24 builder as a 1.5-wide stroke with round
 * joins; dots are filled as well as stroked. The ink is black, the icon tint recolours it.
 * VectorPaths / PathBuilders / IconPaths of the icon factories are pointed here.
 */
object IconPathBuilder {
    private const val STROKE_WIDTH = 1.5f
    private const val MITER = 4.0f
    // StrokeJoin.Round as the int the builder's addPath takes
    private const val ROUND_JOIN = 1
    private val ink = SolidColor(Color.Black)

    // addPath mask: bit 2 = name (default), bit 3 = fill, bit 4 = fill alpha, bit 6 = stroke alpha
    private const val STROKE_MASK = (1 shl 2) or (1 shl 3) or (1 shl 4) or (1 shl 6)
    private const val FILL_STROKE_MASK = (1 shl 2) or (1 shl 4) or (1 shl 6)

    private fun stroke(builder: ImageVectorBuilder, d: String, mask: Int): ImageVectorBuilder =
        ImageVectorBuilder.addPath(
            builder, PathParser().parsePathString(d).toNodes(), null, ink, 1.0f, ink, 1.0f,
            STROKE_WIDTH, ROUND_JOIN, MITER, mask,
        )

    @JvmStatic
    fun addPath(builder: ImageVectorBuilder, d: String): ImageVectorBuilder = stroke(builder, d, STROKE_MASK)

    @JvmStatic
    fun path(builder: ImageVectorBuilder, d: String): ImageVectorBuilder = stroke(builder, d, STROKE_MASK)

    @JvmStatic
    fun dot(builder: ImageVectorBuilder, d: String): ImageVectorBuilder = stroke(builder, d, FILL_STROKE_MASK)

    /** Adds the two paths (each with the builder it goes on) and builds the icon. */
    @JvmStatic
    fun addPathsAndBuild(builder: ImageVectorBuilder, first: String, sameBuilder: ImageVectorBuilder, second: String): ImageVector {
        addPath(builder, first)
        addPath(sameBuilder, second)
        return builder.build()
    }
}
