package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import global.tar.greatsage.data.LibraryAudiobook

// Detects taps and hands them to a handler for the given audiobook and index range.
class AudiobookSessionStarter(
    private val startIndex: Int,
    private val endIndex: Int,
    private val audiobook: LibraryAudiobook,
    private val callback: () -> Unit,
    private val playerHolderState: MutableState<PlayerHolder?>,
) {
    suspend operator fun PointerInputScope.invoke() {
        // The tap handler is built once per detection run, so taps use the constructor values
        // captured here.
        detectTapGestures(onTap = CapturedFrame(startIndex, endIndex, audiobook, callback, playerHolderState))
    }
}
