/*
 * Moves one hall to a new hall id through the view model's repository as a suspend lambda, then
 * passes the result to onResult with the message "Hall moved".
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HallMover(
    private val outer: GalleryViewModel,
    private val hallId: String,
    private val newHallId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the continuation and delegates to the primary constructor.
     */
    constructor(outer: GalleryViewModel, hallId: String, newHallId: String, completion: Continuation<*>?) : this(outer, hallId, newHallId)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = outer.repository.moveHall(hallId, newHallId)
        outer.onResult(result, "Hall moved")
    }
}
