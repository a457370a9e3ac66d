/*
 * Holds one process-wide Compose state that can take any value.
 */
package app.ui.components3

import androidx.compose.runtime.mutableStateOf

object AnimationState {

    /**
     * It starts as null.
     */
    val state = mutableStateOf<Any?>(null)
}
