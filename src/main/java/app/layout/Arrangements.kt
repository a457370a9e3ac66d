@file:Suppress("unused")

package app.layout

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement as Layout

/** Arrangements of rows and columns under the names these files give them. */
object Arrangements {

    @JvmField val top: Layout.Vertical = Layout.Top
    @JvmField val Top: Layout.Vertical = Layout.Top
    @JvmField val TOP: Layout.Vertical = Layout.Top
    @JvmField val topArrangement: Layout.Vertical = Layout.Top
    @JvmField val columnDefault: Layout.Vertical = Layout.Top
    @JvmField val columnArrangement: Layout.Vertical = Layout.Top
    @JvmField val vertical: Layout.Vertical = Layout.Top

    @JvmField val start: Layout.Horizontal = Layout.Start
    @JvmField val Start: Layout.Horizontal = Layout.Start
    @JvmField val START: Layout.Horizontal = Layout.Start
    @JvmField val startArrangement: Layout.Horizontal = Layout.Start
    @JvmField val rowDefault: Layout.Horizontal = Layout.Start
    @JvmField val rowArrangement: Layout.Horizontal = Layout.Start

    @JvmField val center: Layout.HorizontalOrVertical = Layout.Center
    @JvmField val spaceBetween: Layout.HorizontalOrVertical = Layout.SpaceBetween
    @JvmField val SpaceBetween: Layout.HorizontalOrVertical = Layout.SpaceBetween

    @JvmStatic fun spacedBy(spaceDp: Float): Layout.HorizontalOrVertical = Layout.spacedBy(spaceDp.dp)
    @JvmStatic fun spaced(spaceDp: Float): Layout.HorizontalOrVertical = Layout.spacedBy(spaceDp.dp)

    /** Children [spaceDp] apart, the group centred along the row. */
    @JvmStatic
    fun horizontalCenter(spaceDp: Float): Layout.Horizontal =
        Layout.spacedBy(spaceDp.dp, androidx.compose.ui.Alignment.CenterHorizontally)
}
