package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.compose.ThemeColors

/**
 * The panel under a sheet's content: the active scheme's surface colour on 16dp rounded corners (the
 * content brings its own padding). Used by ComposeSlot's product sheet, which a dialog hosts and
 * which draws its own background.
 */
fun Modifier.surfaceBackground(): Modifier =
    background(ThemeColors.activeScheme.surface, RoundedCornerShape(16.dp))
