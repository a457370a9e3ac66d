/*
 * Collects the dispatcher's state for as long as the coroutine lives and calls handleAgentIntent
 * on every READY value; only cancellation ends it.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope

class AwaitReadyCoroutine(
    private val viewModel: LockerViewModel,
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        viewModel.dispatcher.state.collect { value ->
            if (value == LockerUiState.READY) viewModel.handleAgentIntent()
        }
    }
}
