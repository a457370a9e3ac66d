package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Global mutable state, initially null.
object VoiceStateHolder {
    /**
     * One shared instance, so every reader sees and recomposes on the same value.
     */
    val state: MutableState<Any?> = mutableStateOf(null)
}
