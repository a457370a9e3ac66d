package widgets

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Lost from the first commit; written from its caller (the meetings screen): a tappable element
 * (clickable with the default indication), off while [enabled] is false.
 */
fun Modifier.pressable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickable(enabled = enabled, onClick = onClick)
