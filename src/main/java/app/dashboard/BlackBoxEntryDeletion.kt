package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * CatalogViewModel.deleteBlackBoxEntry's coroutine (its caller UiActionLambda kind 3, the black box
 * sheet's delete): it runs BlackBoxEntryDeleter for the
 * entry (deleted on the backend; the entry leaves the list only once the delete is confirmed, and a
 * failure shows its message as the error). The continuation argument is unused.
 */
class BlackBoxEntryDeletion(
    private val viewModel: CatalogViewModel,
    private val id: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BlackBoxEntryDeleter(viewModel, id).run()
    }
}
