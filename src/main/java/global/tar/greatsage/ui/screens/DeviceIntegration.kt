/*
 * Pairs a Compose vector icon with a name, description, enabled flag and status text for one
 * device entry.
 */
package global.tar.greatsage.ui.screens

import androidx.compose.ui.graphics.vector.ImageVector

data class DeviceIntegration(
    val name: String,
    val description: String,
    val icon: ImageVector,
    val enabled: Boolean,
    val status: String
)
