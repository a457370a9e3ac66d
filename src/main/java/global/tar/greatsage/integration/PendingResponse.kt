package global.tar.greatsage.integration

/**
 * A suggested response to a notification, awaiting the user's decision.
 */
data class PendingResponse(
    val id: String,
    val event: NotificationEvent,
    val suggestedResponse: String,
    val timestamp: Long,
    val importance: String = "medium",
    var status: ResponseStatus = ResponseStatus.PENDING
)
