package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun deleteGalleryItemJob(holder: GalleryViewModel, itemId: String) {
    val result = holder.repository.deleteGalleryItem(itemId)
    // Passes no message along with the result, like createHallJob.
    holder.onResult(result, null)
}

/** deleteGalleryItemJob as the museum screen launches it; the continuation argument is unused. */
class DeleteGalleryItemJob(private val holder: GalleryViewModel, private val itemId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteGalleryItemJob(holder, itemId)
}
