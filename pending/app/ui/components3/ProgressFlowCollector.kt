/*
 * Hands the given scope to a_2.c0 with a B1_2 wrapping a lambda that sets visible to false
 * whenever its value p is at most 0 or at least 1.
 */
package app.ui.components3

import R0.H_2
import a.a_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import b0.B1_2

class ProgressFlowCollector(
    private val progress: MutableFloatState,
    private val visible: MutableState<Boolean>
) {
    suspend fun collect(scope: H_2) {
        a_2.c0(scope, B1_2(false, { p ->
            if (p <= 0f || p >= 1f) visible.value = false
        }, null))
    }
}
