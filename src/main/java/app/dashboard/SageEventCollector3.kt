/*
 * Reacts to each SageEvent from the repository flow: it updates the host's connection flag, keeps
 * pending responses and activity entries in the response store, and drives the floating bubble and
 * overlay. Events are handled one at a time on the collecting coroutine, so a slow branch delays
 * the next event; only SendCommand moves its work into a separate job. Event kinds without a
 * branch are ignored.
 */
package app.dashboard

import android.util.Log

import androidx.lifecycle.viewModelScope

import app.integration.ActivityEntry
import app.integration.NotificationEvent
import app.island.TaggedAction
import app.mast.MastActionRunner
import app.overlay.FloatingBubble
import app.overlay.SageOverlayManager
import app.reader.PaletteMapper

import global.tar.greatsage.data.SageEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SageEventCollector3(
    private val host: IntegrationViewModel2
) : FlowCollector<SageEvent> {
    override suspend fun emit(value: SageEvent) {
        val event = value
        when (event) {
            is SageEvent.Connected -> {
                host.uiState.value = host.uiState.value.copy(isConnected = true)
                // Status is reported only on connect, after isConnected is already true.
                host.reportIntegrationStatus()
            }

            is SageEvent.Disconnected -> {
                host.uiState.value = host.uiState.value.copy(isConnected = false)
            }

            is SageEvent.PendingResponse -> {
                // The message is rebuilt as a NotificationEvent carrying responseId and stored
                // with its suggested reply and importance before any escalation, so it is pending
                // in both the overlay and the notification paths.
                val pending = NotificationEvent(
                    event.app,
                    "",
                    event.sender,
                    event.originalMessage,
                    event.conversationTitle,
                    event.isGroup,
                    event.timestamp,
                    false,
                    event.responseId,
                )
                host.responseStore.addPendingResponse(pending, event.suggestedResponse, event.importance)
                // Only "high" and "critical" escalate. With the bubble showing, the overlay asks
                // the user to approve or edit. Otherwise a notification is posted, whose tap shows
                // the message in the overlay; the response stays pending until then.
                if (event.importance == "high" || event.importance == "critical") {
                    val bubble = FloatingBubble.getInstance(host.context)
                    val overlay = SageOverlayManager.getInstance(host.context)
                    // Both singletons are fetched with the host's context; the overlay is used
                    // only when the bubble is on screen.
                    if (bubble.isShowing) {
                        overlay.showMessage(
                            sender = event.sender,
                            message = event.originalMessage,
                            onReply = PaletteMapper(13, host, event) as (String) -> Unit,
                            onDismissed = MastActionRunner(20, host, event),
                        )
                    } else {
                        host.postEscalationNotification(event)
                    }
                } else {
                    host.postEscalationNotification(event)
                }
            }

            is SageEvent.ConsultationRequest -> {
                // Consultations are declined at once with a dismiss reply; a failed send is
                // dropped silently.
                try {
                    host.sageRepository.sendConsultationReply(event.consultationId, "dismiss")
                } catch (_: Exception) {
                }
            }

            is SageEvent.SageInsight -> {
                // Any failure here, including getting the singletons, is logged and swallowed so
                // the flow keeps being collected.
                try {
                    val bubble = FloatingBubble.getInstance(host.context)
                    val overlay = SageOverlayManager.getInstance(host.context)
                    // The pulse starts before the insight is shown, and the dismiss action is
                    // built on the same bubble.
                    bubble.startPulse()
                    overlay.showInsight(
                        event.title,
                        event.content,
                        event.insightType,
                        dismissAction = TaggedAction(bubble, 22),
                    )
                } catch (e: Exception) {
                    Log.e("IntegrationVM", "Failed to show insight", e)
                }
            }

            is SageEvent.ActivityLog -> {
                // Entries are stored as received; the debug log repeats action, sender and
                // importance.
                host.responseStore.addActivityEntry(
                    ActivityEntry(
                        event.responseId,
                        event.app,
                        event.sender,
                        event.originalMessage,
                        event.action,
                        event.suggestedResponse,
                        event.importance,
                        event.timestamp,
                    )
                )
                Log.d("IntegrationManager", "Activity logged: ${event.action} - ${event.sender} (${event.importance})")
            }

            is SageEvent.SendCommand -> {
                val command = event
                // Dictation runs on Dispatchers.IO in the view model's scope, so emit returns at
                // once and the job ends when that scope is cancelled.
                host.viewModelScope.launch(Dispatchers.IO) {
                    DictationController(command, host).run()
                }
            }

            else -> {}
        }
    }
}
