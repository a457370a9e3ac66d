// Stands in for androidx.compose.foundation.layout.Arrangement under the invented name layout.Arrangement
// (layout.Arrangements, layouts.Arrangement, layouts.Arrangements, app.ui.layout.Arrangement and
// compose.layout.Arrangement are pointed here). Java reads the arrangements as
// static fields under several spellings (c = Top, a = Start in the shrunk form) and calls spacedBy with a
// raw Dp float; everything hands on to the real Arrangement.
package layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as RealArrangement

object Arrangement {
    @JvmField val top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val Top: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val TOP: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val vertical: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val topArrangement: RealArrangement.Vertical = RealArrangement.Top
    @JvmField val c: RealArrangement.Vertical = RealArrangement.Top

    @JvmField val start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val Start: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val START: RealArrangement.Horizontal = RealArrangement.Start
    @JvmField val a: RealArrangement.Horizontal = RealArrangement.Start

    @JvmField val END: RealArrangement.Horizontal = RealArrangement.End

    @JvmField val center: RealArrangement.HorizontalOrVertical = RealArrangement.Center
    @JvmField val Center: RealArrangement.HorizontalOrVertical = RealArrangement.Center

    @JvmStatic
    fun spacedBy(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)

    @JvmStatic
    fun h(space: Float): RealArrangement.HorizontalOrVertical = RealArrangement.spacedBy(space.dp)
}
