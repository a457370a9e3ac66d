package app.dashboard

import global.tar.greatsage.data.LibraryAssignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the assigned library entries off the main thread and publishes them, or the failure, to the UI state.
suspend fun LibraryViewModel.libraryOpenCoroutine() {
    // Clears any earlier error so a stale failure message isn't shown while the new load runs.
    stateFlow.value = stateFlow.value.copy(loading = true, error = null)
    try {
        val results = withContext(Dispatchers.IO) {
            libraryAssignmentLoader(this@LibraryViewModel)
        }
        val list = results.component1()
        val reader: LibraryAssignment = results.component2()
        stateFlow.value = stateFlow.value.copy(loading = false, assigned = list, readerBook = reader)
    } catch (e: Exception) {
        // Any failure ends loading, and error is never left null here.
        stateFlow.value = stateFlow.value.copy(loading = false, error = e.message ?: "Could not open the Library")
    }
}
