/*
 * One unit within a volume: bilingual titles, unlock flag, optional media URLs, vocabulary counts
 * defaulting to zero.
 */
package global.tar.greatsage.ui.viewmodel

data class JapaneseUnit(
    val id: String,
    val volume: String,
    val unitNumber: Int,
    val titleEn: String,
    val titleJa: String,
    val situation: String,
    val isUnlocked: Boolean,
    val illustrationUrl: String? = null,
    val audioIntroUrl: String? = null,
    val totalVocab: Int = 0,
    val masteredCount: Int = 0
)
