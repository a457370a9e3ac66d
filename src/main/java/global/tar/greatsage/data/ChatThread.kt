/*
 * Holds one day's chat thread with its title and message history.
 */
package global.tar.greatsage.data

/**
 * Without given messages, history starts as an empty list.
 */
data class ChatThread(
    val id: String,
    val day: String,
    val title: String,
    val today: Boolean,
    val history: List<ThreadMessage> = emptyList(),
)
