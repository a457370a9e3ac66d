// Stands in for androidx.compose.foundation.shape's shape factories under the invented name
// shapes.DpConverter (app.shape, app.units, app.geometry, compose.shape and geometry DpConverter are
// pointed here): rounded corners of a radius in dp (the Java passes the Dp as a
// raw float), the circle and the rectangle shape.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape as RealRectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DpConverter {
    @JvmField val circle: Shape = CircleShape
    @JvmField val circleShape: Shape = CircleShape
    // the call list's round call button
    @JvmField val bubbleShape: Shape = CircleShape
    @JvmField val RectangleShape: Shape = RealRectangleShape
    /** The circle, read as a field and called as a function (ScreenLambda2, DebriefStatsContent). */
    @JvmField val defaultShape: Shape = CircleShape
    /** The circle under the name the dashboard's timeline dots read (ScreenContentLambda5). */
    @JvmField val DEFAULT: Shape = CircleShape

    @JvmStatic fun circle(): Shape = CircleShape
    @JvmStatic fun defaultShape(): Shape = CircleShape

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /** With no radius given: fully rounded ends, the pill of a chip (the hero's level chip, shapes.Shapes.rounded()). */
    @JvmStatic fun rounded(): Shape = RoundedCornerShape(50)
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
