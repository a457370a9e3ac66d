package app.voice

import global.tar.greatsage.data.SageEvent

/**
 * The server events of one hands-free voice turn of the permissive coach (StartVoiceTurn collects them in
 * the controller's scope); used by that caller: the collector
 * is Branch, which routes the streaming turn's events in the same order of callbacks: a partial caption
 * goes to [fullText]; the start of speech to [speechEnded]; a turn the server set aside (nothing usable
 * heard) cancels the capture and goes, with its reason, to [recoverTurn]; the final transcript ends the
 * capture (the controller stops listening and the recorder stops) and goes to [flushMic]; a streaming
 * failure (STT_UNAVAILABLE, STT_FAILED) stops the controller and runs [resetForRetry].
 */
@Suppress("UNCHECKED_CAST")
fun streamTurnBlock(
    fullText: (String) -> Any?,
    speechEnded: () -> Any?,
    service: VoiceRecognitionController,
    recoverTurn: (String) -> Any?,
    flushMic: (String) -> Any?,
    resetForRetry: () -> Any?,
): suspend (SageEvent) -> Unit = Branch(
    fullText as (String) -> Unit,
    speechEnded as () -> Unit,
    service,
    recoverTurn as (String) -> Unit,
    flushMic as (String) -> Unit,
    resetForRetry as () -> Unit,
    null,
) as suspend (SageEvent) -> Unit
