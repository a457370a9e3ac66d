package global.tar.greatsage.integration

import android.content.Context
import android.util.Log
import app.integration.ActivityEntry

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Central coordinator for messaging integrations.
 * 
 * Flow:
 * 1. Captured notifications are rate limited and emitted to outgoingEvents
 * 2. Suggested replies are added to pendingResponses
 * 3. User approves/rejects -> approved replies are sent via a direct reply
 *    action or a share intent
 */
class IntegrationManager private constructor(
    private val context: Context
) {
    companion object {
        private const val TAG = "IntegrationManager"
        private const val MAX_PENDING_RESPONSES = 20
        private const val MAX_EVENTS_PER_MINUTE = 10

        @Volatile
        private var instance: IntegrationManager? = null

        /**
         * Keeps only the application context, so the singleton never holds an Activity; the second
         * null check inside the lock stops two threads from both creating an instance.
         */
        fun getInstance(context: Context): IntegrationManager {
            return instance ?: synchronized(this) {
                instance ?: IntegrationManager(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * SupervisorJob lets one failing launch fail alone without cancelling the other jobs in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val repository = IntegrationRepository(context)
    
    // Outgoing events to be sent to backend
    private val _outgoingEvents = MutableSharedFlow<NotificationEvent>(
        replay = 0,
        extraBufferCapacity = 50
    )
    /**
     * With no replay, a collector only sees events emitted after it subscribes; up to 50 can wait
     * in the buffer before emit suspends.
     */
    val outgoingEvents: SharedFlow<NotificationEvent> = _outgoingEvents.asSharedFlow()
    
    // Pending responses awaiting user approval
    private val _pendingResponses = MutableStateFlow<List<PendingResponse>>(emptyList())
    val pendingResponses: StateFlow<List<PendingResponse>> = _pendingResponses.asStateFlow()
    
    // Activity log for auditing
    private val _activityLog = MutableStateFlow<List<ActivityEntry>>(emptyList())
    val activityLog: StateFlow<List<ActivityEntry>> = _activityLog.asStateFlow()
    
    // Rate limiting
    private val eventTimestamps = mutableListOf<Long>()
    
    // Integration settings from the repository
    val settings = repository.settings
    
    // Check which integrations are enabled
    fun isIntegrationEnabled(appKey: String): Boolean {
        val currentSettings = repository.settings.value
        return when (appKey) {
            "whatsapp" -> currentSettings.whatsappEnabled
            "telegram" -> currentSettings.telegramEnabled
            "sms" -> currentSettings.smsEnabled
            "signal" -> currentSettings.signalEnabled
            else -> false
        }
    }
    
    fun setIntegrationEnabled(appKey: String, enabled: Boolean) {
        repository.setIntegrationEnabled(appKey, enabled)
    }
    
    fun setResponseMode(mode: String) {
        repository.setResponseMode(mode)
    }
    
    /**
     * Queues a captured notification for the server, limited per minute
     */
    fun handleNotification(event: NotificationEvent) {
        val now = System.currentTimeMillis()
        
        // Rate limiting check
        eventTimestamps.removeAll { now - it > 60_000 }
        if (eventTimestamps.size >= MAX_EVENTS_PER_MINUTE) {
            Log.w(TAG, "Rate limit exceeded, dropping notification")
            return
        }
        // Only accepted events are recorded, so dropped notifications never extend the limit.
        eventTimestamps.add(now)
        
        scope.launch {
            // Emit for backend processing
            _outgoingEvents.emit(event)
            
            Log.d(TAG, "Notification queued for server: ${event.app} - ${event.sender}")
        }
    }
    
    /**
     * Add an activity entry at the front, keeping the newest 100
     */
    fun addActivityEntry(entry: ActivityEntry) {
        // Newest entry goes first; anything past 100 is cut from the oldest end.
        val current = _activityLog.value.toMutableList()
        current.add(0, entry)

        if (current.size > 100) {
            _activityLog.value = current.take(100)
        } else {
            _activityLog.value = current
        }

        Log.d(TAG, "Activity logged: ${entry.action} - ${entry.sender} (${entry.importance})")
    }

    /**
     * Add a pending response for user review
     */
    fun addPendingResponse(
        event: NotificationEvent,
        suggestedResponse: String,
        importance: String = "medium"
    ) {
        val pending = PendingResponse(
            id = UUID.randomUUID().toString(),
            event = event,
            suggestedResponse = suggestedResponse,
            timestamp = System.currentTimeMillis(),
            importance = importance
        )
        val current = _pendingResponses.value.toMutableList()
        // At the cap of 20 the oldest entries at the front are dropped, so the list never exceeds
        // 20 and new items go last.
        while (current.size >= MAX_PENDING_RESPONSES) {
            current.removeAt(0)
        }
        current.add(pending)
        _pendingResponses.value = current

        Log.d(TAG, "Added pending response: ${pending.id}")
    }
    
    /**
     * Approve and send a pending response
     */
    fun approveResponse(responseId: String, editedText: String? = null) {
        val current = _pendingResponses.value.toMutableList()
        val index = current.indexOfFirst { it.id == responseId }
        if (index == -1) return
        
        val pending = current[index]
        // A null edit falls back to the suggestion, while an empty edit is sent as it stands.
        val textToSend = editedText ?: pending.suggestedResponse
        
        // The status is changed on the shared object itself, not on a copy.
        pending.status = ResponseStatus.APPROVED
        _pendingResponses.value = current
        
        // Send the reply off the main thread
        scope.launch(Dispatchers.IO) {
            val sent = sendReply(pending.event, textToSend)
            pending.status = if (sent) ResponseStatus.SENT else ResponseStatus.FAILED
            _pendingResponses.value = current.toList()
            
            // Clean up after delay
            if (sent) {
                kotlinx.coroutines.delay(3000)
                removeResponse(responseId)
            }
        }
    }
    
    /**
     * Reject a pending response
     */
    fun rejectResponse(responseId: String) {
        val current = _pendingResponses.value.toMutableList()
        val index = current.indexOfFirst { it.id == responseId }
        if (index == -1) return
        
        current[index].status = ResponseStatus.REJECTED
        _pendingResponses.value = current
        
        // The one-second delay leaves the REJECTED state visible before the entry disappears.
        scope.launch {
            kotlinx.coroutines.delay(1000)
            removeResponse(responseId)
        }
    }
    
    /**
     * Has no effect if the id is already gone.
     */
    private fun removeResponse(responseId: String) {
        _pendingResponses.value = _pendingResponses.value.filter { it.id != responseId }
    }
    
    /**
     * Send reply via a stored direct reply action or fall back to a share intent
     */
    private fun sendReply(event: NotificationEvent, text: String): Boolean {
        return try {
            val replyStore = ReplyActionStore.getInstance()
            
            // Try direct reply first
            if (event.hasReplyAction && replyStore.sendDirectReply(
                    context, event.app, event.sender, text
                )) {
                Log.d(TAG, "Direct reply sent to ${event.sender} on ${event.app}")
                true
            } else {
                // Fallback to share intent (opens app with message ready)
                Log.d(TAG, "No direct reply available, using share intent for ${event.sender}")
                when (event.app) {
                    "telegram" -> sendShareIntent(event, text, "org.telegram.messenger")
                    "signal" -> sendShareIntent(event, text, "org.thoughtcrime.securesms")
                    "sms" -> sendSmsReply(event, text)
                    "whatsapp" -> sendShareIntent(event, text, "com.whatsapp")
                    else -> false
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to send reply", e)
            false
        }
    }
    
    /**
     * Open SMS with pre-filled reply (user can edit and send)
     */
    private fun sendSmsReply(event: NotificationEvent, text: String): Boolean {
        // Targets the package that posted the notification, not a fixed SMS app.
        return sendShareIntent(event, text, event.packageName)
    }
    
    /**
     * Open app with pre-filled message (user can edit and send)
     */
    private fun sendShareIntent(event: NotificationEvent, text: String, targetPackage: String): Boolean {
        return try {
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(android.content.Intent.EXTRA_TEXT, text)
                // With the package fixed, a missing app throws here and the method returns false.
                setPackage(targetPackage)
                // Needed because the context is the application context, not an Activity.
                addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            Log.d(TAG, "Opened $targetPackage with reply")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to open $targetPackage", e)
            false
        }
    }
    
    /**
     * Clear all pending responses
     */
    fun clearPendingResponses() {
        _pendingResponses.value = emptyList()
    }
}
