package global.tar.greatsage.data

/**
 * The latest progress of a quest's work: its stage and message, the project it
 * touches, the size of its change and whether it passed.
 */
data class SystemsProgress(
    val questId: Long,
    val stage: String = "unstarted",
    val message: String = "",
    val project: String = "",
    val files: Int = 0,
    val additions: Int = 0,
    val deletions: Int = 0,
    val passed: Boolean = false,
)
