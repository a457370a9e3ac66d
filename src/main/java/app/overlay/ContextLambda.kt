package app.overlay

import android.content.Context
import android.content.Intent

/**
 * A (subject, text) action over the app context, used by the root's screen switch builds kind 2 for
 * the system screen: hands the text to the system share sheet, the subject as the share's subject.
 * The activity starts as a new task, because the captured context is the application's.
 */
class ContextLambda(private val context: Context, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(subject: String, text: String) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
