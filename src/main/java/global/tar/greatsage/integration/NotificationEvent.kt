package global.tar.greatsage.integration

/**
 * Notification Event — a captured notification from a messaging app.
 *
 * Represents an incoming message parsed from an Android notification.
 */
data class NotificationEvent(
    val app: String,              // "whatsapp", "telegram", "sms", "signal"
    val packageName: String,
    val sender: String,
    val message: String,          // the actual message content
    val conversationTitle: String?, // group chat title if applicable
    val isGroup: Boolean,
    val timestamp: Long,
    val hasReplyAction: Boolean,  // whether notification has a reply action button
    val notificationKey: String   // key of the source notification
) {
    /**
     * Known app keys map to fixed spellings; any other key only gets its first character
     * uppercased, so "matrix" becomes "Matrix".
     */
    fun appDisplayName(): String = when (app) {
        "whatsapp" -> "WhatsApp"
        "telegram" -> "Telegram"
        "sms" -> "SMS"
        "signal" -> "Signal"
        else -> app.replaceFirstChar { it.uppercase() }
    }

    /**
     * The group title wins when set; otherwise the sender names the conversation.
     */
    fun conversationDisplayName(): String = conversationTitle ?: sender
}
