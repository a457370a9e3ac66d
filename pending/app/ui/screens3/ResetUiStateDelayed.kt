/*
 * Waits delayMs, then replaces uiState with a copy whose kaiwaVerdict is null and whose other
 * fields are unchanged; a null delay leaves the state alone.
 */
package app.ui.screens3

import kotlinx.coroutines.delay
import app.dashboard.SystemViewModel

suspend fun resetUiStateDelayed(delayMs: Int?, systemViewModel: SystemViewModel) {
    if (delayMs == null) {
        return
    }
    delay(delayMs.toLong())
    systemViewModel.uiState.value = systemViewModel.uiState.value.copy(kaiwaVerdict = null)
}
