/*
 * Returns whatever httpGet yields for the permissive progress endpoint, unchanged.
 */
package global.tar.greatsage.ui.viewmodel

suspend fun SystemViewModel.loadPermissiveRaw() = httpGet("/permissive/progress")
