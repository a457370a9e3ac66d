package app.dashboard

import app.ui.screens3.EventCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors each TTS playing flag it is sent into the chat state of [viewModel]
 * (isTtsPlaying) through the collector for the chat view model (EventCollector kind 3).
 */
class TtsPlayingCollector(private val viewModel: SageChatViewModel) : FlowCollector<Boolean> {
    private val collector = EventCollector(viewModel, 3)

    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
