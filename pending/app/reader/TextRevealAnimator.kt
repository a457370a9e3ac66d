package app.reader

import androidx.compose.runtime.MutableState
import app.dashboard.LibraryViewModel
import kotlinx.coroutines.delay

suspend fun flushPendingText(
    viewModel: LibraryViewModel,
    pendingText: MutableState<String?>
) {
    // With nothing pending, this returns at once and never delays.
    val text = pendingText.value ?: return
    // Short pause before handing the text over, then clear it once it has been taken.
    delay(170L)
    viewModel.submit(text)
    delay(250L)
    // Cleared about 420 ms after entry (170 + 250).
    pendingText.value = null
}
