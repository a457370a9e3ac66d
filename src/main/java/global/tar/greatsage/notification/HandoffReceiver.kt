/*
 * Copies text from a broadcast to the system clipboard, shows a short toast, and dismisses the
 * notification whose id came with the intent. The sender must set both extras named in the
 * companion object.
 */
package global.tar.greatsage.notification

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat

class HandoffReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Without the text extra it returns before touching the clipboard, so the notification
        // stays up.
        val text = intent.getStringExtra(ExtraText) ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("From your laptop", text))
        android.widget.Toast.makeText(context, "Copied from your laptop", android.widget.Toast.LENGTH_SHORT).show()
        // A missing id extra falls back to 0, so notification 0 is the one cancelled.
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra(ExtraNotificationId, 0))
    }

    companion object {
        const val ExtraText = "handoff_text"
        const val ExtraNotificationId = "handoff_id"
    }
}
