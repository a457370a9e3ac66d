/*
 * Screen state; defaults mean no units, null progress, not loading, no error.
 */
package global.tar.greatsage.ui.viewmodel

import kotlin.collections.emptyList

data class JapaneseUiState(
    val units: List<JapaneseUnit> = emptyList(),
    val progress: JapaneseProgress? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
