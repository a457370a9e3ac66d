package app.ui.components3

import androidx.compose.runtime.mutableStateOf

/**
 * Holds the current shell state. Setting a new state triggers UI updates.
 */
object ShellStateHolder {
    /**
     * Null means no event is shown. Composables reading this recompose when it changes.
     */
    val state = mutableStateOf<GameEvent?>(null)

    /**
     * Updates the shell state.
     *
     * @param next The new [GameEvent] to display, or `null` to clear.
     */
    fun setState(next: GameEvent?) {
        state.value = next
    }
}
