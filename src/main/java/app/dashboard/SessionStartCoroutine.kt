package app.dashboard

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionStartCoroutine(
    private val viewModel: DashboardViewModel2,
    private val sessionId: String,
    private val resetSession: Boolean
) : suspend (CoroutineScope) -> Unit {
    // The evolution screen's switch (DispatchLambda): the key and its new state, as the caller launches it.
    constructor(viewModel: DashboardViewModel2, key: String, on: Boolean, completion: Continuation<*>?) : this(viewModel, key, on)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A failed switch is ignored; the view model is refreshed either way.
        runCatching {
            // The switch runs on the IO dispatcher, and refresh runs on the caller's dispatcher
            // only after the switch has finished or failed.
            withContext(Dispatchers.IO) {
                sessionId.let { id ->
                    SendSwitchRequest(viewModel, id, resetSession, null).invokeSuspend(Unit)
                }
            }
        }
        viewModel.refresh()
    }
}
