package app.state

import global.tar.greatsage.data.SageRepository

/**
 * What the settings screen's server card reads (used by ComposeLambda kind 8): the repository the
 * app's requests go through.
 */
class SettingsState(@JvmField val sageRepository: SageRepository)
