@file:Suppress("unused")

package app.observe

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Touch helpers of the rooms' glass controls. */
object RoomKit {

    /** Calls [onClick] when the element is tapped (clickable with the default indication). */
    @JvmStatic fun pressable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @JvmStatic fun withTap(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)
}
