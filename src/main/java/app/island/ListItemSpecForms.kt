package app.island

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * An island entry built from Kotlin: the slots in the order of ListItemSpec's constructor (id, sort
 * order, colour provider, dismiss, leading, trailing, secondary and tertiary content, the two
 * actions, the auto-dismiss time), the content given as composable lambdas and the trailing
 * arguments left to their defaults. Used by its Kotlin caller (MeetingIsland).
 */
fun ListItemSpec(
    id: String,
    sortOrder: Int,
    color: (() -> Any?)? = null,
    onDismiss: (() -> Unit)? = null,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    secondary: (@Composable () -> Unit)? = null,
    tertiary: (@Composable () -> Unit)? = null,
    actionA: (() -> Unit)? = null,
    actionB: (() -> Unit)? = null,
    tick: Long = 0L,
): ListItemSpec = ListItemSpec(
    id, sortOrder, color, onDismiss,
    composableLambdaInstance(0x15a0001, true, leading),
    composableLambdaInstance(0x15a0002, true, trailing),
    secondary?.let { composableLambdaInstance(0x15a0003, true, it) },
    tertiary?.let { composableLambdaInstance(0x15a0004, true, it) },
    actionA, actionB, tick, 0,
)
