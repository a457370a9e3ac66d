package app.dashboard

import global.tar.greatsage.data.SageTTSManager

// Collects the TTS playing state; suspends until cancelled.
suspend fun SageChatViewModel.ttsPlaybackCoroutine(): Nothing {
    val playingRef = SageTTSManager.isPlaying()
    // The Nothing return type means this ends only through cancellation or an exception.
    playingRef.collect(TtsPlayingCollector(this))
}
