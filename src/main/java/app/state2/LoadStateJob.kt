/*
 * Collects the flow into the produced state directly in the caller's context when the empty
 * context is given; otherwise it switches to the supplied context with withContext first.
 */
package app.state2

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun <T> ProduceStateScope<T>.loadStateJob(
    context: CoroutineContext,
    flow: Flow<T>
) {
    if (context == EmptyCoroutineContext) {
        flow.collect { value = it }
    } else {
        withContext(context) { collectFlowJob(flow) }
    }
}
