package global.tar.greatsage.data

/**
 * The setup for a permissive session: the opening line, the topic, the picked mission and focus, its named
 * stages, and the target duration.
 */
data class PermissiveStart(
    val id: Long,
    val opening: String = "",
    /** The topic prompt. */
    val topicTitle: String = "",
    /** Where [topicTitle] came from. */
    val topicSource: String = "",
    /** The picked mission type. */
    val mission: String = "talk",
    /** The mission's display name. */
    val missionTitle: String = "Open talk",
    /** The picked focus, or null if there is none. */
    val focus: PermissiveFocus? = null,
    val stages: List<String> = emptyList(),
    /** Target duration, ms. */
    val targetMs: Long = 5 * 60_000L,
)
