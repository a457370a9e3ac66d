package app.voice

import global.tar.greatsage.data.SageEvent

/**
 * The server events of one hands-free voice turn of the permissive coach (the first commit's
 * StartVoiceTurn collects them in the controller's scope). Lost from the first commit; written from that
 * caller and the streaming turn's events (StreamingVoiceTurn): a partial caption goes to [fullText]; the
 * start of speech to [speechEnded]; the final transcript ends the capture (the controller stops listening
 * and the recorder stops) and goes to [flushMic]; a turn the server set aside (nothing usable heard) goes,
 * with its reason, to [recoverTurn]; a streaming failure (STT_UNAVAILABLE, STT_FAILED) stops the
 * controller and runs [resetForRetry].
 */
fun streamTurnBlock(
    fullText: (String) -> Any?,
    speechEnded: () -> Any?,
    service: VoiceRecognitionController,
    recoverTurn: (String) -> Any?,
    flushMic: (String) -> Any?,
    resetForRetry: () -> Any?,
): suspend (SageEvent) -> Unit = { ev ->
    when (ev) {
        is SageEvent.SttPartial -> fullText(ev.text)
        is SageEvent.SttSpeechStart -> speechEnded()
        is SageEvent.SttFinal -> {
            // Listening is cleared first, so the controller's stop sends nothing more for this turn.
            service.listening = false
            service.recorder.stopAndGetWav()
            flushMic(ev.text)
        }
        is SageEvent.SttIgnored -> recoverTurn(ev.reason)
        is SageEvent.Error -> if (ev.code == "STT_UNAVAILABLE" || ev.code == "STT_FAILED") {
            service.stop()
            resetForRetry()
        }
        else -> Unit
    }
}
