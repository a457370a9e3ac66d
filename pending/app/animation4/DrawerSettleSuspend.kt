/*
 * Installs a drag-gesture detector that sends drag start, each drag move and drag end to three
 * separate handler objects. All three are built from the same tracker, the same sheet and post
 * animatables, and the same scope. The end handler also gets the width, the settled state, chat
 * and dp.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.chat.ChatActions
import app.drag.DragTracker
import app.overlay.ResultHandler
import app.quest.DragHandler
import app.worry.MultiActionLambda
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.drawerSettle(
    thickness: DragTracker,
    sheet: Animatable<Float, AnimationVector1D>,
    width: Float,
    state: CoroutineScope,
    peek: MutableState<Boolean>,
    settled: MutableState<*>,
    chat: ChatActions,
    dp: (Float) -> Unit,
    post: Animatable<Float, AnimationVector1D>,
) {
    // All three handlers share the thickness tracker, so any state kept there is seen across
    // start, move and end. No onDragCancel is passed, so the default no-op runs and a cancelled
    // drag never reaches ResultHandler.
    detectDragGestures(
        onDragStart = MultiActionLambda(thickness, 1),
        onDragEnd = ResultHandler(thickness, sheet, width, state, peek, settled, chat, dp, post),
        onDrag = DragHandler(thickness, state, peek, sheet, post),
    )
}
