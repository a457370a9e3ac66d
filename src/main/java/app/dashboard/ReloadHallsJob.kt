/*
 * Sends the ShoppingDropRequest for an item on the IO dispatcher, then refreshes the view model;
 * ReloadHallsJob wraps this as a launchable block.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadHallsJob(viewModel: TaskViewModel, item: ShoppingItem) {
    withContext(Dispatchers.IO) {
        ShoppingDropRequest(viewModel, item, null).invokeSuspend(Unit)
    }
    // This runs only after the request returns; an exception from the request propagates and skips
    // the refresh.
    viewModel.refresh()
}

/** reloadHallsJob as the shopping list launches it; the continuation argument is unused. */
class ReloadHallsJob(private val viewModel: TaskViewModel, private val item: ShoppingItem, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reloadHallsJob(viewModel, item)
}
