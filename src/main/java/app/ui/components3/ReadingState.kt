package app.ui.components3

import androidx.compose.runtime.mutableStateOf

/**
 * The subtle notices waiting to be shown (e.g. "+2 Discipline" when a trait rises). Used by
 * app.dashboard.SageEventHandler and its sibling [ShellStateHolder]: composables reading
 * [notifications] recompose when a notice is added.
 */
object ReadingState {
    val notifications = mutableStateOf<List<SubtleNotification>>(emptyList())

    /** Adds [notification] after the ones already waiting. */
    fun addNotification(notification: SubtleNotification) {
        notifications.value = notifications.value + notification
    }

    /** Takes [notification] off the waiting notices once it has been shown (Sage's overlay, SageOverlayHost). */
    fun dismiss(notification: SubtleNotification) {
        notifications.value = notifications.value - notification
    }
}
