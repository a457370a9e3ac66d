/*
 * Installs a tap detector on a pointer input scope and passes its taps to a WordSeekListener built
 * from the stored index range, audiobook, callback and text layout state; the class itself only
 * forwards these values.
 */
package app.reader

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import global.tar.greatsage.data.LibraryAudiobook

// Detects taps and hands them to a handler for the given audiobook and index range.
class AudiobookSessionStarter(
    private val startIndex: Int,
    private val endIndex: Int,
    private val audiobook: LibraryAudiobook,
    private val callback: (Long) -> Unit,
    private val playerHolderState: MutableState<TextLayoutResult?>,
) {
    /**
     * Because this is an extension operator, an instance can be called from inside a pointer input
     * block, and each call builds a new listener.
     */
    suspend operator fun PointerInputScope.invoke() {
        @Suppress("UNCHECKED_CAST")
        detectTapGestures(onTap = WordSeekListener(startIndex, endIndex, audiobook, callback, playerHolderState) as (Offset) -> Unit)
    }
}
