/*
 * Immutable book record whose topicId, coverUrl, pages and progress are optional; pageCount is a
 * separate field that nothing here checks against the pages list size.
 */
package global.tar.greatsage.data

data class LibraryBook(
  val slug: String, val title: String, val author: String, val kind: String, val topicId: String? = null,
  val summary: String, val motif: String, val coverUrl: String? = null,
  val pageCount: Int, val pages: List<LibraryPage> = emptyList(),
  val house: LibraryHouse, val progress: LibraryProgress? = null)
