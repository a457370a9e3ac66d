package call

/** The other side of a call; [name] is its display name, null when the call has no known contact. */
class CallPeer(private val displayName: String?) {
    fun name(): String? = displayName?.takeIf { it.isNotBlank() }
}
