package components

/**
 * Used by a label lambda of the screens' compiled lambdas, DrawLambda2 kind 5, that gives every key the
 * same label. Only the member called.
 */
object LabelDefaults {
    /** The label of a key that has none of its own: an empty label, so nothing is drawn for it. */
    @JvmStatic
    fun fallback(): String = ""
}
