/*
 * Ends a library session on the IO dispatcher, then starts libraryOpenCoroutine. The class wraps
 * this as a suspend lambda that ignores its scope.
 */
package app.dashboard

import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.LibrarySession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LibraryViewModel.LibrarySessionJob(session: LibrarySession) {
    withContext(Dispatchers.IO) {
        app.dashboard.EndSessionAction(this@LibrarySessionJob, session, null).invokeSuspend(Unit)
    }
    // Launching in viewModelScope lets this function return without waiting for
    // libraryOpenCoroutine.
    viewModelScope.launch {
        libraryOpenCoroutine()
    }
}

/** LibrarySessionJob as LibraryViewModel.closeSession launches it; the continuation argument is unused. */
class LibrarySessionJob(
    private val viewModel: LibraryViewModel,
    private val session: LibrarySession,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.LibrarySessionJob(session)
}
