/*
 * Immutable record of one person, with total and negative appearance counts and phrase and pattern
 * lists; classification and summary may be null.
 */
package global.tar.greatsage.ui.viewmodel

data class PersonProfile(
    val id: String,
    val name: String,
    val classification: String?,
    val appearanceCount: Int,
    val negativeAppearanceCount: Int,
    val commonPhrases: List<String>,
    val patterns: List<String>,
    val summary: String?,
    val lastSeen: String
)
