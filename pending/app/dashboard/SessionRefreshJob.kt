/*
 * Collects the secondary flow until it ends: a success stores its snapshot and clears loading and
 * error, an error stores its message, and other outcomes change nothing.
 */
package app.dashboard

private suspend fun Dashboard.SessionRefreshJob() {
        responseStore.secondaryFlow.collect { outcome ->
            when (outcome) {
                is SagePlanCall.Success -> {
                    _dashboardState.value = _dashboardState.value.copy(snapshot = outcome.snapshot, loading = false, error = null)
                }
                is SagePlanCall.Error -> {
                    // Loading and snapshot stay as they were.
                    _dashboardState.value = _dashboardState.value.copy(error = outcome.message)
                }
                else -> {}
            }
        }
    }
