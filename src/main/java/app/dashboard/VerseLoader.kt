/*
 * Loads the verse of the day on the IO dispatcher, parses it, and publishes it on the view model's
 * state flow. It also keeps the loading flag and the error text up to date.
 */
package app.dashboard

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class VerseLoader(
    private val viewModel: AssistantViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting a load clears any earlier error.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoadingDaily = true, error = null)
        try {
            val content = withContext(kotlinx.coroutines.Dispatchers.IO) {
                VerseOfDayLoad(viewModel, null).invokeSuspend(Unit) as String?
            }
            if (content != null) {
                val verse = viewModel.parseVerse(content)
                // loaded is set only after a verse has been parsed, so a null or failed load
                // leaves it as it was.
                viewModel.loaded = true
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(dailyVerse = verse, isLoadingDaily = false)
            } else {
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoadingDaily = false)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error message.
            throw e
        } catch (e: Exception) {
            // Other failures clear the loading flag and show a message built from the exception
            // text.
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(isLoadingDaily = false, error = "Failed to load verse: ${e.message}")
        }
    }
}
