package app.ui.screens3

import androidx.compose.runtime.MutableState

/**
 * The focus screen's app panel close (used by ScreenLambda4 kind 14, kind 1): clears [selected], the app whose
 * panel is open, so the panel animates out (it keeps drawing the last app while it closes).
 */
class FocusStateActions(@JvmField val selected: MutableState<*>, @JvmField val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = null
    }
}
