// Stands in for androidx.compose.foundation's Modifier extensions under the invented name
// androidx.compose.foundation.FoundationModifiers: clickable (ClickableKt.clickable in its default-mask
// form: interaction source, indication, enabled, click label, onClick, mask; mask bit i set means
// "parameter i takes its default", the role always does; and the shortened form a_2.g takes) and background(Modifier, colour as a raw long, Shape).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object FoundationModifiers {
    private fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    @JvmStatic
    fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (isDefault(mask, 2)) true else enabled,
        onClickLabel = if (isDefault(mask, 3)) null else onClickLabel,
        onClick = onClick,
    )

    /** clickable in its shortened form (enabled, click label, onClick, mask), as the language dialog's rows call it. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        g(modifier, enabled, onClickLabel, onClick, mask)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        compat.compose.background(modifier, color, shape)
}
