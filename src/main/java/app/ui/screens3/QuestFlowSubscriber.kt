/*
 * Runs QuestFlowCollector once per gesture on the given pointer scope, restarting after each
 * release so every new press shows the alarm message again.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun QuestFlowSubscriber(pointerInputScope: PointerInputScope, showAlarmMessage: MutableState<Boolean>) {
    pointerInputScope.awaitEachGesture { QuestFlowCollector(showAlarmMessage) }
}
