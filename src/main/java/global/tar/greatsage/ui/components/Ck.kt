package global.tar.greatsage.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Cockpit geometry tokens shared by the instrument-panel treatment (Cockpit.kt): the corner
 * shapes of panels, controls and pills, the hairline edge width, and the spacing of the dot
 * lattice and corner ticks.
 */
object Ck {
    /** Cards and sheets: the card radius the panels use (16dp). */
    val panel: Shape = RoundedCornerShape(16.dp)

    /** Controls, chips and small tiles inside a panel. */
    val tight: Shape = RoundedCornerShape(8.dp)

    /** Fully rounded ends, for switch tracks and knobs. */
    val pill: Shape = RoundedCornerShape(50)

    /** The faint edge drawn around panels and controls. */
    val hair: Dp = 0.8.dp

    /** Distance between lattice dots, along both axes. */
    val dotPitch: Dp = 8.dp

    /** Radius of one lattice dot. */
    val dotSize: Dp = 0.8.dp

    /** Length of each arm of a corner tick. */
    val tickArm: Dp = 8.dp
}

/** The same tokens under the name SegmentedButtonGroup and SageCharacterView use. */
typealias PanelShapes = Ck
