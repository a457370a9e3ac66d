/*
 * Loads the revenue board and the overview into the view model's RevenueUiState, the overview in a
 * coroutine launched on the given scope that is not awaited. Only the revenue result clears
 * loading, and a failed overview load changes nothing.
 */
package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IcarusRevenueLoader(private val viewModel: SageViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SageViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * Being a suspend (CoroutineScope) -> Unit, the loader can be passed straight to launch.
     */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // Clears any earlier error before loading. The cast throws ClassCastException if the state
        // is not a RevenueUiState.
        viewModel.mutableState.value = (viewModel.mutableState.value as RevenueUiState).copy(loading = true, error = null)
        // Load the overview in a separate coroutine without waiting for it.
        scope.launch {
            val overviewResult = viewModel.repository.getIcarusOverview()
            if (overviewResult.isSuccess) {
                viewModel.mutableState.value = (viewModel.mutableState.value as RevenueUiState).copy(
                    overview = overviewResult.getOrNull()
                )
            }
        }
        // Runs alongside the launched overview load. Each update copies the current state, so the
        // overview may land before or after the board.
        val revenueResult = viewModel.repository.getIcarusRevenue()
        if (revenueResult.isSuccess) {
            viewModel.mutableState.value = (viewModel.mutableState.value as RevenueUiState).copy(
                board = revenueResult.getOrNull(),
                loading = false
            )
        }
        val revenueError = revenueResult.exceptionOrNull()
        if (revenueError != null) {
            viewModel.mutableState.value = (viewModel.mutableState.value as RevenueUiState).copy(
                loading = false,
                error = revenueError.message ?: "Could not load revenue"
            )
        }
    }
}
