package app.platform

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

/**
 * The dictation bubble's window view: a Compose host for the bubble's body (used by the dictation
 * overlay and its touch listener).
 */
class BubbleView(context: Context, private val body: @Composable () -> Unit) : AbstractComposeView(context) {
    @Composable
    override fun Content() {
        body()
    }
}
