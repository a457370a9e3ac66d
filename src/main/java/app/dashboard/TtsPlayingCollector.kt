package app.dashboard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Lost from the first commit, written from its callers: mirrors each TTS playing flag it is sent
 * into the chat state of [viewModel] (isTtsPlaying), as the chat view model's own TTS observer does.
 */
class TtsPlayingCollector(private val viewModel: SageChatViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel._uiState.value = viewModel._uiState.value.copy(isTtsPlaying = value)
    }
}
