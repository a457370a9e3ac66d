package app.ui.screens3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Used by ContactsScreenKt.ChannelMarks: the marks of the channels that have no drawable of their own,
 * the phone and the e-mail.
 */
object ContactsDefaults {
    val phoneIcon: ImageVector = Icons.Filled.Phone
    val emailIcon: ImageVector = Icons.Filled.Email
}
