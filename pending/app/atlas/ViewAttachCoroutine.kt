package app.atlas

import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.viewAttach(
    threshold: Float,
    view: View,
    expandedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    items: List<Any>,
    isAttached: Boolean,
) {
    // Suspends while pointer input is active. Every tap goes to the one PositionStateUpdater built
    // from these arguments.
    detectTapGestures(
        onTap = PositionStateUpdater(
            expandedState,
            visibleState,
            items,
            threshold,
            isAttached,
            view
        )
    )
}
