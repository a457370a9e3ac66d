/*
 * Immutable record; extracted may be null, which differs from an empty ExtractedSignals, and
 * createdAt stays a raw string.
 */
package global.tar.greatsage.ui.viewmodel

data class FeedbackEntry(
    val id: String,
    val title: String,
    val source: String,
    val body: String,
    val status: String,
    val extracted: ExtractedSignals?,
    val createdAt: String,
)
