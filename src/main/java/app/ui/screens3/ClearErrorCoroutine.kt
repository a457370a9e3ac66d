/*
 * After 1.8 seconds, clears an error message if one was present at the start.
 */
package app.ui.screens3

public suspend fun clearErrorCoroutine(state: androidx.compose.runtime.MutableState<String?>) {
    if (state.value != null) {
        kotlinx.coroutines.delay(1800L)
        state.value = null
    }
}
