package global.tar.greatsage.ui.screens.library

/**
 * Content type for an indexed entry of the library grid; always null.
 */
class IndexedItemType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This read keeps the bounds check, so a bad index still throws.
        items[index]
        return null
    }
}
