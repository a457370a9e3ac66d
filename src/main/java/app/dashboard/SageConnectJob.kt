package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun SageChatViewModel.SageConnectJob() {
    // Failures from connectAsync are not caught here and reach the launching scope.
    repository.connectAsync(url = wsUrl, context = context)
}

/** SageConnectJob as ConnectJob launches it; the continuation argument is unused. */
class SageConnectJob(private val viewModel: SageChatViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.SageConnectJob()
}
