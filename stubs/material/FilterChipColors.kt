// Stands in for: material3's SelectableChipColors (its constructor and colour getters take Color, which Java cannot
// spell) under the name material.FilterChipColors, as the compiled schedule sheet builds and reads it: the thirteen
// colours of a filter chip as raw colour longs, in SelectableChipColors' order. chipColors() is the library's form.
package material

import androidx.compose.material3.SelectableChipColors
import androidx.compose.ui.graphics.Color

class FilterChipColors(
    @JvmField val containerColor: Long,
    @JvmField val labelColor: Long,
    @JvmField val leadingIconColor: Long,
    @JvmField val trailingIconColor: Long,
    @JvmField val disabledContainerColor: Long,
    @JvmField val disabledLabelColor: Long,
    @JvmField val disabledLeadingIconColor: Long,
    @JvmField val disabledTrailingIconColor: Long,
    @JvmField val selectedContainerColor: Long,
    @JvmField val disabledSelectedContainerColor: Long,
    @JvmField val selectedLabelColor: Long,
    @JvmField val selectedLeadingIconColor: Long,
    @JvmField val selectedTrailingIconColor: Long,
) {
    private fun c(value: Long) = Color(value.toULong())

    fun chipColors(): SelectableChipColors = SelectableChipColors(
        c(containerColor), c(labelColor), c(leadingIconColor), c(trailingIconColor), c(disabledContainerColor),
        c(disabledLabelColor), c(disabledLeadingIconColor), c(disabledTrailingIconColor), c(selectedContainerColor),
        c(disabledSelectedContainerColor), c(selectedLabelColor), c(selectedLeadingIconColor), c(selectedTrailingIconColor),
    )
}
