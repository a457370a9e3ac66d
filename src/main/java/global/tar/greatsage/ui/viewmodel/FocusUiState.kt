/*
 * Holds one immutable snapshot of focus screen state; every field has a default, so FocusUiState()
 * means no permission, not loading and no rows.
 */
package global.tar.greatsage.ui.viewmodel

data class FocusUiState(
    val hasPermission: Boolean = false,
    val loading: Boolean = false,
    val totalMinutes: Int = 0,
    val apps: List<FocusAppRow> = emptyList(),
    val limits: List<FocusAppRow> = emptyList(),
    val error: String? = null,
    val lastSynced: String? = null,
    val windowLabel: String = "",
    val source: String = "",
)
