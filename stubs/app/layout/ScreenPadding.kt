// Stands in for androidx.compose.foundation.layout.PaddingValues under the name app.layout.ScreenPadding:
// the compiled callers read the top and bottom insets as plain dp floats (Java cannot call the Dp-mangled
// calculateTopPadding / calculateBottomPadding), and the left and right insets together as one float.
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

class ScreenPadding(val values: PaddingValues) {
    val top: Float get() = values.calculateTopPadding().value
    val bottom: Float get() = values.calculateBottomPadding().value
    /** The left and right insets together (the revenue board's header gap reads them). */
    val horizontal: Float get() = values.calculateLeftPadding(LayoutDirection.Ltr).value + values.calculateRightPadding(LayoutDirection.Ltr).value
}
