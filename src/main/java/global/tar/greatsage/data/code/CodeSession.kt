package global.tar.greatsage.data.code

/** A code session; its [engine] is derived from the session id. */
data class CodeSession(
    val id: String,
    val title: String,
    val directory: String,
    val parentID: String?,
    val created: Long,
    val updated: Long,
    val reverted: Boolean = false,
    val terminal: Boolean = false,
    val terminalOpen: Boolean = false,
    val archived: Boolean = false,
    val modelKey: String? = null,
    val runtime: String? = null,
    val subState: String? = null,
    val subHarness: String? = null,
) {
    /**
     * Recomputed from id on each read; as a body property it stays out of equals, hashCode and
     * copy.
     */
    val engine get() = engineOf(id)
}
