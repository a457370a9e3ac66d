package theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Lost from the first commit; written from its caller (the meetings screen, which pads its lists
 * by it): the space the app's chrome takes above and below a screen's content. A screen shown
 * without chrome around it keeps none.
 */
val LocalContentInsets: ProvidableCompositionLocal<PaddingValues> = staticCompositionLocalOf { PaddingValues(0.dp) }
