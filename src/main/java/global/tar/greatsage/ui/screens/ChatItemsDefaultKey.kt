package global.tar.greatsage.ui.screens

// Default content type for list items: none.
private object ChatItemsDefaultContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so no item gets its own content type.
     */
    override fun invoke(p: Any?) = null
}
