package app.dashboard

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.integration.SocialSender
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.integration.ReplyActionStore
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Carries out a send_command from Sage: sends the message through the reply action stored from the
 * recipient's notification in that app (used by SageEventCollector3, which runs it on the IO
 * dispatcher). The conversation title is tried when no action is stored under the recipient's name.
 * Without a stored action SocialSender sends it on the command's app as its platform (its name in
 * lower case: "whatsapp", "telegram", "signal", "sms"), with the command's handle, and the outcome
 * goes to IntegrationSendHandler on the main thread (a log line, or the permission the page should
 * ask for).
 */
class DictationController(
    private val command: SageEvent.SendCommand,
    private val host: IntegrationViewModel2,
) {
    fun run() {
        val store = ReplyActionStore.getInstance()
        var sent = store.sendDirectReply(host.context, command.app, command.recipient, command.message)
        val title = command.conversationTitle
        if (!sent && !title.isNullOrBlank() && title != command.recipient) {
            sent = store.sendDirectReply(host.context, command.app, title, command.message)
        }
        if (sent) {
            Log.d(TAG, "Sent to ${command.recipient} on ${command.app}")
        } else {
            val result = SocialSender(host.context).sendMessage(command.recipient, command.message,
                command.app.lowercase(Locale.ROOT), command.recipientHandle)
            @Suppress("UNCHECKED_CAST")
            host.viewModelScope.launch(Dispatchers.Main, block = IntegrationSendHandler(result, host, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    private companion object {
        const val TAG = "SendCommand"
    }
}
