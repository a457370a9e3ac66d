package app.ui.components3

import androidx.compose.runtime.MutableState
import app.navigation.Category
import kotlinx.coroutines.delay

/**
 * Performs a delayed selection action with haptic feedback.
 *
 * Plays a switch haptic, waits briefly, invokes the selection callback,
 * and dismisses the menu overlay.
 *
 * @param selected The selected category state holder
 * @param onSelect Callback invoked with the selected category
 * @param onDismiss Callback to dismiss the menu overlay
 */
private suspend fun delayedSelection(
    selected: MutableState<Category?>,
    onSelect: (Category) -> Unit,
    onDismiss: () -> Unit
) {
    // Does nothing when no category is selected.
    selected.value?.let { category ->
        HapticShortcuts.play(AnalyticsEvent.Switch)
        // onSelect runs 240 ms after the haptic.
        delay(240L)
        // Selection is delivered before the menu is dismissed.
        onSelect(category)
        onDismiss()
    }
}
