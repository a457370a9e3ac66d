/*
 * Immutable snapshot of sleep history, latest entry, loading flag and error.
 */
package global.tar.greatsage.ui.viewmodel

data class SleepUiState(
    val history: List<SleepEntry> = emptyList(),
    val last: SleepEntry? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
)
