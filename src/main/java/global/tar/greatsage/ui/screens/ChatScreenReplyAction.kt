package global.tar.greatsage.ui.screens

import androidx.compose.runtime.MutableState

// "Reply" action for a message bubble: marks the message as the one being replied to.
private class ChatScreenReplyAction(
    private val message: ChatMessage,
    private val replyingTo: MutableState<ChatMessage?>,
) : () -> Unit {
    /**
     * Overwrites any previous target, so only one message is replied to at a time.
     */
    override fun invoke() { replyingTo.value = message }
}
