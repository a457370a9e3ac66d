/*
 * Immutable snapshot of the black-box screen: entries, a busy flag per action, the opened profile
 * and the last error.
 */
package global.tar.greatsage.ui.viewmodel

data class BlackBoxUiState(
    val entries: List<BlackBoxEntry> = emptyList(),
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val isUploadingImage: Boolean = false,
    val selectedPerson: PersonProfile? = null,
    val isLoadingPerson: Boolean = false,
    val error: String? = null
)
