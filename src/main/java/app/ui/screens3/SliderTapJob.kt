/*
 * Runs tap detection in the pointer input scope, passing each tap's offset to a SliderSeekHandler
 * built with the items, selectedIndex and 1.
 */
package app.ui.screens3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

class SliderTapJob(val items: List<*>, val selectedIndex: MutableIntState) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = SliderSeekHandler(scope, items, selectedIndex, 1) as (androidx.compose.ui.geometry.Offset) -> Unit)
    }
}
