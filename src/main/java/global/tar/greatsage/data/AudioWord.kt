package global.tar.greatsage.data

/** One spoken word, its playback window in ms and the page it belongs to. */
data class AudioWord(
    val word: String,
    val startMs: Long,
    val endMs: Long,
    val page: Int,
)
