package app.dashboard

internal suspend fun SageChatViewModel.SageConnectJob() {
    // Failures from connectAsync are not caught here and reach the launching scope.
    repository.connectAsync(url = serverUrl, context = appContext)
}
