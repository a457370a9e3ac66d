package global.tar.greatsage.ui.viewmodel

/**
 * Fetches the raw system state JSON after a verified quest completion.
 */
suspend fun SystemViewModel.completeQuestVerifiedRaw(): String? = fetchSystemState()
