/*
 * Works as a no-argument callback that runs one SystemViewModel operation chosen by the kind given
 * at construction. Some kinds write the UI state directly with copy, clearing one field and
 * keeping the rest. Others call view model methods, and several kinds share the same call.
 */
package app.ui.screens3

import app.dashboard.SystemViewModel

class SystemUiResetAction(
    private val vm: SystemViewModel,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                vm._uiState.value = vm._uiState.value.copy(pendingSession = null)
            }
            1 -> {
                // Kind 1 cancels and forgets any stored poll job before it clears the result
                // field.
                vm.pollJob?.cancel(null)
                vm.pollJob = null
                vm._uiState.value = vm._uiState.value.copy(result = null)
            }
            2 -> {
                vm.refresh()
            }
            3 -> {
                vm.reloadState(true)
            }
            4 -> {
                vm.clearDrops()
            }
            5 -> {
                vm.clearNotice()
            }
            6 -> {
                vm.clearFlag()
            }
            7 -> {
                vm._uiState.value = vm._uiState.value.copy(relicResult = null)
            }
            8 -> {
                vm.refresh()
            }
            9 -> {
                vm.reloadState(false)
            }
            10 -> {
                vm.clearFlag()
            }
            11 -> {
                vm.clearDrops()
            }
            12 -> {
                vm.clearNotice()
            }
            else -> {
                // Any kind outside 0 to 12, including negative values, ends up here.
                vm.resetState()
            }
        }
    }
}
