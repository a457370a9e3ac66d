/*
 * Renames a gallery hall through the owner's repository, with the name untrimmed, and reports the
 * result to onResult.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class HallRenamer(
    private val owner: GalleryViewModel,
    private val hallId: String,
    private val newName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = owner.repository.renameHall(hallId, newName)
        owner.onResult(r, null)
    }
}
