/*
 * Opens a pointer-event scope and runs rotationGestureJob inside it with every argument passed
 * straight through; that loop never returns, so this suspends until pointer input is cancelled.
 */
package app.gesture

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import app.scene2.PetBehavior

suspend fun PointerInputScope.gestureStartJob(
    renderer: PetBehavior,
    view: View,
    radius: Int,
    startX: Float,
    startY: Float,
    strokeWidth: Float,
    density: Density,
    visible: MutableState<Boolean>,
    height: MutableIntState
) {
    awaitPointerEventScope {
        rotationGestureJob(renderer, view, radius, startX, startY, strokeWidth, density, visible, height)
    }
}
