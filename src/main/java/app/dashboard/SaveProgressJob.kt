package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Opens a book in the reader, as LibraryViewModel.saveProgress launches it: the book slug, or, when it
 * is blank, the topic shelved first through BookSlugLookup (`/library/ensure`); then a reading session
 * started through StartSessionCall (`/library/session/start`), landing on the furthest unlocked page.
 * The arguments come in the caller's order: pages target before quest id, slug after topic id.
 */
class SaveProgressJob(
    private val viewModel: LibraryViewModel,
    private val pagesTarget: Int?,
    private val questId: Long?,
    private val topicId: String?,
    private val slug: String,
    private val topicTitle: String?,
    private val topicAngle: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        // A topic with no slug yet has to be shelved first: flagged while it runs. The mask keeps every
        // field but error and generating.
        state.update(null, LibraryUiState.copy(state.value as LibraryUiState, false, null, null, null, null, false,
            topicId != null && slug.isBlank(), null, null, 0, 0, 0, 0, 0, false, null, false, false, null, false, 0x1FFFBD))
        try {
            val resolvedSlug = if (slug.isNotBlank()) slug else withContext(Dispatchers.IO) {
                BookSlugLookup(viewModel, topicId, topicTitle, topicAngle, null).invokeSuspend(Unit) as String?
            } ?: throw IllegalStateException("Sage could not shelf that topic")
            val payload = withContext(Dispatchers.IO) {
                StartSessionCall(pagesTarget, viewModel, resolvedSlug, questId, null).invokeSuspend(Unit) as StartPayload
            }
            // The reader opens at the furthest unlocked page (a negative value counts as 0); dwell,
            // qualification and summary start fresh. Loading, error, books, assignment and the audio
            // fields are kept.
            state.update(null, LibraryUiState.copy(state.value as LibraryUiState, false, null, null, null, resolvedSlug, true,
                false, payload.session, payload.book, payload.unlockedThrough.coerceAtLeast(0), payload.unlockedThrough, 0,
                payload.session.pagesQualified, payload.session.pagesTarget, false, "", false, false, null, false, 0x1E000F))
        } catch (e: Exception) {
            state.update(null, LibraryUiState.copy(state.value as LibraryUiState, false, e.message ?: "Could not open that book",
                null, null, null, false, false, null, null, 0, 0, 0, 0, 0, false, null, false, false, null, false, 0x1FFFBD))
        }
    }
}
