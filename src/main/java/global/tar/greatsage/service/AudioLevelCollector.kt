/*
 * Writes each emitted audio level straight into the manager's amplitude value, replacing the one
 * before it.
 */
package global.tar.greatsage.service

import kotlinx.coroutines.flow.FlowCollector
import app.overlay.SageOverlayManager

class AudioLevelCollector(
    private val manager: SageOverlayManager
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        manager.amplitude.value = value
    }
}
