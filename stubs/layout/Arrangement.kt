// Stands in for androidx.compose.foundation.layout.Arrangement under the invented name layout.Arrangement
// (layout.Arrangements, layouts.Arrangement, layouts.Arrangements, app.ui.layout.Arrangement and
// compose.layout.Arrangement are pointed here). Java calls spacedBy with a
// raw Dp float; everything hands on to the real Arrangement.
package layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmStatic
    fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)

    @JvmStatic
    fun h(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
}
