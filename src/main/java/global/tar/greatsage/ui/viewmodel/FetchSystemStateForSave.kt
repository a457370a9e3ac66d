/*
 * Gives save flows a named entry point that returns fetchSystemState's result.
 */
package global.tar.greatsage.ui.viewmodel

internal suspend fun SystemViewModel.fetchSystemStateForSave(): String? = fetchSystemState()
