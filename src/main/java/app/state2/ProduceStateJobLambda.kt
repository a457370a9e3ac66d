package app.state2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The producer block of [produceStateJob] as the callers construct it for produceState: its
 * arguments, then the (unused, always null) continuation of the compiled lambda form.
 */
class ProduceStateJob<T>(
    private val lifecycle: Lifecycle,
    private val state: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<T>,
    completion: Continuation<*>?,
) : suspend (ProduceStateScope<T>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<T>) {
        scope.produceStateJob(lifecycle, state, context, flow)
    }
}
