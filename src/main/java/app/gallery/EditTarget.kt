package app.gallery

import global.tar.greatsage.data.GalleryHall
import global.tar.greatsage.data.GalleryItem

/**
 * Used by its reader, ItemActionHandler (the museum name prompt's save): what a new name is saved to. A hall's
 * rename (mode 0) reads the hall, a piece's caption (any other mode) the piece; each as its [item], whose id the
 * gallery's view model is handed.
 */
sealed class EditTarget

/** A hall being renamed. */
class RenameTarget(val item: GalleryHall) : EditTarget()

/** A piece being titled (its caption). */
class CaptionTarget(val item: GalleryItem) : EditTarget()
