/*
 * Runs a KaiwaResultSubmitter with the view model, source and enabled flag on the IO dispatcher,
 * suspending until it finishes.
 */
package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackgroundWorkCoroutine(
    private val viewModel: SystemViewModel,
    private val source: KaiwaLine,
    private val enabled: Boolean,
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            KaiwaResultSubmitter(viewModel, source, enabled, null).invokeSuspend(Unit)
        }
    }
}
