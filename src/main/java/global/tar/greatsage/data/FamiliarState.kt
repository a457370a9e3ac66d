package global.tar.greatsage.data

/**
 * State of the familiar shown to the user.
 */
data class FamiliarState(
    val stage: Int = 0,
    val name: String = "",
    val words: String = "",
    val tails: Int = 0,
    val mood: String = "calm",
    val line: String = "",
    val run: Int = 0,
    val best: Int = 0,
    val nextAt: Int? = null,
    val nextName: String? = null,
    val nextTails: Int = 0,
    val nextDays: Int = 0,
)
