// Stands in for androidx.compose.material3.ButtonDefaults under the invented name material.ButtonStyles
// (VoiceEnrollContent's enrolment dialog): buttonColors(container,
// content, disabledContainer, disabledContent) with the colours as raw longs; a 0 long stands for the
// library's own default colour (Color.Unspecified).
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonStyles {
    @JvmStatic
    @Composable
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
        ButtonDefaults.buttonColors(
            color(containerColor),
            color(contentColor),
            color(disabledContainerColor),
            color(disabledContentColor),
        )

    private fun color(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())
}
