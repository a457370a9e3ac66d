package global.tar.greatsage.data.code

/** One day’s spend, split by how it was charged. */
data class UsageDay(
    val date: String,
    val opencode: Double,
    val claude: Double,
    val tokens: Long,
    val tokOpencode: Long = 0,
    val tokClaude: Long = 0,
)
