package app.dashboard

import global.tar.greatsage.data.LibraryAssignment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// Loads the assigned library entries off the main thread and publishes them, or the failure, to the UI state.
suspend fun LibraryViewModel.libraryOpenCoroutine() {
    // Clears any earlier error so a stale failure message isn't shown while the new load runs.
    stateFlow.value = stateFlow.value.copy(loading = true, error = null)
    try {
        val results = withContext(Dispatchers.IO) {
            LibraryAssignmentLoader(this@libraryOpenCoroutine, null).invokeSuspend(Unit) as app.util.Pair2<List<*>, LibraryAssignment?>
        }
        val list = results.first
        val reader: LibraryAssignment? = results.second
        stateFlow.value = stateFlow.value.copy(loading = false, books = list, assigned = reader)
    } catch (e: Exception) {
        // Any failure ends loading, and error is never left null here.
        stateFlow.value = stateFlow.value.copy(loading = false, error = e.message ?: "Could not open the Library")
    }
}

/** libraryOpenCoroutine as ReloadLambda launches it; the continuation argument is unused. */
class LibraryOpenCoroutine(private val viewModel: LibraryViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.libraryOpenCoroutine()
}

/** LibraryViewModel's state flow (a raw MutableStateFlow in the Java class), typed. */
@Suppress("UNCHECKED_CAST")
internal val LibraryViewModel.stateFlow: MutableStateFlow<LibraryUiState>
    get() = state as MutableStateFlow<LibraryUiState>
