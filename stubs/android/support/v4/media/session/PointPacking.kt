// Stands in for Compose's Offset(x, y) factory under the invented name
// android.support.v4.media.session.PointPacking: pack builds the packed Offset long.
package android.support.v4.media.session

import androidx.compose.ui.geometry.Offset
import compat.compose.rawOffset

object PointPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long = rawOffset(Offset(x, y))
}
