/*
 * Keeps process-wide Compose state holders for typing, blinking, glitching, an error message,
 * details, menu and selection, starting false or null.
 */
package app.code.ui

import androidx.compose.runtime.mutableStateOf

object ChatState {
    val isTyping = mutableStateOf(false)
    val isBlinking = mutableStateOf(false)
    val isGlitching = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)
    val showDetails = mutableStateOf(false)
    val showMenu = mutableStateOf(false)
    val selected = mutableStateOf<Any?>(null)
}
