package app.ui.components3

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Staggers the reveal of an item by its index.
fun LocalProvider(
    index: Int,
    isVisible: MutableState<Boolean>,
    visible: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (isVisible.value) {
        // Index 3 waits 3*120+500 = 860 ms; nothing happens if isVisible is false at launch.
        delay(index * 120L + 500L)
        visible.value = true
    }
}
