/*
 * Immutable screen snapshot, changed only through copy; its defaults describe an empty, idle
 * screen.
 */
package global.tar.greatsage.ui.viewmodel

data class HabitUiState(
    val habits: List<SageHabit> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
