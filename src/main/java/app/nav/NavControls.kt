package app.nav

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chart.compose.ColorPalette
import app.ui.components3.AppIcons

/**
 * The screens' back control, used by the lift check's mode picker, WorkoutModePickerContent, which
 * puts it at the start of its header row and hands it the screen's onBack: an icon button with the
 * back arrow that runs [onBack].
 */
object NavControls {
    @JvmStatic
    fun backButton(changed: Int, composer: Composer, onBack: () -> Unit, modifier: Modifier?) {
        val content: @Composable () -> Unit = {
            IconButton(onClick = onBack, modifier = modifier ?: Modifier) {
                Icon(imageVector = AppIcons.back, contentDescription = "Back", tint = ColorPalette.base)
            }
        }
        // A composable lambda is, once compiled, a function of (Composer, changed).
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
