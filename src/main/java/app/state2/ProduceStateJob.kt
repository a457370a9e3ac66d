/*
 * Collects the flow into the produced state only while the lifecycle is at least the given state,
 * cancelling when it drops below and restarting collection when it returns.
 */
package app.state2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

suspend fun <T> ProduceStateScope<T>.produceStateJob(
    lifecycle: Lifecycle,
    state: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<T>
) {
    lifecycle.repeatOnLifecycle(state) {
        loadStateJob(context, flow)
    }
}
