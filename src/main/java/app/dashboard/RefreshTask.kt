package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shopping form's submit job, as ItemSubmitter launches it in the view model's scope: posts the new
 * item's JSON [payload] (ShoppingPostRequest, POST /shopping, off the main thread), then reloads the
 * lists. Used by that caller and its siblings (ReloadHallsJob, PurchaseLogJob). A failing request
 * propagates before the reload; the continuation argument is unused.
 */
class RefreshTask(
    private val viewModel: TaskViewModel,
    private val payload: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ShoppingPostRequest(viewModel, payload, null).invokeSuspend(Unit) }
        viewModel.refresh()
    }
}
