/*
 * Hands the pointer scope to V_2.h together with an empty offset callback, an empty lambda, a
 * ClearFocusAction and a ChoiceLambda built from the stored callback and index.
 */
package app.ui.screens3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.json2.ClearFocusAction
import app.gestures.ChoiceLambda
import b0.V_2

class ChoiceDispatcher(
    private val callback: (Int) -> Unit,
    private val index: Int,
) {
    suspend operator fun invoke(layout: PointerInputScope) {
        V_2.h(layout, { _: Offset -> }, ClearFocusAction(16), { }, ChoiceLambda(callback, layout, index, 18))
    }
}
