package app.dashboard

import global.tar.greatsage.data.LibrarySession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the page through the backend and settles the reader state from the reply.
 * The server page never falls below the page shown. Failures are ignored, and
 * [pendingLoad] is always released afterwards.
 */
private suspend fun LibraryViewModel.bookPageJob(
    previousWordsDelta: Int,
    snapshot: LibraryUiState,
    session: LibrarySession,
) {
    try {
        val result = withContext(Dispatchers.IO) { SessionHeartbeatCall(session, snapshot) }
        val current = _state.value
        // With no book this counts as one page, which caps intendedPage at 0.
        val totalPages = current.readerBook?.pages?.size ?: 1
        // On the last page the next page equals the shown one: page 4 of 5 gives min(5, 4) = 4.
        val intendedPage = (snapshot.pageIndex + 1).coerceAtMost(totalPages - 1)

        val resolvedPage = when {
            // Locked: stay on the page currently shown.
            result.locked -> current.pageIndex
            // More words read and a next page exists: take it.
            result.wordsDelta > previousWordsDelta && intendedPage != snapshot.pageIndex -> intendedPage
            // Otherwise use the page the server suggests, if any.
            else -> result.newPage ?: intendedPage
        }
        // The server page is never below the high-water mark: resolved 3 and high-water 5 give 5.
        val confirmedPage = maxOf(resolvedPage, result.highWaterPage)

        _state.value = current.copy(
            pageIndex = resolvedPage,
            serverPage = confirmedPage,
            serverEpochMs = result.epochMs,
            lastWordsDelta = result.wordsDelta,
            lastGate = result.gate,
            bookCompleted = result.locked,
            locked = result.locked,
            error = null,
        )
    } catch (_: Exception) {
        // Failures leave the state as it is.
    } finally {
        // This runs in finally, so a failure or cancellation still releases the next load.
        pendingLoad = false
    }
}
