package app.overlay

import app.overlay.SageDictateOverlay as DictationController
import app.overlay.VoiceState as BubbleState
import android.util.Log
import android.view.accessibility.AccessibilityWindowInfo
import app.ui.components3.HapticShortcuts
import app.voice.VoiceRecorder
import global.tar.greatsage.service.SageReplyMicService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Free-dictation delivery: send the WAV, save it offline on failure, paste
 *  the text, haptics. */
internal suspend fun DictationController.dictateDeliveryCoroutine(recorder: VoiceRecorder) {
    // A stop that throws counts as no audio, so it ends at "Too short".
    val wav = runCatching { recorder.stopAndGetWav() }.getOrNull()
    // Released before the length check so an early return still gives up comm mode; a failure here
    // is ignored.
    runCatching { SageReplyMicService.releaseCommMode(context) } // release comm mode
    // Null audio or under 6000 bytes is too short to send.
    if (wav == null || wav.size < 6000) {
        showResult("Too short")
        return
    }
    // Empty when neither the focused node nor a focused app window gives a package, or the label
    // lookup throws.
    val appLabel =
        runCatching {
            val pkg =
                focusedNode()?.packageName?.toString()
                    ?: service.windows.firstOrNull { it.type == AccessibilityWindowInfo.TYPE_APPLICATION && it.isFocused }?.root?.packageName?.toString()
            pkg?.let {
                val pm = context.packageManager
                pm.getApplicationLabel(pm.getApplicationInfo(it, 0)).toString()
            }
        }.getOrNull().orEmpty()
    // On PausedState the audio is stored on disk for later delivery.
    when (val outcome = withContext(Dispatchers.IO) { prepDeliveryAudio(this@dictateDeliveryCoroutine, wav, appLabel) }) {
        is PausedState -> {
            withContext(Dispatchers.IO) { saveRecordingRoutine(this@dictateDeliveryCoroutine, wav, appLabel) }
            lastText.value = "Saved offline"
            updateState(BubbleState.DONE)
            delay(1600)
            // Only falls back to IDLE if nothing changed the state during the pause, so a newer
            // session is left alone.
            if (getDictationState() == BubbleState.DONE) updateState(BubbleState.IDLE)
        }
        else -> {
            val ok = outcome as? OkResult
            val text = ok?.text
            if (ok == null || text.isNullOrBlank()) {
                // IdleState gets the retry hint; any other outcome without text reads as not
                // heard.
                showResult(if (outcome is IdleState) "Saved, retry in Dictate" else "Didn't catch that")
                return
            }
            // Share the transcribed prompt with the conversation before anything else — fire-and-forget.
            coroutineScope.launch(Dispatchers.IO) { postSpokenPromptRoutine(this@dictateDeliveryCoroutine) }
            val (action, deliveredText) = pasteText(text)
            lastText.value =
                when (action) {
                    PasteOutcome.CLIPBOARD -> "Copied"
                    else -> "Typed"
                }
            Log.i("SageDictate", "delivery #${ok.id}: $deliveredText")
            // The delivered transcript is posted only for ids above zero.
            if (ok.id > 0) {
                coroutineScope.launch(Dispatchers.IO) { postDeliveredTranscriptRoutine(this@dictateDeliveryCoroutine, ok, deliveredText) }
            }
            updateState(BubbleState.DONE)
            runCatching { HapticShortcuts.done() }
            delay(1400)
            if (getDictationState() == BubbleState.DONE) updateState(BubbleState.IDLE)
        }
    }
}
