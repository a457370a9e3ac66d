// Stands in for androidx.compose.foundation.layout.PaddingValues under the name app.layout.ScreenPadding:
// the compiled callers read the top and bottom insets as plain dp floats (Java cannot call the Dp-mangled
// calculateTopPadding / calculateBottomPadding).
package app.layout

import androidx.compose.foundation.layout.PaddingValues

class ScreenPadding(val values: PaddingValues) {
    val top: Float get() = values.calculateTopPadding().value
    val bottom: Float get() = values.calculateBottomPadding().value
}
