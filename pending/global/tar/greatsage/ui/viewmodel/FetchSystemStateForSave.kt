package global.tar.greatsage.ui.viewmodel

/**
 * Returns exactly what fetchSystemState returns, with no changes for saving.
 */
private suspend fun SystemViewModel.fetchSystemStateForSave(): String? = fetchSystemState()
