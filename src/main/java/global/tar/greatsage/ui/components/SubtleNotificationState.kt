/*
 * Keeps the toast list in Compose state, so readers of notifications recompose whenever show
 * appends or dismiss removes an entry.
 */
package global.tar.greatsage.ui.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** Global notification bus. */
object SubtleNotificationState {
    private val _notifications = mutableStateOf<List<SubtleNotification>>(emptyList())
    val notifications: List<SubtleNotification> get() = _notifications.value

    fun show(text: String, color: Color) {
        val n = SubtleNotification(text, color)
        _notifications.value = _notifications.value + n
    }

    fun dismiss(id: Long) {
        // Every entry sharing that id is removed.
        _notifications.value = _notifications.value.filter { it.id != id }
    }
}
