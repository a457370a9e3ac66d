package app.dashboard

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AudiobookPoller(
    private val viewModel: LibraryViewModel,
    private val bookId: String,
    private val playWhenReady: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // As the reader's open action launches it (view model, slug, play flag, completion); the continuation is unused.
    constructor(viewModel: LibraryViewModel, bookId: String, playWhenReady: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, bookId, playWhenReady)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Any exception other than cancellation, including one mid-poll, stops polling and only records the error.
        try {
            var book = withContext(Dispatchers.IO) {
                AudiobookBySlug(viewModel, bookId, null).invokeSuspend(Unit) as global.tar.greatsage.data.LibraryAudiobook
            }
            viewModel.state.value = (viewModel.state.value as LibraryUiState).copy(audiobook = book, error = null)
            // Poll while the book is still generating and remains the open one.
            while (book.status == "generating" && (viewModel.state.value as LibraryUiState).openSlug == bookId) {
                // Waits 5 s between fetches; a null fetch keeps the previous book and polls again.
                delay(5000)
                val fetched = withContext(Dispatchers.IO) {
                    AudiobookFetch(viewModel, bookId, null).invokeSuspend(Unit) as global.tar.greatsage.data.LibraryAudiobook?
                }
                if (fetched != null) {
                    viewModel.state.value = (viewModel.state.value as LibraryUiState).copy(audiobook = fetched)
                    book = fetched
                }
            }
            // Playback is enabled only if the book ended up ready and is still the open one.
            if (playWhenReady && book.status == "ready" && (viewModel.state.value as LibraryUiState).openSlug == bookId) {
                viewModel.setIncludePages(true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.state.value = (viewModel.state.value as LibraryUiState).copy(
                error = e.message ?: "Could not start the audiobook"
            )
        }
    }
}
