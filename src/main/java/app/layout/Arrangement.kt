@file:Suppress("unused")

package app.layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as Layout

/** The arrangements of the rows and columns under the names the files give them. */
object Arrangement {

    @JvmField val top: Layout.Vertical = Layout.Top
    @JvmField val Top: Layout.Vertical = Layout.Top
    @JvmField val TOP: Layout.Vertical = Layout.Top
    @JvmField val topArrangement: Layout.Vertical = Layout.Top
    @JvmField val columnDefault: Layout.Vertical = Layout.Top

    @JvmField val start: Layout.Horizontal = Layout.Start
    @JvmField val Start: Layout.Horizontal = Layout.Start
    @JvmField val START: Layout.Horizontal = Layout.Start
    @JvmField val startArrangement: Layout.Horizontal = Layout.Start
    @JvmField val rowDefault: Layout.Horizontal = Layout.Start

    @JvmField val center: Layout.HorizontalOrVertical = Layout.Center

    @JvmField val spaceBetween: Layout.HorizontalOrVertical = Layout.SpaceBetween
    @JvmField val spaceEvenly: Layout.HorizontalOrVertical = Layout.SpaceEvenly

    /** Children [spaceDp] apart. */
    @JvmStatic fun spacedBy(spaceDp: Float): Layout.HorizontalOrVertical = Layout.spacedBy(spaceDp.dp)
    @JvmStatic fun spacedBy(spaceDp: Int): Layout.HorizontalOrVertical = Layout.spacedBy(spaceDp.dp)
    @JvmStatic fun spaced(spaceDp: Float): Layout.HorizontalOrVertical = Layout.spacedBy(spaceDp.dp)
}
