package chat

/** The transcript of a call's conversation: its messages in order and the people in it. */
data class Conversation(
    val messages: List<Message>,
    val participants: List<Participant>,
) {
    data class Message(val senderId: String, val text: String)

    data class Participant(val id: String, val name: String, val isMe: Boolean)

    fun participant(id: String): Participant? = participants.firstOrNull { it.id == id }
}
