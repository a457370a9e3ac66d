/*
 * Raw text of a GET to /realm/state via the model's httpGet.
 */
package global.tar.greatsage.ui.viewmodel

suspend fun fetchRealmStateRaw(model: SystemViewModel): String? =
    model.httpGet("/realm/state")
