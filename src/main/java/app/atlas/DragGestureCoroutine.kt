/*
 * Installs drag handling on the pointer scope by handing it to V_2.h with a null argument, two
 * BubbleState handlers and one Branch. The handlers are built from the same sheet animatable, item
 * list, coroutine scope, index and drag callback, so both see one sheet state.
 */
package app.atlas

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import b0.V_2
import kotlinx.coroutines.CoroutineScope

/**
 * The offsets, view and index state reach only the Branch, not the BubbleState handlers.
 */
internal suspend fun PointerInputScope.dragGesture(
    sheet: Animatable<Float, AnimationVector1D>,
    items: List<Any>,
    scope: CoroutineScope,
    index: Int,
    onDrag: (Int) -> Unit,
    startOffset: Float,
    endOffset: Float,
    view: View,
    indexState: MutableIntState,
) {
    // Both callbacks share one handler class, told apart by its mode argument.
    V_2.h(
        this,
        null,
        BubbleState(sheet, items, scope, index, onDrag, 0),
        BubbleState(sheet, items, scope, index, onDrag, 1),
        Branch(startOffset, sheet, endOffset, scope, items, view, indexState)
    )
}
