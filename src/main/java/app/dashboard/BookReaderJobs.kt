package app.dashboard

import android.content.Context
import app.ui.screens3.ChatInputHandler
import app.voice.WakeAudioPlayer
import global.tar.greatsage.data.SageEvent
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The two jobs BookReaderViewModel launches (its event collector and its voice turn);
 * BookReaderViewModel_$EventCollectJob and BookReaderViewModel_$VoiceChatStreamJob are their launch
 * forms.
 */

/**
 * For the view model's lifetime: the reply to the message ChatInputHandler queued (queued is the
 * state's chosenAction) ends with a done or error event of the view model's route; either frees
 * the queue so the next message can go out.
 */
suspend fun collectBookReaderEvents(viewModel: BookReaderViewModel) {
    viewModel.repository.events.collect { event ->
        val routeId = when (event) {
            is SageEvent.Done -> event.routeId
            is SageEvent.Error -> event.routeId
            else -> return@collect
        }
        val current = viewModel.state.value as VoiceState2
        if (current.chosenAction != null && (routeId == null || routeId == current.routeId)) {
            // Only chosenAction (0x20000) changes, to null.
            viewModel.state.value = VoiceState2.`copy$default`(
                current, null, null, null, null, null, 0L, 0L, null, null, null, false, 0,
                null, null, null, null, null, null, false, false, null, 0xFFFFFF and 0x20000.inv(),
            )
        }
    }
}

/**
 * One voice turn (uploadAudio): a new player replaces the last one (the paged text follows its
 * chunks), the audio goes to the streaming voice chat with the route and the language and
 * response mode of the settings, and every event of the reply is handed to ChatInputHandler's
 * event kind (VoiceEventHandler on the main thread, in order). When the last chunk has played the
 * state goes back to idle; a failure other than cancellation shows as an error.
 */
suspend fun sendBookReaderVoice(viewModel: BookReaderViewModel, context: Context, audio: ByteArray) {
    viewModel.audioPlayer?.stop()
    val player = WakeAudioPlayer(context) {
        // chatState (0x1) to IDLE and isStreaming (0x400) off; the reply shown becomes the reply (lastResponse, 0x4), as
        // the voice screen's cancel (ActionHandler kind 7) does going back to idle: the screen shows it once idle and
        // hands-free listens again only after one (IdleTimeoutCheck).
        val current = viewModel.state.value as VoiceState2
        viewModel.state.value = VoiceState2.`copy$default`(
            current, VoiceState.IDLE, null, current.currentDisplayText.ifEmpty { current.lastResponse }, null, null, 0L,
            0L, null, null, null, false, 0, null, null, null, null, null, null, false, false, null,
            0xFFFFFF and (0x1 or 0x4 or 0x400).inv(),
        )
    }
    // The last reply (lastResponse, 0x4, and the text shown, currentDisplayText, 0x200) makes way for this one, whose
    // text events VoiceEventHandler joins in the text shown.
    viewModel.state.value = VoiceState2.`copy$default`(
        viewModel.state.value as VoiceState2, null, null, "", null, null, 0L, 0L, null, null, "", false, 0, null,
        null, null, null, null, null, false, false, null, 0xFFFFFF and (0x4 or 0x200).inv(),
    )
    // The paged text starts afresh for this reply and follows the new player's chunks.
    viewModel.pagedState.reset()
    viewModel.pagedState.attach(player)
    viewModel.audioPlayer = player
    val settings = viewModel.settings?.settings?.value
    val onEvent = ChatInputHandler(viewModel, 2)
    val result = viewModel.repository.sendVoiceChatStreaming(
        audioData = audio,
        routeId = (viewModel.state.value as VoiceState2).routeId,
        language = settings?.conversationLanguage,
        responseMode = settings?.responseMode,
    ) { event -> onEvent(event) }
    val error = result.exceptionOrNull()
    if (error != null && error !is CancellationException) {
        withContext(Dispatchers.Main) {
            // chatState (0x1) to ERROR, errorMessage (0x8) set, isStreaming (0x400) off.
            viewModel.state.value = VoiceState2.`copy$default`(
                viewModel.state.value as VoiceState2, VoiceState.ERROR, null, null,
                error.message ?: "Voice chat failed", null, 0L, 0L, null, null, null, false, 0,
                null, null, null, null, null, null, false, false, null,
                0xFFFFFF and (0x1 or 0x8 or 0x400).inv(),
            )
        }
    }
}
