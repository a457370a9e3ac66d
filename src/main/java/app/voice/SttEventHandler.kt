package app.voice

import global.tar.greatsage.data.SageEvent

/**
 * The gateway's speech-to-text events for a connected [SpeechController] session: partial text is
 * shown as it comes, the final text (or an ignored utterance, which has none) ends the session.
 */
internal class SttEventHandler(private val controller: SpeechController) : suspend (SageEvent) -> Unit {
    override suspend fun invoke(event: SageEvent) {
        when (event) {
            is SageEvent.SttPartial -> controller._text.value = event.text
            is SageEvent.SttFinal -> controller.finishWithText(event.text)
            is SageEvent.SttIgnored -> controller.finishWithText("")
            else -> Unit
        }
    }
}

/** How long a stopped connected session waits for the gateway's final text. */
private const val FINAL_TEXT_WAIT_MS = 10_000L

/**
 * Launched after a connected session is stopped: when the gateway sends no final text in time,
 * the session ends with the last partial text, so the controller does not stay processing.
 */
internal suspend fun RestartCaptureAfterDelay(controller: SpeechController) {
    kotlinx.coroutines.delay(FINAL_TEXT_WAIT_MS)
    if (controller._processing.value) controller.finishWithText(controller._text.value)
}
