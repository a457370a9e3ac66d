package app.state3

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import motion.ActionSheet

/** Collects the values read from [sourceState] and animates [animatable] towards each one. */
internal class SnapshotCollector(
    private val animatable: ActionSheet,
    private val sourceState: State<*>,
) {
    suspend fun collect(scope: CoroutineScope) {
        // Null or non-Long values become 0L; snapshotFlow drops repeats of an equal value.
        val flow = snapshotFlow { sourceState.value as? Long ?: 0L }
        // Each emitted value starts an animation towards it in [scope].
        flow.collect { newValue ->
            scope.launch { animatable.animateTo(Offset(newValue), Bitwiser.animationSpec) }
        }
    }
}
