package app.dashboard

import global.tar.greatsage.data.LibrarySession
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the page through the backend and settles the reader state from the reply.
 * The server page never falls below the page shown. Failures are ignored, and
 * [pendingLoad] is always released afterwards.
 */
internal suspend fun LibraryViewModel.bookPageJob(
    previousWordsDelta: Int,
    snapshot: LibraryUiState,
    session: LibrarySession,
) {
    try {
        val result = withContext(Dispatchers.IO) { SessionHeartbeatCall(this@bookPageJob, session, snapshot, null).invokeSuspend(Unit) as ReadingBeat }
        val current = state.value as LibraryUiState
        // With no book this counts as one page, which caps intendedPage at 0.
        val totalPages = current.readerBook?.pages?.size ?: 1
        // On the last page the next page equals the shown one: page 4 of 5 gives min(5, 4) = 4.
        val intendedPage = (snapshot.pageIndex + 1).coerceAtMost(totalPages - 1)

        val resolvedPage = when {
            // Locked: stay on the page currently shown.
            result.doneForQuest -> current.pageIndex
            // More words read and a next page exists: take it.
            result.pagesQualified > previousWordsDelta && intendedPage != snapshot.pageIndex -> intendedPage
            // Otherwise use the page the server suggests, if any.
            else -> result.unmarkedPage ?: intendedPage
        }
        // The server page is never below the high-water mark: resolved 3 and high-water 5 give 5.
        val confirmedPage = maxOf(resolvedPage, result.unlockedThrough)

        state.value = LibraryUiState(
            current.loading, null, current.books, current.assigned, current.openSlug, current.reading,
            current.generating, current.session, current.readerBook, resolvedPage, confirmedPage,
            result.dwellMs, result.qualified, result.pagesQualified, result.pagesTarget, result.doneForQuest,
            current.summary, current.submitting, current.showSummary, current.audiobook, current.audioMode,
        )
    } catch (_: Exception) {
        // Failures leave the state as it is.
    } finally {
        // This runs in finally, so a failure or cancellation still releases the next load.
        pendingLoad = false
    }
}

/** bookPageJob as LibraryViewModel.resumeSession launches it; the continuation argument is unused. */
class ResumeSessionJob(
    private val viewModel: LibraryViewModel,
    private val previousPagesQualified: Int,
    private val snapshot: LibraryUiState,
    private val session: LibrarySession,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.bookPageJob(previousPagesQualified, snapshot, session)
}
