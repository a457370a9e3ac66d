package global.tar.greatsage.ui.screens

import android.speech.SpeechRecognizer

import androidx.compose.runtime.DisposableEffectResult

// Cleans up the SpeechRecognizer when the composition leaves.
private class ChatSpeechDisposable(
    private val recognizer: SpeechRecognizer?
) : DisposableEffectResult {
    /**
     * A null recognizer is allowed; nothing is released then.
     */
    override fun dispose() { recognizer?.destroy() }
}
