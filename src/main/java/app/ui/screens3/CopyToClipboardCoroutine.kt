/*
 * Listens on the pointer scope and copies the chat message whenever a long press occurs, using the
 * "Great Sage Message" label.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

public suspend fun copyToClipboardCoroutine(context: android.content.Context, controller: app.ui.screens3.ChatMessage, layout: PointerInputScope) {
    val copy = app.ui.screens3.CopyMessageAction(0, context, controller)
    layout.detectTapGestures(onLongPress = { copy(it) })
}
