/*
 * Runs the permissive reset on the IO dispatcher, then reloads state with loading shown. The class
 * adapts this to a suspend lambda.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SystemViewModel.PermissiveResetJob(keepPermissive: Boolean) {
    try {
        withContext(Dispatchers.IO) { runPermissiveReset(keepPermissive) }
    } catch (e: Exception) {
        // A failed reset ends the job here, so no reload follows.
        return
    }
    try {
        // Errors during the reload are swallowed.
        reloadState(showLoading = true)
    } catch (e: Exception) {
    }
}

/** PermissiveResetJob as LambdaDispatch kind 13 launches it (view model, completion, keep flag); the continuation argument is unused. */
class PermissiveResetJob(
    private val viewModel: SystemViewModel,
    completion: Continuation<*>?,
    private val keepPermissive: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.PermissiveResetJob(keepPermissive)
}
