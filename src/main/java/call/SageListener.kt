// What app/ui/screens3/ComposeBlocks kind 6 reads as SageListener.listening.
package call

import app.meetings.RecordingController
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether Sage is listening in on the call: the phone-side recorder that transcribes the call
 * (app.meetings.RecordingController) is running. The call island shows "Sage is listening" when
 * this is on and nobody is speaking.
 */
object SageListener {
    @Suppress("UNCHECKED_CAST")
    val listening: StateFlow<Boolean>
        get() = RecordingController.recordingActiveFlow as StateFlow<Boolean>
}
