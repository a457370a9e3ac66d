// Stands in for a material icon under the invented name app.device.DeviceIcons: the playlist page's
// "Already on this phone" mark, taken as the Rounded PhoneAndroid icon.
@file:Suppress("unused")

package app.device

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.ui.graphics.vector.ImageVector

object DeviceIcons {
    @JvmStatic val directionsIcon: ImageVector get() = Icons.Rounded.PhoneAndroid
}
