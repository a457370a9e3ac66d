/*
 * Copies a chat message's content to the system clipboard and confirms it with a short "Message
 * copied" toast. It is used as a one-argument callback whose argument is ignored.
 */
package app.ui.screens3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * The captured context supplies both the clipboard service and the toast. The source message gives
 * the copied text.
 */
class CopyMessageAction(
    val caseIndex: Int,
    val context: Context,
    val source: ChatMessage,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            // Both branches copy the same content and show the same toast; they differ only in the
            // clip label, which is "Great Sage Message" for index 0 and "Message" for any other
            // index.
            0 -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Great Sage Message",
                        source.content
                    )
                )
                Toast.makeText(
                    context,
                    "Message copied",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                val clipboard =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        "Message",
                        source.content
                    )
                )
                Toast.makeText(
                    context,
                    "Message copied",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
