/*
 * Passes a_2... no: Passes the scope and a lambda to x1_2.d; the lambda reads progress and hides
 * visible once progress reaches either end.
 */
package app.ui.components3

import R0.H_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import b0.x1_2

class ProgressWatcher(
    private val progress: MutableFloatState,
    private val visible: MutableState<Boolean>
) {
    suspend fun watch(scope: H_2) {
        x1_2.d(scope, {
            // Values strictly between 0 and 1 leave visibility unchanged; 0, 1 or anything outside
            // that range set it false.
            if (progress.floatValue <= 0f || progress.floatValue >= 1f) {
                visible.value = false
            }
        })
    }
}
