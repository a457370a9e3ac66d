package global.tar.greatsage.data

/** One thread summary. */
data class ThreadSummary(
    val id: String,
    val day: String,
    val title: String,
    val preview: String,
    val messageCount: Int,
    val lastActivity: String,
)
