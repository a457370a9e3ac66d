/*
 * Delegates to fetchSystemState and exposes its result as a nullable String.
 */
package global.tar.greatsage.ui.viewmodel

suspend fun SystemViewModel.loadStateRaw(): String? = fetchSystemState()
