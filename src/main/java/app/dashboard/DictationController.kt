package app.dashboard

import android.util.Log
import global.tar.greatsage.data.SageEvent
import global.tar.greatsage.integration.ReplyActionStore

/**
 * Carries out a send_command from Sage: sends the message through the reply action stored from the
 * recipient's notification in that app (lost from the first commit; written from its caller,
 * SageEventCollector3, which runs it on the IO dispatcher). The conversation title is tried when
 * no action is stored under the recipient's name.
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
            Log.w(TAG, "No reply action for ${command.recipient} on ${command.app}; not sent")
        }
    }

    private companion object {
        const val TAG = "SendCommand"
    }
}
