/*
 * Saves a trimmed caption for one gallery item through the owner's repository and hands the result
 * to onResult.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

internal class CaptionUpdater(
    private val owner: GalleryViewModel,
    private val itemId: String,
    private val caption: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val r = owner.repository.updateGalleryCaption(itemId, caption.trim())
        owner.onResult(r, null)
    }
}
