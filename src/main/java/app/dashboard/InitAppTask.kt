// The focus list's set-a-cap job.
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets one app's daily cap as the focus list's limit picker launches it in SageViewModel2's scope
 * (view model, package or alias, minutes, app label, then the unused continuation of the compiled
 * lambda form). On the pattern of FocusViewModel.setLimit: the cap is posted (SetAppLimit)
 * with a warning at a sixth of the cap, never below 5 minutes, then the list is reloaded (refresh);
 * a failure skips the reload and shows the error.
 */
class InitAppTask(
    private val viewModel: SageViewModel2,
    private val packageOrAlias: String,
    private val minutes: Int,
    private val appLabel: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        try {
            withContext(Dispatchers.IO) {
                SetAppLimit(vm, packageOrAlias, minutes, (minutes / 6).coerceAtLeast(5), appLabel, null).invokeSuspend(Unit)
            }
            vm.refresh()
        } catch (e: Exception) {
            vm.mutableState.value = FocusUiState.copy(vm.mutableState.value as FocusUiState, false, false, e.message, 3)
        }
    }
}
