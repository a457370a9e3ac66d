package global.tar.greatsage.notification

/**
 * Today's quest counts and streak from /system/state, as fetchSnapshot reads them for the status
 * notifications. Penalties are a subset of pending.
 */
internal data class QuestSnapshot(
    val pending: Int,
    val penalties: Int,
    val done: Int,
    val streak: Int,
)
