/*
 * Process-wide observable slot for the shared GlassState; current ignores disabled, while active
 * reports null whenever disabled is set.
 */
package app.scene3

import androidx.compose.runtime.mutableStateOf

object GlassRegistry {
    val currentState = mutableStateOf<GlassState?>(null)
    val disabled = mutableStateOf(false)

    val current: GlassState?
        get() = currentState.value

    val active: GlassState?
        get() = if (disabled.value) null else current
}
