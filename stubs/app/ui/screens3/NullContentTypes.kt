// Stands in for foundation's lazy list/grid default item content type (LazyDsl's items(contentType = { null })
// lambda), under the numbered names the compiled IndexedLambda casts it to: each takes the item and gives
// no content type (null), as the library's default does.
package app.ui.screens3

object FirstNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

object SecondNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

object ThirdNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

object FourthNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

object FifteenthNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
