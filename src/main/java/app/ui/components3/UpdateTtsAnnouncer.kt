/*
 * Reads out a finished update aloud. After 1600 ms it speaks a Japanese header with the version
 * name, then each note in English, raising progress to the count of notes spoken so far.
 * isComplete is set after the last note and isFinished 4 seconds later. Each speak call suspends
 * until the engine reports done, or waits an estimated time when no engine is available.
 */
package app.ui.components3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import global.tar.greatsage.data.SageTTS
import global.tar.greatsage.data.SageTTSManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.resume

class UpdateTtsAnnouncer(
    private val versionName: String,
    private val notes: List<String>,
    private val progress: MutableIntState,
    private val isComplete: MutableState<Boolean>,
    private val isFinished: MutableState<Boolean>
) {
    private var tts: SageTTS? = null
    private var index = 0

    suspend fun run() {
        delay(1600)
        tts = SageTTSManager.get()

        // Dots become 点, so version 2.1 is read as 2点1.
        val header = "告。アップデートが完了しました。バージョン" +
            versionName.replace(".", "点") +
            "。新しい力をお伝えします。"
        speak(tts, header, "ja")

        // With notes, the loop sets progress to 1, 2, 3 in turn, ending at the note count.
        if (notes.isEmpty()) progress.intValue = 0

        for (idx in notes.indices) {
            index++
            progress.intValue = index
            speak(tts, notes[idx], "en")
            delay(250)
        }
        isComplete.value = true
        // The engine reference is dropped before the final 4 second wait.
        tts = null

        delay(4000)
        isFinished.value = true
    }

    private suspend fun speak(tts: SageTTS?, text: String, voice: String) {
        // A 20-character text with no engine waits 20 × 35 + 1200 = 1900 ms.
        if (tts == null) {
            // Without an engine, wait roughly as long as speaking the text would take
            delay(text.length * 35L + 1200)
            return
        }
        // If onDone never fires, withTimeout throws a TimeoutCancellationException after 30 s,
        // which ends run.
        withTimeout(30_000L) {
            // The isActive check keeps a late or repeated onDone from resuming the continuation a
            // second time.
            suspendCancellableCoroutine<Unit> { cont ->
                // SageTTS.speak calls onDone on failure too (the onError of the call).
                tts.speak(
                    text = text,
                    lang = voice,
                    onDone = { if (cont.isActive) cont.resume(Unit) }
                )
            }
        }
    }
}
