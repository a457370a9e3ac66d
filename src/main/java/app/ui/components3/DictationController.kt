/*
 * Holds one app-wide observable list of strings, initially empty.
 */
package app.ui.components3

import androidx.compose.runtime.mutableStateOf

object DictationController {
    val dictationState = mutableStateOf(emptyList<String>())
}
