package app.ui.screens3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.components3.HapticShortcuts

/**
 * Used by a contact's links list on the contact poster (ScreenLambda4): the tap actions of one link row. Kind 5 opens the link's [value]
 * (its url) in the app that handles it (an error haptic when none can); kind 6 copies the link's [value] (its handle) to the clipboard. A
 * link without the value does nothing.
 */
class ContactLinkActions(private val kind: Int, private val context: Context, private val value: String?) : () -> Unit {
    override fun invoke() {
        val text = value ?: return
        if (kind == 5) {
            try {
                // The new-task flag lets this start from a context that is not an Activity.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: Exception) {
                // No app to open the link: an error haptic, as the contact screen's own openUrl gives.
                HapticShortcuts.error()
            }
        } else {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("handle", text))
        }
    }
}
