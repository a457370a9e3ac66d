/*
 * Runs tap detection on a message view. A long press builds a CopyMessageAction of kind 1 for the
 * context and message and calls it with the press offset. A tap goes to an ActionLambda over the
 * state, the text and the context.
 */
package app.ui.screens3

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.actions.ActionLambda

class ContextActionHandler(
    private val context: Context,
    private val message: ChatMessage,
    private val state: MutableState<Any?>,
    private val text: androidx.compose.ui.text.AnnotatedString,
) {
    suspend fun invoke(layout: PointerInputScope) {
        layout.detectTapGestures(
            onLongPress = { CopyMessageAction(1, context, message)(it) },
            onTap = ActionLambda(state, text, context, 3) as (androidx.compose.ui.geometry.Offset) -> Unit,
        )
    }
}
