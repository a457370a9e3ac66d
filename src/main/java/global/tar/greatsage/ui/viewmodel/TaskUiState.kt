/*
 * Immutable task-list state whose defaults describe an empty, not-loading, error-free snapshot.
 */
package global.tar.greatsage.ui.viewmodel

data class TaskUiState(
    val tasks: List<SageTask> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
