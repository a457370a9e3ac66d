package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun reloadHallsJob(viewModel: TaskViewModel, item: ShoppingItem) {
    withContext(Dispatchers.IO) {
        ShoppingDropRequest(viewModel, item)
    }
    // The refresh runs only if the drop request did not throw. Exceptions propagate to the caller.
    viewModel.refresh()
}
