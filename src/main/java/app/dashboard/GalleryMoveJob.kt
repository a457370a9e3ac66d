/*
 * Wraps a repository move of one gallery item as a suspend function of a CoroutineScope, handing
 * the move's result and the "Moved" label to the owner's onResult.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Moves a gallery item and reports the result. */
class GalleryMoveJob(
    private val owner: GalleryViewModel,
    private val sourceId: String,
    private val targetId: String,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: GalleryViewModel, sourceId: String, targetId: String, completion: Continuation<*>?) : this(owner, sourceId, targetId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        owner.onResult(owner.repository.moveGalleryItem(sourceId, targetId), "Moved")
    }
}
