/*
 * Holds one shared Compose state flag, importing, which starts false.
 */
package app.music

import androidx.compose.runtime.mutableStateOf

object ImportFlags {
    @JvmField
    val importing = mutableStateOf(false)
}
