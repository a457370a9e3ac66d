package app.ui.screens3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.dashboard.BibleVerse
import app.dashboard.DeleteHallJob
import app.dashboard.GalleryViewModel
import app.gallery.HallSheet
import kotlinx.coroutines.launch

/**
 * Two actions of SceneContentLambda on three captured values, by [kind]: 1 copies the daily verse [second]
 * to the clipboard [first] as "“text” — reference (version)" and shows "Copied" through the message state
 * [third]; 19 takes the hall of the hall sheet [second] down (the view model [first]'s DeleteHallJob; its
 * pieces move up a level) and closes the sheet with [third] at once, without waiting for the job. Kinds 1 and
 * 19 of the compiled ActionLambda2 do the same, outside the launcher's closure.
 */
class ThreeArgAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val verse = second as BibleVerse
                (first as ClipboardManager).setText(
                    AnnotatedString("\u201c${verse.text}\u201d \u2014 ${verse.reference} (${verse.version})")
                )
                (third as MutableState<String?>).value = "Copied"
            }
            19 -> {
                val viewModel = first as GalleryViewModel
                val hallId = (second as HallSheet).hall.id
                viewModel.viewModelScope.launch(block = DeleteHallJob(viewModel, hallId, null))
                (third as () -> Unit).invoke()
            }
            else -> throw IllegalArgumentException("ThreeArgAction kind $kind")
        }
    }
}
