package app.overlay

import app.auth.AuthStore
import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the widget's water log; if the request fails, the dashboard goes
 *  back to the glance's water value. */
internal suspend fun OverlayController.refreshAuthStateCoroutine(glance: GlanceData, tokenType: Int) {
    // No context or no device token returns quietly and leaves the dashboard as it is.
    val ctx = resolveContext() ?: return
    val token = AuthStore.getDeviceToken(ctx) ?: return
    val ok =
        withContext(Dispatchers.IO) {
            waterLogRequest(token, tokenType)
        }
    // On failure the dashboard's water value goes back to the glance's figure.
    if (!ok) {
        dashboardState.value =
            dashboardState.value.copy(
                waterMl = glance.waterMl
            )
        HapticShortcuts.error()
    }
}
