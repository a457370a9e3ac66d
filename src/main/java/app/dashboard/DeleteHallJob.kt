package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun deleteHallJob(holder: GalleryViewModel, hallId: String) {
    val result = holder.repository.deleteHall(hallId)
    // Unlike the create and item-delete jobs, this passes a message with the result.
    holder.onResult(result, "Hall taken down. Its pieces moved up a level")
}

/** deleteHallJob as the museum screen launches it; the continuation argument is unused. */
class DeleteHallJob(private val holder: GalleryViewModel, private val hallId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteHallJob(holder, hallId)
}
