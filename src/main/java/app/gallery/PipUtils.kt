@file:Suppress("unused")

package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Picture-in-picture state of the player screens: whether the activity is in PiP (observed by the
 * composables), whether a PiP session is active, the screen that owns it and the orientation lock.
 */
object PipUtils {
    @JvmField val inPipState: MutableState<Boolean> = mutableStateOf(false)

    @JvmField @Volatile var isActive: Boolean = false

    @JvmField @Volatile var current: Any? = null

    @JvmField @Volatile var isLocked: Boolean = false
}
