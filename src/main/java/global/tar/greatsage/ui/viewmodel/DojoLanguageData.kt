/*
 * Immutable display data for one language; progress is nullable, so it may be absent.
 */
package global.tar.greatsage.ui.viewmodel

data class DojoLanguageData(
    val id: String,
    val name: String,
    val displayName: String,
    val iconEmoji: String,
    val accentColor: String,
    val description: String,
    val progress: DojoProgressData?
)
