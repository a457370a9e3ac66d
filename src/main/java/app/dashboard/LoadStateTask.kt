package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The contact sheet's delete action (ActionLambda2 kind 5) launches it in the contacts view
 * model's scope with the shown contact's id. It runs ContactFetchRequest (the DELETE of
 * baseUrl/contacts/id with the bearer token) off the main thread, then reloads the list; a failed
 * request shows its message as the error and keeps the contacts shown.
 */
class LoadStateTask(
    private val viewModel: MealPlanViewModel,
    private val contactId: String
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: MealPlanViewModel, contactId: String, completion: Continuation<*>?) : this(viewModel, contactId)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withContext(Dispatchers.IO) {
                // Block: the DELETE of baseUrl/contacts/id with the bearer token.
                (ContactFetchRequest(viewModel, contactId, null).invokeSuspend(Unit) as java.io.Closeable).close()
            }
            viewModel.refresh()
        } catch (e: Exception) {
            viewModel.uiState.value = ContactUiState.`copy$default`(viewModel.uiState.value as ContactUiState, null, false, e.message, null, 9)
        }
    }
}
