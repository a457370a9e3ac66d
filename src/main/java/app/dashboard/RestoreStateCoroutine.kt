/*
 * Loads state from the server into SageViewModel3 and caches the state, grid and triggers strings
 * with a timestamp in cachePrefs; a null state or an exception clears loading and sets an error.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

class RestoreStateCoroutine(
    private val viewModel: SageViewModel3,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SageViewModel3, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading starts with any earlier error cleared; the cast requires state to hold a
        // CurseUiState.
        viewModel.state.value = (viewModel.state.value as CurseUiState).copy(isLoading = true, error = null)
        try {
            // coroutineScope waits for LoadStateCoroutine and any children it launches before its
            // triple is destructured.
            val (serverState, grid, triggers) = coroutineScope(LoadStateCoroutine(viewModel))
            if (serverState != null) {
                val now = System.currentTimeMillis()
                // The same now is passed to the restore and stored as "at", so view model and
                // cache share one time.
                viewModel.restoreCachedState(serverState, now, grid, triggers)
                viewModel.cachePrefs?.edit()
                    ?.putString("state", serverState)
                    ?.putString("grid", grid)
                    ?.putString("triggers", triggers)
                    ?.putLong("at", now)
                    ?.apply()
            } else {
                // A missing state is put down to sign-in only when the token is blank.
                val message =
                    if (viewModel.authToken.isBlank()) "Not signed in" else "Failed to load"
                viewModel.state.value = (viewModel.state.value as CurseUiState).copy(isLoading = false, error = message)
            }
        } catch (e: Exception) {
            viewModel.state.value = (viewModel.state.value as CurseUiState).copy(
                isLoading = false,
                error = e.message ?: "Failed to load",
            )
        }
    }
}
