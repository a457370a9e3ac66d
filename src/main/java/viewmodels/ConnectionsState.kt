package viewmodels

/**
 * Used by ComposeBlocks' connections page: whether the app has notification access, and which
 * messaging channels are switched on.
 */
data class ConnectionsState(
    val notificationAccess: Boolean = false,
    val access: ChannelAccess = ChannelAccess(),
)

/** Which messaging channels Sage reads and replies on, one flag per channel key. */
data class ChannelAccess(
    val telegram: Boolean = false,
    val signal: Boolean = false,
    val sms: Boolean = false,
    val whatsapp: Boolean = false,
)
