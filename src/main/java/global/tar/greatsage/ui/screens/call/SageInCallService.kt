package global.tar.greatsage.ui.screens.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telecom.Call
import android.telecom.InCallService
import app.call.CallAudio
import app.call.CallLogUploader
import app.call.CallManager
import app.call.CallState
import app.call.SageCall
import app.call.SageCallCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * CallManager holds it as callService, SageCallCallback refreshes its notification on every call
 * change, CallLogUploader sends each ended call from it, CallSession mutes and routes audio through it. The
 * app's InCallService as the default phone app: it keeps CallManager's calls (callsById, callsFlow) in step
 * with the system's, shows an ongoing-call notification that opens the call screen, and uploads the call log
 * entry when a call ends; it publishes the call audio (mute, speaker, bluetooth) to CallManager.audioFlow.
 */
class SageInCallService : InCallService() {
    companion object {
        const val CHANNEL_ID = "calls"
        const val NOTIFICATION_ID = 4107
    }

    private val callbacks = HashMap<Call, SageCallCallback>()

    override fun onCreate() {
        super.onCreate()
        CallManager.callService = this
    }

    override fun onDestroy() {
        if (CallManager.callService === this) {
            CallManager.callService = null
        }
        super.onDestroy()
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        @Suppress("UNCHECKED_CAST")
        (CallManager.callsById as HashMap<String, Call>)[keyOf(call)] = call
        val callback = SageCallCallback(this)
        callbacks[call] = callback
        call.registerCallback(callback)
        updateNotification()
        if (call.details.state == Call.STATE_RINGING) {
            CallManager.openCallScreen(this)
        }
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        callbacks.remove(call)?.let { call.unregisterCallback(it) }
        val ended = toSageCall(call, CallState.Ended)
        CallManager.callsById.remove(keyOf(call))
        updateNotification()
        // Calls that never connected are not logged.
        if (ended.connectedAt > 0) {
            @Suppress("UNCHECKED_CAST")
            val upload = CallLogUploader(this, ended, System.currentTimeMillis(), null) as suspend CoroutineScope.() -> Unit
            CallManager.scope.launch(block = upload)
        }
    }

    override fun onCallAudioStateChanged(audioState: android.telecom.CallAudioState) {
        super.onCallAudioStateChanged(audioState)
        CallManager.audioFlow.value = CallAudio(
            audioState.isMuted,
            audioState.route == android.telecom.CallAudioState.ROUTE_SPEAKER,
            audioState.route == android.telecom.CallAudioState.ROUTE_BLUETOOTH,
        )
    }

    /** Publishes the current calls to CallManager and shows (or clears) the ongoing-call notification. */
    fun updateNotification() {
        @Suppress("UNCHECKED_CAST")
        val calls = (CallManager.callsById as HashMap<String, Call>).values.map { toSageCall(it, phaseOf(it.details.state)) }
        @Suppress("UNCHECKED_CAST")
        (CallManager.callsFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = calls
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val primary = CallManager.getPrimaryCall()
        if (primary == null) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Calls", NotificationManager.IMPORTANCE_HIGH))
        val open = PendingIntent.getActivity(
            this, 0,
            Intent(this, CallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val ringing = primary.phase == CallState.Ringing
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_call_incoming)
            .setContentTitle(primary.displayName())
            .setContentText(if (ringing) "Incoming call" else "Ongoing call")
            .setContentIntent(open)
            .setOngoing(true)
            .setCategory(Notification.CATEGORY_CALL)
            .apply { if (ringing) setFullScreenIntent(open, true) }
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun keyOf(call: Call): String = "call-" + System.identityHashCode(call)

    private fun phaseOf(state: Int): CallState = when (state) {
        Call.STATE_RINGING -> CallState.Ringing
        Call.STATE_DIALING -> CallState.Dialing
        Call.STATE_ACTIVE -> CallState.Active
        Call.STATE_HOLDING -> CallState.Holding
        Call.STATE_DISCONNECTING, Call.STATE_DISCONNECTED -> CallState.Ended
        else -> CallState.Connecting
    }

    private fun toSageCall(call: Call, phase: CallState): SageCall {
        val details = call.details
        return SageCall(
            keyOf(call),
            details.handle?.schemeSpecificPart ?: "",
            details.contactDisplayName ?: details.callerDisplayName,
            null,
            phase,
            details.callDirection == Call.Details.DIRECTION_INCOMING,
            details.connectTimeMillis,
            details.can(Call.Details.CAPABILITY_HOLD),
            details.hasProperty(Call.Details.PROPERTY_CONFERENCE),
        )
    }
}
