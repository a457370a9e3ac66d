/*
 * Holds one app-wide observable slot for a pending update, null until set.
 */
package app.ui.components3

import androidx.compose.runtime.mutableStateOf

object UpdateStateHolder {
    val pendingUpdate = mutableStateOf<Triple<String, String, List<String>>?>(null)
}
