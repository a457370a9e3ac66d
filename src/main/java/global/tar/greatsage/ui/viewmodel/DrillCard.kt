/*
 * Carries one vocabulary item for a drill: its Japanese, reading, romaji and English text,
 * optional examples, level, and new and furigana flags.
 */
package global.tar.greatsage.ui.viewmodel

data class DrillCard(
    val vocabId: String,
    val drillType: String,
    val japanese: String,
    val reading: String,
    val romaji: String,
    val english: String,
    val partOfSpeech: String,
    val exampleJp: String?,
    val exampleEn: String?,
    val isNew: Boolean,
    val level: Int,
    val showFurigana: Boolean,
)
