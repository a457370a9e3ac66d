package global.tar.greatsage.ui.viewmodel

/**
 * The defaults give an empty list, not loading, with no error.
 */
data class ContractsUiState(
    val contracts: List<ContractItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
