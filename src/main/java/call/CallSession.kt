// The call island's handle on the live call, as app/ui/screens3/ComposeBlocks kind 6 calls it.
package call

import android.telecom.CallAudioState
import android.telecom.InCallService
import app.call.CallIsland
import app.call.CallManager

/**
 * The expanded call island's view of the live call: who is speaking, the level its bars follow,
 * and the mute / route / hang-up controls. The controls go through the bound InCallService the
 * way the island's own actions do (app.island.CallControlAction, app.call.CallAction); with no
 * bound service or no live call they do nothing.
 */
object CallSession {
    /** TRUE when the local user spoke last, FALSE when the other side did, null when nobody is speaking. */
    fun speakingSide(): Boolean? = CallIsland.isRecentCall()

    /** The level (0..1) the island's voice bars and ring follow. */
    fun outputLevel(): Float = CallIsland.getRingScale()

    fun setMuted(muted: Boolean) {
        val service: InCallService? = CallManager.callService
        service?.setMuted(muted)
    }

    /** True routes the audio to the wired headset or earpiece, false to the speaker. */
    fun setEarpiece(earpiece: Boolean) {
        val service: InCallService? = CallManager.callService
        service?.setAudioRoute(if (earpiece) CallAudioState.ROUTE_WIRED_OR_EARPIECE else CallAudioState.ROUTE_SPEAKER)
    }

    /** Hangs up the primary call. */
    fun end() {
        val call = CallManager.getPrimaryCall() ?: return
        CallManager.findCall(call.key)?.disconnect()
    }
}
