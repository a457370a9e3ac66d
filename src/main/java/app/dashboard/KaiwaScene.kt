package app.dashboard

/**
 * A conversation scene of the Japanese dojo as /japanese/kaiwa/scene returns it: its key, English
 * and Japanese titles, the lines spoken in order and the role the learner plays.
 */
data class KaiwaScene(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val titleJp: String,
    @JvmField val lines: List<KaiwaLine>,
    @JvmField val role: String,
)
