package app.chart

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The glass modal's panel pointer block (SceneContentLambda kind 0, Veil.kt:70), which builds it as
 * ModalPointerLambda(2, null): the panel keeps its presses from the veil beneath it once the panel's own controls
 * (its holds, buttons and scroll) have had them, so every change is consumed in the Main pass, which reaches this
 * node after the panel's children.
 */
class ModalPointerLambda(val kind: Int, completion: Any?) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Main).changes.forEach { it.consume() }
            }
        }
    }
}
