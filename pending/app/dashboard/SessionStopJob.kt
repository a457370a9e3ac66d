/*
 * On each tertiary success, shows loading while pushDivergence runs with the snapshot and
 * repository, then stores that snapshot and clears the error; other outcomes are ignored.
 */
package app.dashboard

private suspend fun Dashboard.SessionStopJob() {
        responseStore.tertiaryFlow.collect { outcome ->
            if (outcome is SagePlanCall.Success) {
                _dashboardState.value = _dashboardState.value.copy(loading = true)
                pushDivergence(outcome.snapshot, repository)
                _dashboardState.value = _dashboardState.value.copy(loading = false, snapshot = outcome.snapshot, error = null)
            }
        }
    }
