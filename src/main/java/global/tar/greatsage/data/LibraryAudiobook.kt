/*
 * Immutable audiobook record where only slug and status are required; every other field defaults
 * to null, zero or an empty list.
 */
package global.tar.greatsage.data

data class LibraryAudiobook(
  val slug: String, val status: String, val error: String? = null, val url: String? = null,
  val durationMs: Long = 0, val pages: List<AudioPage> = emptyList(), val words: List<AudioWord> = emptyList(),
  val pagesDone: Int = 0, val pagesTotal: Int = 0)
