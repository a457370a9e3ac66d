package app.dashboard

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.integration.IntegrationManager
import app.integration.PendingResponse
import app.integration.StatusStore
import app.overlay.Escalation
import app.overlay.PendingRequests
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.data.SageRepository
import app.integration.IntegrationSettings
import global.tar.greatsage.integration.ReplyActionStore
import global.tar.greatsage.integration.ResponseStatus as ReplyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The messaging integrations' view model (the Integrations page, the activity log, escalated
 * messages). It follows the gateway's events (EventCollectionJob: pending responses, activity
 * entries, consultation requests) and the permission status (StateObserveJob), keeps the suggested
 * replies in the integration manager ([responseStore]) and sends the approved ones.
 */
class IntegrationViewModel2(
    @JvmField val sageRepository: SageRepository,
    @JvmField val context: Context,
) : ViewModel() {
    @JvmField
    val responseStore: IntegrationManager = IntegrationManager.Companion.get(context)

    @JvmField
    val statusStore = StatusStore(context)

    @JvmField
    val _uiState: L7.U_2 = L7.J_2.b(IntegrationUiState())

    @Suppress("UNCHECKED_CAST")
    val uiState: MutableStateFlow<IntegrationUiState>
        get() = _uiState as MutableStateFlow<IntegrationUiState>

    init {
        viewModelScope.launch { EventCollectionJob(this@IntegrationViewModel2).run() }
        viewModelScope.launch { StateObserveJob(this@IntegrationViewModel2).run() }
        reportIntegrationStatus()
    }

    /**
     * Copies the integration status into the page's state: the settings, the pending replies and
     * the activity log as the manager holds them, the permissions as the status store read them.
     */
    fun reportIntegrationStatus() {
        val permissions = statusStore.callFlow.value
        @Suppress("UNCHECKED_CAST")
        uiState.value = uiState.value.copy(
            settings = responseStore.preferences.settingsState.value as IntegrationSettings,
            pendingResponses = responseStore.pendingState.value as List<*>,
            activityLog = responseStore.activityState.value as List<*>,
            notificationAccessGranted = permissions.notificationAccessGranted,
            contactsPermissionGranted = permissions.contactsGranted,
            smsPermissionGranted = permissions.smsGranted,
        )
    }

    /**
     * Sends a pending reply: [editedText] when the user changed it, else the suggestion. The reply
     * goes through the notification's direct-reply action, else the app's messenger opens with it; the
     * entry then shows sent (and leaves the list after three seconds) or failed.
     */
    fun approveResponse(id: String, editedText: String?) {
        val pending = findPending(id) ?: return
        val text = editedText ?: pending.suggestedResponse
        setStatus(pending, ReplyStatus.APPROVED)
        viewModelScope.launch(Dispatchers.IO) {
            val sent = sendReply(pending, text)
            setStatus(pending, if (sent) ReplyStatus.SENT else ReplyStatus.FAILED)
            if (sent) {
                delay(3000)
                IntegrationManager.removePendingResponse(responseStore, pending.id)
                reportIntegrationStatus()
            }
        }
    }

    /** Marks a pending reply rejected; it leaves the list after a second. */
    fun rejectResponse(id: String) {
        val pending = findPending(id) ?: return
        setStatus(pending, ReplyStatus.REJECTED)
        viewModelScope.launch {
            delay(1000)
            IntegrationManager.removePendingResponse(responseStore, pending.id)
            reportIntegrationStatus()
        }
    }

    /**
     * Posts the escalation notification of a pending response: the message is kept as an overlay
     * request under its response id, and tapping the notification opens the app with that id as
     * "overlay_session_id" (PendingOverlayJob shows it in the overlay).
     */
    fun postEscalationNotification(event: SageEvent.PendingResponse) {
        PendingRequests.entries[event.responseId] = Escalation(
            event.responseId, event.sender, event.originalMessage, event.suggestedResponse, event.timestamp,
        )
        // The launcher activity (MainActivity) hands the extra to the app root.
        val intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
            .putExtra("overlay_session_id", event.responseId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val tap = PendingIntent.getActivity(
            context, event.responseId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, "sage_escalation_channel")
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(event.sender)
            .setContentText(event.originalMessage)
            .setStyle(NotificationCompat.BigTextStyle().bigText(event.originalMessage))
            .setPriority(if (event.importance == "critical") NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .build()
        try {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .notify(event.responseId.hashCode(), notification)
        } catch (e: SecurityException) {
            Log.w("IntegrationVM", "Notification permission missing", e)
        }
    }

    // The list's own id or the gateway's response id of the message it answers.
    @Suppress("UNCHECKED_CAST")
    private fun findPending(id: String): PendingResponse? =
        (responseStore.pendingState.value as List<PendingResponse>).firstOrNull { it.id == id || it.event.notificationKey == id }

    private fun setStatus(pending: PendingResponse, status: ReplyStatus) {
        pending.status = status
        @Suppress("UNCHECKED_CAST")
        responseStore.pendingState.value = (responseStore.pendingState.value as List<PendingResponse>).toList()
        reportIntegrationStatus()
    }

    private fun sendReply(pending: PendingResponse, text: String): Boolean {
        val event = pending.event
        return try {
            if (event.hasReplyAction && ReplyActionStore.getInstance().sendDirectReply(context, event.app, event.sender, text)) {
                true
            } else {
                // The messenger of the reply's app, as the other version's IntegrationManager.sendReply picks it (a
                // gateway's reply carries no package); an SMS goes to the package that posted the message.
                when (event.app) {
                    "telegram" -> responseStore.openAppWithReply(text, "org.telegram.messenger")
                    "signal" -> responseStore.openAppWithReply(text, "org.thoughtcrime.securesms")
                    "sms" -> responseStore.openAppWithReply(text, event.packageName)
                    "whatsapp" -> responseStore.openAppWithReply(text, "com.whatsapp")
                    else -> false
                }
            }
        } catch (e: Exception) {
            Log.e("IntegrationVM", "Failed to send reply", e)
            false
        }
    }
}

/**
 * The data-class copy of the page's state for Kotlin callers: the fields not named keep their value
 * (the Java class carries it as the compiled copy with a keep-mask).
 */
fun IntegrationUiState.copy(
    settings: IntegrationSettings = this.settings,
    pendingResponses: List<*> = this.pendingResponses,
    activityLog: List<*> = this.activityLog,
    notificationAccessGranted: Boolean = this.notificationAccessGranted,
    contactsPermissionGranted: Boolean = this.contactsPermissionGranted,
    smsPermissionGranted: Boolean = this.smsPermissionGranted,
    isConnected: Boolean = this.isConnected,
    pendingPermissionRequest: String? = this.pendingPermissionRequest,
): IntegrationUiState = IntegrationUiState(
    settings, pendingResponses, activityLog, notificationAccessGranted, contactsPermissionGranted,
    smsPermissionGranted, isConnected, pendingPermissionRequest,
)
