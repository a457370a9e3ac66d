package app.overlay

import app.auth.AuthStore
import app.ui.components3.HapticShortcuts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sends the widget's water log; if the request fails, the dashboard goes
 *  back to the glance's water value. */
internal suspend fun OverlayController.refreshAuthStateCoroutine(glance: GlanceData, tokenType: Int) {
    // No context or no device token returns quietly and leaves the dashboard as it is.
    val ctx = resolveContext() ?: return
    val token = AuthStore.getDeviceToken(ctx) ?: return
    @Suppress("UNCHECKED_CAST")
    val ok =
        withContext(Dispatchers.IO, WaterLogRequest(token, tokenType, null) as suspend CoroutineScope.() -> Boolean)
    // On failure the dashboard's water value goes back to the glance's figure.
    if (!ok) {
        // Every field but waterMl (mask bit 2048) is kept from the current value.
        dashboardState.value =
            GlanceData.copy(
                dashboardState.value, null, null, null, null, null, null, null, null, null, null, null,
                glance.waterMl, null, null, 0, 0x7FFF and 2048.inv()
            )
        HapticShortcuts.error()
    }
}
