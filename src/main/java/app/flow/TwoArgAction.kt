package app.flow

import android.content.Context
import android.content.Intent
import app.dashboard.BibleVerse
import app.ui.screens3.Topic

/**
 * Two small actions of the Bible study content (app.ui.screens3.SceneContentLambda), by [kind]: 1 shares the
 * verse [second] from the context [first] as plain text ("text" - reference (version)) through the system's
 * chooser, as the study screen's daily page shares it; 2 opens the topic [second] by handing its id to the
 * callback [first].
 */
class TwoArgAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val context = first as Context
                val verse = second as BibleVerse
                val text = "\"${verse.text}\"\n\u2014 ${verse.reference} (${verse.version})"
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                context.startActivity(Intent.createChooser(intent, "Share verse"))
            }
            2 -> (first as (Any?) -> Unit).invoke((second as Topic).id)
            else -> throw IllegalArgumentException("TwoArgAction kind $kind")
        }
    }
}
