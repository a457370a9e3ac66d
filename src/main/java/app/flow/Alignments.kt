@file:Suppress("unused")

package app.flow

import androidx.compose.ui.Alignment

/**
 * The alignments the layouts use, under the names the files give them: horizontal ones for
 * columns, vertical ones for rows, two-dimensional ones for boxes (Alignment.Companion values).
 */
object Alignments {

    // ---- horizontal (columns) ----
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val Start: Alignment.Horizontal = Alignment.Start
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val end: Alignment.Horizontal = Alignment.End
    @JvmField val horizontalEnd: Alignment.Horizontal = Alignment.End
    @JvmField val verticalTop: Alignment.Horizontal = Alignment.End
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CenterHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val verticalCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val d0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val columnDefault: Alignment.Horizontal = Alignment.Start
    @JvmField val columnAlign: Alignment.Horizontal = Alignment.Start
    @JvmField val columnHorizontal: Alignment.Horizontal = Alignment.Start
    @JvmField val horizontal: Alignment.Horizontal = Alignment.Start

    // ---- vertical (rows) ----
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_VERTICAL: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val startCenter: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val nodeRowAlign: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val labelRowAlign: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val buttonRowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val tabRow: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val rowVerticalAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val vertical: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val Top: Alignment.Vertical = Alignment.Top
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val alignTop: Alignment.Vertical = Alignment.Top
    @JvmField val rowDefault: Alignment.Vertical = Alignment.Top
    @JvmField val rowVertical: Alignment.Vertical = Alignment.Top
    @JvmField val bottom: Alignment.Vertical = Alignment.Bottom
    @JvmField val Bottom: Alignment.Vertical = Alignment.Bottom
    @JvmField val BOTTOM: Alignment.Vertical = Alignment.Bottom

    // ---- two-dimensional (boxes) ----
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val TopStart: Alignment = Alignment.TopStart
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val boxDefault: Alignment = Alignment.TopStart
    @JvmField val BOX_DEFAULT: Alignment = Alignment.TopStart
    @JvmField val Q: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val Center: Alignment = Alignment.Center
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val boxAlignment: Alignment = Alignment.Center
    @JvmField val contentAlignment: Alignment = Alignment.Center
    @JvmField val boxContentAlignment: Alignment = Alignment.Center
    @JvmField val boxAlign: Alignment = Alignment.Center
    @JvmField val U: Alignment = Alignment.Center
    @JvmField val R: Alignment = Alignment.Center
    @JvmField val indicator: Alignment = Alignment.Center
    @JvmField val bottomCenter: Alignment = Alignment.BottomCenter
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
    @JvmField val BOTTOM_LABEL: Alignment = Alignment.BottomCenter
    @JvmField val panicAnchor: Alignment = Alignment.BottomCenter
    @JvmField val messageAnchor: Alignment = Alignment.BottomCenter
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val BottomEnd: Alignment = Alignment.BottomEnd
    @JvmField val CenterStart: Alignment = Alignment.CenterStart
    @JvmField val CENTER_START: Alignment = Alignment.CenterStart
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val TopEnd: Alignment = Alignment.TopEnd
    @JvmField val centerEnd: Alignment = Alignment.CenterEnd
}
