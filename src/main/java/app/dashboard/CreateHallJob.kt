/*
 * Creates a named hall under the current hallId, passing the result to onResult.
 */
package app.dashboard

internal suspend fun createHallJob(holder: GalleryViewModel, name: String) {
    val repository = holder.repository
    val hallId = holder.state.value.hallId
    val result = repository.createHall(name, hallId)
    holder.onResult(result, null)
}
