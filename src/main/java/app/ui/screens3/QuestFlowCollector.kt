/*
 * Shows the alarm message while a touch is held. The first press sets showAlarmMessage, and it is
 * cleared when an event arrives with no pressed pointer.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal suspend fun AwaitPointerEventScope.QuestFlowCollector(showAlarmMessage: MutableState<Boolean>) {
    // The down change is not consumed, so other handlers still receive it.
    awaitFirstDown()
    showAlarmMessage.value = true
    // Keep the message visible until every pointer has been lifted
    while (true) {
        val changes = awaitPointerEvent(PointerEventPass.Main).changes
        if (changes.isNullOrEmpty() || changes.none { it.pressed }) break
    }
    // If the gesture coroutine is cancelled mid-press, this reset is skipped and the flag stays
    // true.
    showAlarmMessage.value = false
}
