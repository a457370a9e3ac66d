/*
 * Maps a list index to its item's content type through delegate; an index outside items throws.
 */
package global.tar.greatsage.ui.screens

private class ChatItemContentTypeFunction(
    private val delegate: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = delegate(items[index])
}
