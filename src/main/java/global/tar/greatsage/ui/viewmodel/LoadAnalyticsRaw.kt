/*
 * Raw text of a GET to /system/analytics via the model's httpGet.
 */
package global.tar.greatsage.ui.viewmodel

suspend fun loadAnalyticsRaw(model: SystemViewModel): String? =
    model.httpGet("/system/analytics")
