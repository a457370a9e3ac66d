// Stands in for androidx.compose.foundation.shape's shape factories under the invented name
// shapes.DpConverter (app.shape, app.units, app.geometry, compose.shape and geometry DpConverter are
// pointed here): rounded corners of a radius in dp (the Java passes the Dp as a
// raw float).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DpConverter {
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /** With no radius given: 22 dp, the radius its caller (the recorder header's file) gives its panes. */
    @JvmStatic fun roundedShape(): Shape = RoundedCornerShape(22.dp)
    @JvmStatic fun roundedCorners(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun roundedCorner(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun cornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun toRoundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun dp(radius: Float): Shape = RoundedCornerShape(radius.dp)
    @JvmStatic fun toDp(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
