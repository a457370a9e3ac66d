package global.tar.greatsage.data

/** One page of text; [startMs]/[endMs] bound its playback. */
data class AudioPage(
    val page: Int,
    val text: String,
    val startMs: Long,
    val endMs: Long,
)
