/*
 * Hides the hint at once, then shows it again after three seconds only while the assistant is idle
 * and idleState is false.
 */
package app.actions

public suspend fun idleHintCoroutine(hintState: androidx.compose.runtime.MutableState<Boolean>, idleState: androidx.compose.runtime.MutableState<Boolean>, state: AssistantState) {
    hintState.value = false
    if (state == AssistantState.IDLE && !idleState.value) {
        kotlinx.coroutines.delay(3000L)
        hintState.value = true
    }
}
