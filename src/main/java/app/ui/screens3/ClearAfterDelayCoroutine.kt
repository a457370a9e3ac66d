/*
 * Waits 1.4 seconds and then clears the state, but only when flag is true.
 */
package app.ui.screens3

public suspend fun <T> clearAfterDelayCoroutine(flag: Boolean, stateHolder: androidx.compose.runtime.MutableState<T?>) {
    if (flag) {
        kotlinx.coroutines.delay(1400L)
        stateHolder.value = null
    }
}
