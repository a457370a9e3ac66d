package app.gallery

/**
 * Used by the museum sheet's "Title it" / "Rename", the name field and its Done action. What is
 * being named: the prompt's [title], the name it starts from, and [save], which hands the new name
 * to the gallery.
 */
class NameDraft(val title: String, val initial: String, val save: (String) -> Unit)

/**
 * Title it (kind 0, a piece: its caption) or Rename (kind 1, a hall: its name): hands [onPrompt] the name draft of
 * the sheet's piece or hall, saving through ItemActionHandler (the gallery's view model's updateCaption or
 * renameHall).
 */
class RenamePromptAction(
    private val onPrompt: (Any?) -> Unit,
    private val sheet: MuseumSheet,
    private val viewModel: app.dashboard.GalleryViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val piece = (sheet as PieceSheet).piece
            onPrompt(NameDraft("Title it", piece.caption ?: "", ItemActionHandler(viewModel, CaptionTarget(piece), 1)))
        } else {
            val hall = (sheet as HallSheet).hall
            onPrompt(NameDraft("Rename hall", hall.name, ItemActionHandler(viewModel, RenameTarget(hall), 0)))
        }
    }
}
