/*
 * Maps every primary-flow outcome onto the dashboard state: Loading sets the flag, Success stores
 * the snapshot, and both Error and unknown outcomes clear loading but keep the previous snapshot.
 */
package app.dashboard

private suspend fun Dashboard.SessionStartJob() {
        responseStore.primaryFlow.collect { outcome ->
            _dashboardState.value = when (outcome) {
                is SagePlanCall.Loading -> _dashboardState.value.copy(loading = true, error = null)
                is SagePlanCall.Success -> _dashboardState.value.copy(loading = false, error = null, snapshot = outcome.snapshot)
                is SagePlanCall.Error -> _dashboardState.value.copy(loading = false, error = outcome.message)
                else -> _dashboardState.value.copy(loading = false)
            }
        }
    }
