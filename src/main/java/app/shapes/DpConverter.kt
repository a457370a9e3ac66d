@file:Suppress("unused")

package app.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Corner shapes built from dp values (given as float/int) under the names the screens use. */
object DpConverter {

    @JvmField val round: RoundedCornerShape = CircleShape
    @JvmField val Circle: RoundedCornerShape = CircleShape
    @JvmField val defaultShape: RoundedCornerShape = CircleShape
    /** The round face of the assistant orb. */
    @JvmField val orbShape: RoundedCornerShape = CircleShape

    @JvmStatic fun circleShape(): RoundedCornerShape = CircleShape
    @JvmStatic fun defaultShadow(): RoundedCornerShape = CircleShape
    /** The pill of the navigation bar: fully rounded ends. */
    @JvmStatic fun capsuleShape(): RoundedCornerShape = CircleShape

    /** All four corners rounded by [radiusDp]. */
    @JvmStatic fun roundedShape(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
    /** With no radius given: a pill (50%), as its caller's file (the coach session's tag and track) rounds its ends. */
    @JvmStatic fun roundedShape(): RoundedCornerShape = RoundedCornerShape(50)
    @JvmStatic fun dp(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
    @JvmStatic fun dpValue(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
    @JvmStatic fun rounded(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
    @JvmStatic fun toDp(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

    /** Corners rounded by [percent] of the shorter side. */
    @JvmStatic fun roundedPercent(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)

    /** Only the top corners rounded (a sheet): [topStartDp] and [topEndDp]. */
    @JvmStatic fun cornerShape(topStartDp: Float, topEndDp: Float): RoundedCornerShape =
        RoundedCornerShape(topStart = topStartDp.dp, topEnd = topEndDp.dp, bottomEnd = 0.dp, bottomStart = 0.dp)

    @JvmStatic fun dpSize(topStartDp: Float, topEndDp: Float): RoundedCornerShape = cornerShape(topStartDp, topEndDp)
}
