/*
 * Applies submitted text to a gallery item. Mode 0 renames it, and any other mode updates its
 * caption.
 */
package app.gallery

import app.dashboard.GalleryViewModel

class ItemActionHandler(
    private val viewModel: GalleryViewModel,
    private val target: EditTarget,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        when (mode) {
            0 -> {
                // The mode must match the target's type, or the cast throws ClassCastException.
                val id = (target as RenameTarget).item.id
                viewModel.renameHall(id, it)
            }
            else -> {
                val id = (target as CaptionTarget).item.id
                viewModel.updateCaption(id, it)
            }
        }
    }
}
