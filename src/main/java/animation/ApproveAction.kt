package animation

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.components3.LinkDeviceJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pair dialog's Approve tap: marks the status "busy" (which relabels and disables the button)
 * and runs the pairing of [link] in [scope], which leaves "linked:<device>" or "error:<message>"
 * in [status]. [kind] is the variant number the dialog passes (2: approve).
 */
class ApproveAction(
    private val scope: CoroutineScope,
    private val status: MutableState<String>,
    private val link: String,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        status.value = "busy"
        scope.launch { LinkDeviceJob(context, link, status) }
    }
}
