package global.tar.greatsage.ui.viewmodel

/**
 * Fetches the raw system state JSON after a quest completion.
 */
suspend fun SystemViewModel.completeQuestRaw(): String? = fetchSystemState()
