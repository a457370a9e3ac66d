// Stands in for androidx.compose.material3.OutlinedTextFieldDefaults.colors under the name
// material.TextFieldDefaults: the compiled email form hands nine colours as raw longs, 0 meaning "the default":
// focused and unfocused text, focused and unfocused container, focused border, placeholder (focused and
// unfocused), unfocused border, then the cursor and the label; the trailing mask is not read (the zeros mark
// the defaults).
package material

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object TextFieldDefaults {
    private fun color(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

    @JvmStatic
    fun colors(
        focusedText: Long, unfocusedText: Long, focusedContainer: Long, unfocusedContainer: Long,
        focusedBorder: Long, placeholder: Long, unfocusedBorder: Long, cursor: Long, label: Long,
        composer: Composer, mask: Int,
    ): TextFieldColors {
        val colors: @androidx.compose.runtime.Composable () -> TextFieldColors = {
            // Unspecified keeps the material3 default of that slot (copy's takeOrElse)
            OutlinedTextFieldDefaults.colors().copy(
                focusedTextColor = color(focusedText),
                unfocusedTextColor = color(unfocusedText),
                focusedContainerColor = color(focusedContainer),
                unfocusedContainerColor = color(unfocusedContainer),
                cursorColor = color(cursor),
                focusedIndicatorColor = color(focusedBorder),
                unfocusedIndicatorColor = color(unfocusedBorder),
                focusedLabelColor = color(label),
                focusedPlaceholderColor = color(placeholder),
                unfocusedPlaceholderColor = color(placeholder),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (colors as (Composer, Int) -> TextFieldColors)(composer, 0)
    }
}
